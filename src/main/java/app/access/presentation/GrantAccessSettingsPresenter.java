/*
 * Coordinates the access settings screen. The handler callbacks reach the screen through the
 * static getView and handleAccessResult helpers, and calls made through getView fail until the
 * view field is set. handleAccessResult chooses between granted and not granted from the expiry
 * alone. The subscription container is created in the constructor, so Rx subscriptions can be
 * collected from the start.
 */
package app.access.presentation;

import app.access.data.AccessUseCase;
import app.analytics.AnalyticsTracker;
import app.base3.LifecycleScopeActivity;
import app.units.Timestamp;

import kotlin.jvm.internal.Intrinsics;

/**
 * Access screen controller.
 */
public final class GrantAccessSettingsPresenter extends LifecycleScopeActivity {

    /**
     * Holds the screen's Rx subscriptions; created in the constructor rather than lazily.
     */
    public rx.subscriptions.CompositeSubscription subscriptions;

    public AccessUseCase accessUseCase;

    public AnalyticsTracker dataManager;

    public AccessView view;

    public GrantAccessSettingsPresenter() {
        this.subscriptions = new rx.subscriptions.CompositeSubscription();
    }

    /**
     * Returns the attached view, failing if it has not been set yet.
     */
    public static final AccessView getView(final GrantAccessSettingsPresenter presenter) {
        final AccessView view = presenter.view;
        if (view == null) {
            Intrinsics.throwUninitializedPropertyAccessException("view");
        }
        return view;
    }

    public static final void handleAccessResult(final GrantAccessSettingsPresenter presenter, final Timestamp accessUntil) {
        // Example: an expiry one hour ahead shows the granted state with that time; an expiry of
        // second 0 or any past time shows not granted.
        if (accessUntil.isInFuture()) {
            getView(presenter).showAccessGranted(accessUntil);
        } else {
            getView(presenter).showAccessNotGranted();
        }
    }

    /**
     * Implemented by the screen; the presenter and its handlers drive it through paired show and
     * hide calls and paired fade-in and fade-out calls.
     */
    public interface AccessView
    {
        void hideSavingDialog();

        void hideLoader();

        void showGrantAccessPromptDialog();

        void showRevokeAccessPromptDialog();

        void showSavingDialog();

        void showAccessGranted(final Timestamp accessUntil);

        void showAccessNotGranted();

        void fadeOutAccessDetails();

        void showError(String message);

        void fadeInError();

        void showLoader();

        void fadeOutError();

        void fadeInAccessDetails();
    }
}
