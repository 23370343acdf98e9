/*
 * Runs one of three click reactions for an onboarding activity, picked by the variant number fixed
 * at construction, and returns Unit when it completes so it can serve as a View-to-Unit callback.
 * Each variant casts the target to OnboardingActivity and works through its ScreenStatePresenter.
 * Variant 0 matches the up button to the active screen fragment, variant 1 tells the active
 * fragment that setup is complete, and variant 2 asks the presenter to update its action state.
 * The presenter's view field is read again at each use, so it must be set before any of these
 * clicks arrive.
 */
package unnamed;

import android.view.View;

import app.bread.crumb.BreadCrumbFragment;
import app.onboarding.flow.ScreenStatePresenter;
import app.onboarding.intake.view.OnboardingActivity;
import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import o1.v.c.Intrinsics;
import kotlin.jvm.internal.Lambda;

public final class ClickHandler extends Lambda<Unit> implements Function1<View, Unit> {
    /**
     * Selects the branch in invoke. Only 0, 1 and 2 are handled, and any other value makes invoke
     * throw a NullPointerException.
     */
    public final int variant;
    /**
     * Every branch casts this to OnboardingActivity, so any other type fails with a
     * ClassCastException on the first click.
     */
    public final Object target;

    public ClickHandler(int variant, Object target) {
        // Passes arity 1 to Lambda, which matches the single View argument of invoke.
        super(1);
        this.variant = variant;
        this.target = target;
    }

    @Override // o1.v.b.Function1
    public final Unit invoke(View view) {
        switch (this.variant) {
            case 0:
                View it = view;
                Intrinsics.e(it, "it");
                ScreenStatePresenter presenter = ((OnboardingActivity) this.target).getPresenter();
                ScreenStatePresenter.ScreenView view2 = presenter.view;
                if (view2 != null) {
                    // The active fragment is required to be non-null here, and the fragment itself
                    // decides whether the up button shows.
                    BreadCrumbFragment activeScreenFragment = view2.getActiveFragment();
                    Intrinsics.c(activeScreenFragment);
                    if (activeScreenFragment.showsUpButton()) {
                        ScreenStatePresenter.ScreenView view3 = presenter.view;
                        if (view3 != null) {
                            view3.showUpButton();
                            // initViews runs only on the showing path, and only after the button
                            // has been shown.
                            activeScreenFragment.initViews();
                        } else {
                            Intrinsics.m("view");
                            throw null;
                        }
                    } else {
                        ScreenStatePresenter.ScreenView view4 = presenter.view;
                        if (view4 != null) {
                            view4.hideUpButton();
                        } else {
                            Intrinsics.m("view");
                            throw null;
                        }
                    }
                    return Unit.INSTANCE;
                }
                Intrinsics.m("view");
                throw null;
            case 1:
                View it2 = view;
                Intrinsics.e(it2, "it");
                ScreenStatePresenter presenter2 = ((OnboardingActivity) this.target).getPresenter();
                ScreenStatePresenter.ScreenView view5 = presenter2.view;
                if (view5 != null) {
                    BreadCrumbFragment activeFragment = view5.getActiveFragment();
                    // Unlike variant 0, a missing active fragment is allowed here: the click does
                    // nothing and still returns Unit.
                    if (activeFragment != null) {
                        activeFragment.onSetupComplete();
                    }
                    return Unit.INSTANCE;
                }
                Intrinsics.m("view");
                throw null;
            case 2:
                View it3 = view;
                Intrinsics.e(it3, "it");
                ((OnboardingActivity) this.target).getPresenter().updateActionState();
                return Unit.INSTANCE;
            default:
                throw null;
        }
    }
}
