/*
 * Drives the button row of a paged onboarding flow through its View interface. updateActionState
 * sets the next-step and previous-button state from the current page. The three perform methods
 * react to the primary, secondary and back buttons, and the primary and secondary ones act on the
 * current page's fragment.
 */
package app.onboarding.flow;

import app.deeplink.Navigator;
import app.analytics.AnalyticsScreen;
import app.analytics.AnalyticsTracker;
import app.base3.LifecycleScopeHolder;
import app.bread.crumb.BreadCrumbFragment;
import kotlin.jvm.internal.Intrinsics;

public final class ScreenStatePresenter extends LifecycleScopeHolder {
    public Navigator navigator;
    public View view;
    public long startTime;
    public AnalyticsTracker analyticsInteractor;

    /**
     * Example: page 0 only hides the previous button, page 1 calls showNextStep and shows the
     * previous button, and page 2 or later only shows the previous button; the page is read again
     * for each check.
     */
    public final void updateActionState() {
        View view = this.view;
        if (view == null) {
            Intrinsics.throwUninitializedPropertyAccessException("view");
            throw null;
        }
        if (view.getCurrentPage() == 1) {
            View view1 = this.view;
            if (view1 == null) {
                Intrinsics.throwUninitializedPropertyAccessException("view");
                throw null;
            }
            view1.showNextStep();
        }
        View view2 = this.view;
        if (view2 == null) {
            Intrinsics.throwUninitializedPropertyAccessException("view");
            throw null;
        }
        if (view2.getCurrentPage() != 0) {
            View view3 = this.view;
            if (view3 == null) {
                Intrinsics.throwUninitializedPropertyAccessException("view");
                throw null;
            }
            view3.showPreviousButton();
        } else {
            View view3 = this.view;
            if (view3 == null) {
                Intrinsics.throwUninitializedPropertyAccessException("view");
                throw null;
            }
            view3.hidePreviousButton();
        }
    }

    /**
     * The primary button: the current step takes its input (initViews, which closes the step) when it is valid;
     * otherwise the button is shown disabled.
     */
    public final void performPrimaryButtonAction() {
        // When the step shows an up button, the primary button is tinted before initViews runs on
        // the fragment.
        BreadCrumbFragment fragment = view.getCurrentFragment();
        if (fragment.showsUpButton()) {
            view.tintPrimaryButton();
            fragment.initViews();
        } else {
            view.showPrimaryButton();
        }
    }

    /** The secondary button: the current step completes its setup its own way. */
    public final void performSecondaryButtonAction() {
        BreadCrumbFragment fragment = view.getCurrentFragment();
        // When the current page has no fragment, the secondary button does nothing.
        if (fragment != null) {
            fragment.onSetupComplete();
        }
    }

    /** The back button: as the back key. */
    public final void performBackAction() {
        // Back changes no page itself; it only refreshes the button state for whatever page is
        // current.
        updateActionState();
    }

    public interface View {

        void showLoading();

        AnalyticsScreen getScreenInfo();

        void showNextStep();

        boolean isLastPage();

        int getCurrentPage();

        void showPrimaryButton();

        void finish();

        int getPageCount();

        void showBackButton();

        void tintPrimaryButton();

        void nextPage();

        void hidePreviousButton();

        void showPreviousButton();

        BreadCrumbFragment getCurrentFragment();
    }
}
