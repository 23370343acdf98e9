/*
 * One-argument callback that dismisses the activity's current dialog, if any, and then finishes
 * the activity; the argument it receives is ignored.
 */
package app.login.facebookreplace;

import android.app.Dialog;

import velrato.android.common.presentation.screen.webpageloginreplace.view.ReplaceFacebookLoginWebPageActivity;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Lambda;

public final class DismissAndFinishAction extends Lambda<Unit> implements Function1<Object, Unit> {
    public final ReplaceFacebookLoginWebPageActivity activity;

    public DismissAndFinishAction(ReplaceFacebookLoginWebPageActivity replaceFacebookLoginWebPageActivity) {
        super(1);
        this.activity = replaceFacebookLoginWebPageActivity;
    }

    @Override
    public Unit invoke(Object obj) {
        // The dialog is read when the callback runs, not when it is built, so it picks up the
        // dialog that LogoutDismissListener stored just before subscribing.
        Dialog dialog = this.activity.dialog;
        if (dialog != null) {
            dialog.dismiss();
        }
        // Runs even when there is no dialog.
        this.activity.finish();
        return Unit.INSTANCE;
    }
}
