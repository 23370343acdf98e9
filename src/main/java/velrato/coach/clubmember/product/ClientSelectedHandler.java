/*
 * Reacts to the selected member arriving from the presenter's query. It stores the member on the
 * shared presenter and picks one of four product states for the view from the member's active flag
 * and dates. When the member has a trainer, it also starts a credits request for that trainer. The
 * credits result goes through FunctionActionAdapter to ClubMembersLoadedHandler, failures go to
 * ClubMemberErrorHandler, and the request's subscription joins the presenter's composite with the
 * others. A null view or apiRequester on the presenter throws UninitializedPropertyAccessException
 * naming that field.
 */
package velrato.coach.clubmember.product;

import app.club.credit.repository.ClubMilaLinRepository;
import app.elritec.mapper.Member;
import app.core.view.ViewUtils;
import app.units.Timestamp;
import velrato.coach.clubmember.product.ClubMemberProductPresenter.ClubMemberProductView;
import rx.Single;
import rx.Subscription;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

public final class ClientSelectedHandler extends Lambda<Unit> implements Function1<Member, Unit> {

    public final ClubMemberProductPresenter presenter;

    public ClientSelectedHandler(ClubMemberProductPresenter presenter) {
        super(1);
        this.presenter = presenter;
    }

    /**
     * A null member is ignored entirely: the presenter's client keeps its old value and no request
     * starts.
     */
    public Unit invoke(final Member client) {
        if (client != null) {
            ClubMemberProductPresenter $this$apply = this.presenter;
            $this$apply.client = client;
            // An active member with an end date gets the product card for that date, and an active
            // member without one gets the no-plan state.
            if (client.isActive) {
                Timestamp endDate = client.endDate;
                if (endDate != null) {
                    ClubMemberProductView productView = $this$apply.view;
                    if (productView == null) {
                        Intrinsics.throwUninitializedPropertyAccessException("view");
                    }

                    Intrinsics.checkNotNull(endDate);

                    productView.showProductCard(endDate);
                } else {
                    ClubMemberProductView productView = $this$apply.view;
                    if (productView == null) {
                        Intrinsics.throwUninitializedPropertyAccessException("view");
                    }

                    productView.showNoProductPlan();
                }
            } else {
                // For an inactive member, a start date whose isInFuture is true leads to the plan
                // view for that date; a missing or non-future start date leads to the no-card
                // state.
                Timestamp startDate = client.startDate;
                if (startDate != null && startDate.isInFuture()) {
                    ClubMemberProductView productView = $this$apply.view;
                    if (productView == null) {
                        Intrinsics.throwUninitializedPropertyAccessException("view");
                    }

                    Intrinsics.checkNotNull(startDate);

                    productView.showProductPlan(startDate);
                } else {
                    ClubMemberProductView productView = $this$apply.view;
                    if (productView == null) {
                        Intrinsics.throwUninitializedPropertyAccessException("view");
                    }

                    productView.showNoProductCard();
                }
            }

            if (client.hasTrainer()) {
                Long trainerId = client.trainerId;
                // hasTrainer is taken to imply a trainerId, and a null id throws
                // NullPointerException here before any request starts.
                Intrinsics.checkNotNull(trainerId);
                long trainerId_val = trainerId;
                // The loading calls run only while no credits list has been stored yet, so a later
                // reload leaves the current list on screen without them.
                if ($this$apply.clients == null) {
                    ClubMemberProductView productView = $this$apply.view;
                    if (productView == null) {
                        Intrinsics.throwUninitializedPropertyAccessException("view");
                    }

                    productView.hideLoading();
                    ClubMemberProductView loadingView = $this$apply.view;
                    if (loadingView == null) {
                        Intrinsics.throwUninitializedPropertyAccessException("view");
                    }

                    loadingView.showLoading();
                }

                ClubMembersLoadedHandler loadedHandler = new ClubMembersLoadedHandler(presenter);
                ClubMilaLinRepository apiRequester = $this$apply.apiRequester;
                if (apiRequester == null) {
                    Intrinsics.throwUninitializedPropertyAccessException("apiRequester");
                }

                // Credits are requested for the club from userDetails and for the member's
                // trainer, then passed through applySchedulers before subscribing.
                Single credits = ViewUtils.applySchedulers(apiRequester.getCredits(
                                this.presenter.userDetails.getClubId(),
                                trainerId_val));
                Subscription subscription = credits.subscribe(new FunctionActionAdapter(loadedHandler), new ClubMemberErrorHandler(
                        this.presenter));

                $this$apply.subscriptions.add(subscription);


            }
        }

        return Unit.INSTANCE;
    }

}
