/*
 * Handles result code 2 by opening the activity detail through the navigator for a numeric id in
 * the content, using the same FlowConfig values and timestamp fallback as OpenDetailFunction;
 * non-numeric content is ignored and Unit is returned.
 */
package app.scanner.qr;

import android.content.Intent;

import app.units.Timestamp;
import activity.editable.FlowConfig;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;
import kotlin.text.StringsKt;

public final class UpdateTimestampFunction extends Lambda implements Function1 {
    public UpdateTimestampFunction(QrScannerResultHandler handler, Intent intent) {
        super(1);
        scanner = handler;
        this.intent = intent;
    }

    @Override
    public Object invoke(Object obj) {
        String str = (String) obj;
        Intrinsics.checkNotNullParameter(str, "content");
        Long number = StringsKt.toLongOrNull(str);
        if (number != null) {
            long longValue = number.longValue();
            Timestamp timestamp = (Timestamp) intent.getSerializableExtra("extra_timestamp");
            if (timestamp == null) {
                timestamp = Timestamp.Companion.now();
            }
            // The id and config are handed to openActivityDetail rather than being built into an
            // intent here; getNavigator throws if the navigator is unset.
            scanner.getNavigator().openActivityDetail(longValue, new FlowConfig(false, 0, true, false, false, true, false, timestamp, kotlin.collections.CollectionsKt.emptyList()));
        }
        return Unit.INSTANCE;
    }

    public final QrScannerResultHandler scanner;
    public final Intent intent;
}
