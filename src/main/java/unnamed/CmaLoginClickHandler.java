/*
 * Kotlin function object invoked with the clicked View, where a case index picks an action on the
 * CmaCustomLoginActivity presenter: 0 starts login, 1 opens password reset through the presenter's
 * navigator, and 2 finishes the screen with a cancel result through the presenter's view. The View
 * argument must be non-null in every case but is otherwise unused, and each handled case returns
 * Unit.
 */
package unnamed;

import app.deeplink.Navigator;
import android.view.View;

import velrato.android.virtuagym.presentation.screen.cma.customaccess.login.presenter.CmaCustomLoginPresenter;

import velrato.android.virtuagym.presentation.screen.cma.customaccess.login.view.CmaCustomLoginActivity;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

public final class CmaLoginClickHandler extends Lambda<Unit> implements Function1<View, Unit> {
    public final int caseIndex;
    public final Object target;

    public CmaLoginClickHandler(int i, Object obj) {
        super(1);
        this.caseIndex = i;
        this.target = obj;
    }

    @Override
    public final Unit invoke(View view) {
        int i = this.caseIndex;
        if (i == 0) {
            Intrinsics.checkNotNullParameter(view, "it");
            ((CmaCustomLoginActivity) this.target).getPresenter().login();
        } else if (i == 1) {
            Intrinsics.checkNotNullParameter(view, "it");
            // The navigator is read from the presenter at click time; if it was never set the call
            // below throws instead of opening password reset.
            Navigator activityNavigator = ((CmaCustomLoginActivity) this.target).getPresenter().navigator;
            if (activityNavigator != null) {
                activityNavigator.openPasswordReset();
            } else {
                Intrinsics.throwUninitializedPropertyAccessException("navigator");
                throw null;
            }
        } else if (i == 2) {
            Intrinsics.checkNotNullParameter(view, "it");
            // The presenter's view is needed to end the screen, so it must be attached before this
            // click.
            CmaCustomLoginPresenter.View2 view2 = ((CmaCustomLoginActivity) this.target).getPresenter().view;
            if (view2 != null) {
                view2.finishWithCancelResult();
            } else {
                Intrinsics.throwUninitializedPropertyAccessException("view");
                throw null;
            }
        } else {
            // Any index other than 0, 1 or 2 throws NullPointerException.
            throw null;
        }
        // Returned only after one of the three actions completes without throwing.
        return Unit.INSTANCE;
    }
}
