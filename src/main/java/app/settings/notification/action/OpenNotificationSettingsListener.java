/*
 * Acts as a one-argument Kotlin click handler that opens the system notification settings from the
 * notification settings screen. On each click it reads the launcher held by the activity's
 * presenter, builds an intent whose target depends on the Android version, and starts it through
 * the launcher's context, using that context's package name.
 */
package app.settings.notification.action;

import android.content.Intent;
import android.os.Build;
import android.view.View;

import app.intent.IntentLauncher;
import velrato.android.virtuagym.presentation.screen.settings.notification.view.NotificationSettingsActivity;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import o1.v.c.Intrinsics;
import kotlin.jvm.internal.Lambda;

public final class OpenNotificationSettingsListener extends Lambda<Unit> implements Function1<View, Unit> {
    public final NotificationSettingsActivity activity;

    public OpenNotificationSettingsListener(NotificationSettingsActivity notificationSettingsActivity) {
        super(1);
        this.activity = notificationSettingsActivity;
    }

    @Override
    public Unit invoke(View view) {
        Intrinsics.e(view, "it");
        NotificationSettingsActivity notificationSettingsActivity = this.activity;
        IntentLauncher intentLauncher = notificationSettingsActivity.getPresenter().deviceSettings;
        // A missing launcher makes the click throw, so the presenter must have it assigned before
        // the button can be used.
        if (intentLauncher != null) {
            Intent intent = new Intent();
            // Per-app notification settings exist from API 26 on; older versions get the general settings.
            if (Build.VERSION.SDK_INT >= 26) {
                intent.setAction("android.settings.APP_NOTIFICATION_SETTINGS");
                intent.putExtra("android.provider.extra.APP_PACKAGE", intentLauncher.context.getPackageName());
            } else {
                intent.setAction("android.settings.SETTINGS");
            }
            // The flag lets startActivity succeed even when that context is not an Activity.
            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
            intentLauncher.context.startActivity(intent);
            return Unit.INSTANCE;
        }
        Intrinsics.m("deviceSettings");
        throw null;
    }
}
