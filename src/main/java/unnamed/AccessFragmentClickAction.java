/*
 * Turns a click on the access screen into an action chosen by an integer mode that is set at
 * construction. The constructor stores the mode and the target. invoke switches on the mode, casts
 * the target to AccessFragment, and calls login, signup, reset, password-reset, developer-settings
 * or replace-login navigation. Each numbered case first rejects a null clicked view and returns
 * Unit. Cases that need a navigator throw an uninitialized-property exception if that navigator is
 * still null.
 */
package unnamed;

import app.deeplink.Navigator;
import android.view.View;

import velrato.android.virtuagym.presentation.widget.splashscreen.view.AccessFragment;
import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

public final class AccessFragmentClickAction extends Lambda<Unit> implements Function1<View, Unit> {
    /**
     * Selects the branch in invoke. Only 0 through 7 are handled, and any other value throws
     * NullPointerException on click.
     */
    public final int mode;
    /**
     * Held as Object and cast on each call, so it must be an AccessFragment or the click fails
     * with ClassCastException.
     */
    public final Object target;

    public AccessFragmentClickAction(int i, Object obj) {
        // Arity 1 matches the single View argument of Function1.
        super(1);
        this.mode = i;
        this.target = obj;
    }

    @Override
    public final Unit invoke(View view) {
        switch (this.mode) {
            case 0:
                Intrinsics.checkNotNullParameter((View) view, "it");
                AccessFragment.navigateToLogin((AccessFragment) this.target);
                return Unit.INSTANCE;
            case 1:
                Intrinsics.checkNotNullParameter((View) view, "it");
                AccessFragment.navigateToSignup((AccessFragment) this.target);
                return Unit.INSTANCE;
            // Modes 2 and 3 repeat the actions of 0 and 1, so two separate buttons can share the
            // same login or signup behaviour.
            case 2:
                Intrinsics.checkNotNullParameter((View) view, "it");
                AccessFragment.navigateToLogin((AccessFragment) this.target);
                return Unit.INSTANCE;
            case 3:
                Intrinsics.checkNotNullParameter((View) view, "it");
                AccessFragment.navigateToSignup((AccessFragment) this.target);
                return Unit.INSTANCE;
            case 4:
                Intrinsics.checkNotNullParameter((View) view, "it");
                AccessFragment accessFragment = (AccessFragment) this.target;
                // The reset runs only when the screen has left its initial state. A click while
                // already INITIAL does nothing.
                if (accessFragment.state != AccessFragment.State.INITIAL) {
                    accessFragment.resetToInitial();
                }
                return Unit.INSTANCE;
            case 5:
                Intrinsics.checkNotNullParameter((View) view, "it");
                // Password reset and developer settings go through the presenter's navigator, but
                // mode 7 reads the fragment's own navigator field.
                Navigator activityNavigator = ((AccessFragment) this.target).getPresenter().navigator;
                if (activityNavigator != null) {
                    activityNavigator.openPasswordReset();
                    return Unit.INSTANCE;
                }
                // A null navigator makes this helper throw UninitializedPropertyAccessException,
                // so the throw on the next line is never reached.
                Intrinsics.throwUninitializedPropertyAccessException("navigator");
                throw null;
            case 6:
                Intrinsics.checkNotNullParameter((View) view, "it");
                Navigator activityNavigator2 = ((AccessFragment) this.target).getPresenter().navigator;
                if (activityNavigator2 != null) {
                    activityNavigator2.openDevSettings();
                    return Unit.INSTANCE;
                }
                Intrinsics.throwUninitializedPropertyAccessException("navigator");
                throw null;
            case 7:
                Intrinsics.checkNotNullParameter((View) view, "it");
                Navigator activityNavigator3 = ((AccessFragment) this.target).navigator;
                if (activityNavigator3 != null) {
                    activityNavigator3.openReplaceFacebookLogin();
                    return Unit.INSTANCE;
                }
                Intrinsics.throwUninitializedPropertyAccessException("navigator");
                throw null;
            default:
                throw null;
        }
    }
}
