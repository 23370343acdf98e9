/*
 * Presenter for a card about the selected client. onViewCreated stores the view, and
 * loadSelectedClient then fetches the selected Member and hands it to SelectedClientCallback. The
 * callback records the client, titles the card with the client's full name, and picks the male or
 * female look and the activated or inactive state. The two button handlers only publish on static
 * CardEvents streams and do not touch the view.
 */
package app.coach.activation;

import app.base3.LifecycleScopeHolder;
import app.coach.data.SelectedElriTecQuery;
import app.elritec.mapper.Member;
import app.core.util.Gender;
import app.core.view.ViewUtils;
import app.userprofile.UserProfileManager;
import rx.Single;
import rx.Subscription;
import kotlin.Unit;
import kotlin.jvm.internal.Intrinsics;

public final class ActivateElriTecPresenter extends LifecycleScopeHolder {
    public UserProfileManager preferences;
    public ActivateElriTecModel model;
    public SelectedElriTecQuery elriTecRepository;
    public Member selectedClient;

    /**
     * Each loadSelectedClient call adds its subscription here, and repeated calls accumulate
     * subscriptions.
     */
    public rx.subscriptions.CompositeSubscription subscriptions = new rx.subscriptions.CompositeSubscription();
    public ActivateElriTecView view;
    public CardEvents activateClientBus;

    /**
     * Must run before a load result arrives: while view is null, the callback skips everything,
     * including storing the client.
     */
    public final void onViewCreated(ActivateElriTecView view) {
        this.view = view;
    }

    /** True until the selected client has been loaded into the card. */
    public final boolean areElriTecCardDetailsNotLoaded() {
        return selectedClient == null;
    }

    /** The card's left button: the client detail screen asks for the invitation to be sent. */
    public final void onSendInvitationClicked() {
        // Only a null item is emitted, so listeners receive the event with no value.
        CardEvents.sSendInvitationClicked.onNext(null);
    }

    /** The card's right button: the client detail screen asks to activate the client by hand. */
    public final void onActivateManuallyClicked() {
        CardEvents.sActivateManuallyClicked.onNext(null);
    }

    /**
     * Each delivered client triggers one of showMaleState or showFemaleState, and one of
     * showActivatedState or showInactiveState.
     */
    public interface ActivateElriTecView {
        boolean isClientActivated();

        void refresh();

        void setActivationCardTitle(String str);

        void showActivatedState();

        void showFemaleState();

        void showInactiveState();

        void showMaleState();
    }

    /**
     * Throws if elriTecRepository was never assigned. ActivateElriTecSelectedAction calls this on
     * each event, so every event re-queries the repository and redraws the card.
     */
    public final void loadSelectedClient() {
        SelectedElriTecQuery selectedElriTecQuery = this.elriTecRepository;
        if (selectedElriTecQuery != null) {
            Single<Member> selected = selectedElriTecQuery.findSelectedElriTec();
            Intrinsics.checkNotNullExpressionValue(selected, "elriTecRepository.findSelected()");
            Subscription subscription = ViewUtils.subscribe(ViewUtils.applySchedulers(selected), new SelectedClientCallback(this));
            this.subscriptions.add(subscription);
            return;
        }
        Intrinsics.throwUninitializedPropertyAccessException("elriTecRepository");
        throw null;
    }

    /**
     * Static nested callback that keeps an explicit presenter reference. It reads presenter.view
     * on each invocation rather than holding a view of its own.
     */
    public static final class SelectedClientCallback extends kotlin.jvm.internal.Lambda<Unit> implements kotlin.jvm.functions.Function1<Member, Unit> {
        public final ActivateElriTecPresenter presenter;

        public SelectedClientCallback(ActivateElriTecPresenter activateElriTecPresenter) {
            super(1);
            this.presenter = activateElriTecPresenter;
        }

        @Override // o1.v.b.l
        public Unit invoke(Member member) {
            Member client = member;
            ActivateElriTecPresenter activateElriTecPresenter = this.presenter;
            ActivateElriTecView activateElriTecView = activateElriTecPresenter.view;
            if (activateElriTecView != null) {
                // Stored before the null check, so a null member clears selectedClient and
                // areElriTecCardDetailsNotLoaded returns true again.
                activateElriTecPresenter.selectedClient = client;
                if (client != null) {
                    activateElriTecView.setActivationCardTitle(client.fullName);
                    Gender gender = client.gender;
                    // Any value other than MALE gets the female state, and so does a null gender.
                    if (gender == null || gender != Gender.MALE) {
                        ActivateElriTecView activateElriTecView2 = this.presenter.view;
                        if (activateElriTecView2 != null) {
                            activateElriTecView2.showFemaleState();
                        } else {
                            Intrinsics.throwUninitializedPropertyAccessException("view");
                            throw null;
                        }
                    } else {
                        ActivateElriTecView activateElriTecView3 = this.presenter.view;
                        if (activateElriTecView3 != null) {
                            activateElriTecView3.showMaleState();
                        } else {
                            Intrinsics.throwUninitializedPropertyAccessException("view");
                            throw null;
                        }
                    }
                    // Only whether renewalDate is set matters, not its value: any non-null date
                    // shows the activated state.
                    boolean hasRenewalDate = false;
                    if (client.renewalDate != null) {
                        hasRenewalDate = true;
                    }
                    if (hasRenewalDate) {
                        ActivateElriTecView activateElriTecView4 = this.presenter.view;
                        if (activateElriTecView4 != null) {
                            activateElriTecView4.showActivatedState();
                        } else {
                            Intrinsics.throwUninitializedPropertyAccessException("view");
                            throw null;
                        }
                    } else {
                        ActivateElriTecView activateElriTecView5 = this.presenter.view;
                        if (activateElriTecView5 != null) {
                            activateElriTecView5.showInactiveState();
                        } else {
                            Intrinsics.throwUninitializedPropertyAccessException("view");
                            throw null;
                        }
                    }
                }
            }
            return Unit.INSTANCE;
        }
    }
}
