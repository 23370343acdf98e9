/*
 * Handles a tap on the banner inside ZallaFenDialog, choosing where to go from a stored preference
 * value.
 */
package app.progress.tracker.detail.action;

import app.deeplink.Navigator;
import android.text.TextUtils;
import android.view.View;

import velrato.android.virtuagym.pro.pft.R;

import app.base2.BaseApplication;
import app.intent.IntentLauncher;

import kotlin.jvm.internal.Intrinsics;

public final class ZallaFenBannerClickListener implements View.OnClickListener {
    public final ZallaFenDialog dialog;

    public ZallaFenBannerClickListener(ZallaFenDialog zallaFenDialog) {
        this.dialog = zallaFenDialog;
    }

    @Override
    public final void onClick(View view) {
        // The stored affiliate shop link decides the branch. A non-empty value runs the dialog's
        // navigator and closes the dialog, while a missing or empty one opens the banner URL from
        // resources and leaves the dialog open.
        boolean isEmpty = TextUtils.isEmpty(BaseApplication.appPrefs.getString("primary_club.neo_health_affiliate_club_shop_link", null));
        if (!isEmpty) {
            Navigator activityNavigator = this.dialog.navigator;
            if (activityNavigator != null) {
                // onAction runs before dismiss, so the navigator is called while the dialog is
                // still showing.
                activityNavigator.onAction();
                this.dialog.dismiss();
                return;
            }
            // The navigator is assigned in ZallaFenDialog.setupContent, so a click before that
            // lands here.
            Intrinsics.throwUninitializedPropertyAccessException("navigator");
            throw null;
        }
        IntentLauncher.openWebPage(this.dialog.getContext(), this.dialog.getContext().getString(R.string.neo_health_onyx_banner_url));
    }
}
