/*
 * A no-argument action that sends the user from a CmaAccessActivity to one of three places through
 * its presenter's navigator. Code 0 calls openCmaAccessInfo, 1 calls openCmaLogin and 2 calls
 * openCmaSignUp. The navigator is read only when the action is invoked. The action can therefore
 * be built before the navigator is set, but invoking it too early throws
 * UninitializedPropertyAccessException.
 */
package unnamed;

import app.deeplink.Navigator;
import velrato.android.virtuagym.presentation.screen.access.cma.view.CmaAccessActivity;
import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

public final class CmaAccessNavigationAction extends Lambda<Unit> implements Function0<Unit> {
    /**
     * Picks the navigator method; only 0, 1 and 2 are handled.
     */
    public final int action;
    /**
     * Must be a CmaAccessActivity; it is cast on every invoke.
     */
    public final Object activity;

    public CmaAccessNavigationAction(int action, Object activity) {
        super(0);
        this.action = action;
        this.activity = activity;
    }

    @Override // Function0
    public final Unit invoke() {
        int action = this.action;
        if (action == 0) {
            Navigator activityNavigator = ((CmaAccessActivity) this.activity).getPresenter().navigator;
            if (activityNavigator != null) {
                activityNavigator.openCmaAccessInfo();
                return Unit.INSTANCE;
            }
            Intrinsics.throwUninitializedPropertyAccessException("navigator");
            throw null;
        } else if (action == 1) {
            Navigator activityNavigator = ((CmaAccessActivity) this.activity).getPresenter().navigator;
            if (activityNavigator != null) {
                activityNavigator.openCmaLogin();
                return Unit.INSTANCE;
            }
            Intrinsics.throwUninitializedPropertyAccessException("navigator");
            throw null;
        } else if (action == 2) {
            Navigator activityNavigator = ((CmaAccessActivity) this.activity).getPresenter().navigator;
            if (activityNavigator != null) {
                activityNavigator.openCmaSignUp();
                return Unit.INSTANCE;
            }
            Intrinsics.throwUninitializedPropertyAccessException("navigator");
            throw null;
        } else {
            // Any other code throws a NullPointerException.
            throw null;
        }
    }
}
