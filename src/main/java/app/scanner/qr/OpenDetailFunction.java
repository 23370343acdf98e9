/*
 * Opens the activity detail screen for scanned content that is a numeric id (result code 1),
 * starting it for a result with request code 32 and a FlowConfig dated by the intent's timestamp.
 * Content that is not a whole number is ignored, and invoke returns Unit.
 */
package app.scanner.qr;

import app.deeplink.Navigator;
import android.app.Activity;
import android.content.Intent;

import app.units.Timestamp;
import activity.editable.FlowConfig;

import velrato.android.virtuagym.presentation.screen.activity.detail.view.ActivityDetailActivity;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.DefaultConstructorMarker;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;
import kotlin.text.StringsKt;

public final class OpenDetailFunction extends Lambda implements Function1 {
    public OpenDetailFunction(QrScannerResultHandler handler, Intent intent) {
        super(1);
        scanner = handler;
        this.intent = intent;
    }

    @Override
    public Object invoke(Object obj) {
        String str = (String) obj;
        Intrinsics.checkNotNullParameter(str, "content");
        // toLongOrNull accepts only an optionally signed decimal integer in long range: "1234"
        // gives 1234, while "12a", "" or a value past Long.MAX_VALUE give null and nothing opens.
        Long number = StringsKt.toLongOrNull(str);
        if (number != null) {
            long longValue = number.longValue();
            Timestamp timestamp = (Timestamp) intent.getSerializableExtra("extra_timestamp");
            // Without an extra_timestamp extra the flow is dated now.
            if (timestamp == null) {
                timestamp = Timestamp.Companion.now();
            }
            Navigator activityNavigator = scanner.getNavigator();
            Intrinsics.checkNotNullParameter(timestamp, "forDay");
            Intrinsics.checkNotNullParameter(timestamp, "timestamp");
            FlowConfig flowConfig = new FlowConfig(false, 0, true, false, false, true, false, timestamp, kotlin.collections.CollectionsKt.emptyList());
            Activity activity = activityNavigator.activity;
            // The navigator's activity must already be set, because the detail intent is built
            // from it.
            if (activity == null) {
                Intrinsics.throwUninitializedPropertyAccessException("activity");
                throw null;
            }
            activityNavigator.startActivityForResultAnimated(ActivityDetailActivity.companion.createIntent(activity, 0L, longValue, flowConfig), 32, null);
        }
        return Unit.INSTANCE;
    }

    public final QrScannerResultHandler scanner;
    public final Intent intent;
}
