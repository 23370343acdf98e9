/*
 * Decides what happens when a dialog on the login-replacement activity is dismissed. If
 * shouldLogout is false the activity finishes at once. Otherwise it shows a logging-out message
 * dialog, stores it in the activity's dialog field, starts the logout Single and subscribes
 * DismissAndFinishAction. That callback later dismisses the stored dialog and finishes the
 * activity. The subscription is kept in the activity's disposables.
 */
package app.login.facebookreplace;

import android.content.DialogInterface;

import rx.Single;
import rx.Subscription;

import velrato.android.common.presentation.screen.webpageloginreplace.view.ReplaceFacebookLoginWebPageActivity;

import app.auth.AuthProvider;
import app.core.view.ViewUtils;
import res.StringResources;
import ui.dialog.DialogFactory;

import o1.v.c.Intrinsics;

public final class LogoutDismissListener implements DialogInterface.OnDismissListener {
    public final ReplaceFacebookLoginWebPageActivity activity;
    public final boolean shouldLogout;

    public LogoutDismissListener(ReplaceFacebookLoginWebPageActivity replaceFacebookLoginWebPageActivity, boolean z) {
        this.activity = replaceFacebookLoginWebPageActivity;
        this.shouldLogout = z;
    }

    @Override
    public final void onDismiss(DialogInterface dialogInterface) {
        if (this.shouldLogout) {
            ReplaceFacebookLoginWebPageActivity replaceFacebookLoginWebPageActivity = this.activity;
            DialogFactory dialogFactory = replaceFacebookLoginWebPageActivity.dialogFactory;
            if (dialogFactory != null) {
                String string = replaceFacebookLoginWebPageActivity.getResources().getString(StringResources.logging_out);
                Intrinsics.d(string, "resources.getString(R.string.logging_out)");
                // This assignment must happen before subscribing, because DismissAndFinishAction
                // reads activity.dialog to decide what to dismiss.
                replaceFacebookLoginWebPageActivity.dialog = dialogFactory.createMessageDialog(string);
                replaceFacebookLoginWebPageActivity.dialog.show();
                AuthProvider authProvider = replaceFacebookLoginWebPageActivity.sessionHandler;
                if (authProvider != null) {
                    Single logoutCall = authProvider.logout();
                    Intrinsics.d(logoutCall, "sessionHandler.logout()");
                    Subscription subscribeWithCallback = ViewUtils.subscribe(logoutCall, new DismissAndFinishAction(replaceFacebookLoginWebPageActivity));
                    // The subscription joins the activity's other subscriptions in disposables
                    // instead of being dropped.
                    replaceFacebookLoginWebPageActivity.disposables.add(subscribeWithCallback);
                    return;
                }
                // Reached after the message dialog is already showing; the listener ends in an
                // exception and no logout starts.
                Intrinsics.m("sessionHandler");
                throw null;
            }
            // Reached before anything is shown when dialogFactory is unset; the listener ends in
            // an exception.
            Intrinsics.m("dialogFactory");
            throw null;
        }
        // Without logout, no dialog is created and the activity finishes immediately.
        this.activity.finish();
    }
}
