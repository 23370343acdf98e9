/*
 * Holds the state shared by the club-member product card: the view, the repositories it reads
 * from, the selected member, that member's sorted credits and one composite of live subscriptions.
 * loadSelectedClient starts the flow by showing or hiding the edit button according to permission
 * and subscribing to the selected member. ClientSelectedHandler then fills client and may request
 * credits, and ClubMembersLoadedHandler fills clients. The view, memberPermissionsRepository and
 * elriTecRepository must be set before loading, and apiRequester and userDetails must be set
 * before a member with a trainer arrives.
 */
package velrato.coach.clubmember.product;

import app.base3.LifecycleScopeHolder;
import app.club.credit.repository.ClubMilaLinRepository;
import app.coach.data.SelectedElriTecQuery;
import app.elritec.mapper.Member;
import app.userprofile.UserProfileManager;
import app.core.view.ViewUtils;
import app.group.action.MemberAction;
import app.units.Timestamp;
import app.util.PermissionChecker;
import club.milalin.ClubMilaLin;
import rx.Single;
import rx.Subscription;
import rx.subscriptions.CompositeSubscription;

import java.util.List;

import kotlin.jvm.internal.Intrinsics;

public final class ClubMemberProductPresenter extends LifecycleScopeHolder {
    public ClubMemberProductView view;
    public SelectedElriTecQuery elriTecRepository;
    public PermissionChecker memberPermissionsRepository;
    public ClubMilaLinRepository apiRequester;
    public UserProfileManager userDetails;
    /**
     * Set only when a non-null selected member arrives, and read by the click listener to get the
     * detail id.
     */
    public Member client;
    /**
     * Null until the first credits response arrives, then holds the list sorted by serviceName.
     * Whether it is null decides if the loading indicator is shown.
     */
    public List<ClubMilaLin> clients;
    public CompositeSubscription subscriptions = new CompositeSubscription();

    /**
     * Without a view this call does nothing, so no subscription is created and the edit button is
     * left untouched.
     */
    public final void loadSelectedClient() {
        if (this.view != null) {
            PermissionChecker permissionChecker = this.memberPermissionsRepository;
            if (permissionChecker == null) {
                Intrinsics.throwUninitializedPropertyAccessException("memberPermissionsRepository");
            }
            if (permissionChecker.hasMemberPermission(MemberAction.EDIT_MEMBER)) {
                ClubMemberProductView editView = this.view;
                if (editView == null) {
                    Intrinsics.throwUninitializedPropertyAccessException("view");
                }
                editView.showEditButton();
            } else {
                ClubMemberProductView editView = this.view;
                if (editView == null) {
                    Intrinsics.throwUninitializedPropertyAccessException("view");
                }
                editView.hideEditButton();
            }
            SelectedElriTecQuery clientRepository = this.elriTecRepository;
            if (clientRepository == null) {
                Intrinsics.throwUninitializedPropertyAccessException("elriTecRepository");
            }
            Single<Member> selectedClient = clientRepository.findSelectedElriTec();
            Intrinsics.checkNotNullExpressionValue(selectedClient, "elriTecRepository.findSelected()");
            Subscription subscription = ViewUtils.subscribe(
                    ViewUtils.applySchedulers(selectedClient), new ClientSelectedHandler(this));
            this.subscriptions.add(subscription);
        }
    }

    public interface ClubMemberProductView {

        void showNoProductCard();

        void showProductCard(Timestamp expirationDate);

        void showProductPlan(Timestamp date);

        void showNoProductPlan();

        void showLoading();

        void openClientDetail(long clientId);

        void showClients(List<ClubMilaLin> credits);

        void showError();

        void hideLoading();

        void showEditButton();

        void showClientItem(ClubMilaLin item);

        void hideEditButton();
    }
}
