/*
 * Opens the notification center from the own-profile header when it is tapped. It reads the
 * navigator from the header's presenter at click time, builds an intent for
 * NotificationCenterActivity from the navigator's activity and launches it with a push-from-right
 * transition. An unset navigator or activity makes the click throw.
 */
package app.profile.header.click;

import app.deeplink.Navigator;
import android.app.Activity;
import android.view.View;

import app.common.util.CommonUtilsKt;
import app.intent.PageTransition;
import velrato.android.virtuagym.presentation.screen.notificationcenter.view.NotificationCenterActivity;
import velrato.android.virtuagym.presentation.screen.profile.view.header.view.HomeMeHeaderView;
import kotlin.jvm.internal.Intrinsics;

public final class NotificationCenterClickListener implements View.OnClickListener {
    public final HomeMeHeaderView headerView;

    @Override
    public final void onClick(View view) {
        Navigator activityNavigator = this.headerView.getPresenter().navigator;
        if (activityNavigator != null) {
            Activity activity = activityNavigator.activity;
            if (activity != null) {
                // The activity serves as the context the intent is built from, so this line is
                // only reached once both checks above pass.
                activityNavigator.launch(CommonUtilsKt.createIntentFromActivity(activity, "context", activity, NotificationCenterActivity.class), PageTransition.PUSH_IN_FROM_RIGHT);
                return;
            }
            // Reached only when the navigator exists but its activity does not; the return above
            // keeps the success path from falling through to here.
            Intrinsics.throwUninitializedPropertyAccessException("activity");
            throw null;
        }
        Intrinsics.throwUninitializedPropertyAccessException("navigator");
        throw null;
    }

    public NotificationCenterClickListener(HomeMeHeaderView userHeaderView) {
        this.headerView = userHeaderView;
    }
}
