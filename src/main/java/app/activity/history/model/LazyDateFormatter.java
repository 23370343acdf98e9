/*
 * Zero-argument function that kotlin lazy calls to compute one date label of an ActivityRecord.
 * Kind 0 gives the two-digit day of month; kind 1 gives the abbreviated month name in the default
 * locale.
 */
package app.activity.history.model;

import java.text.DecimalFormat;
import java.text.SimpleDateFormat;
import java.util.Locale;

import kotlin.jvm.internal.Lambda;

public final class LazyDateFormatter extends Lambda<String> implements kotlin.jvm.functions.Function0<String> {
    public final int kind;
    public final Object record;

    public LazyDateFormatter(int kind, Object record) {
        super(0);
        this.kind = kind;
        this.record = record;
    }

    @Override
    public final String invoke() {
        switch (this.kind) {
            case 0:
                // The "00" pattern pads single digits, so 7 becomes "07" and 23 stays "23".
                return new DecimalFormat("00").format(Integer.valueOf(((ActivityRecord) this.record).timestamp.getDayOfMonth()));
            case 1:
                SimpleDateFormat simpleDateFormat = new SimpleDateFormat("MMM", Locale.getDefault());
                return simpleDateFormat.format(((ActivityRecord) this.record).timestamp.getDate());
            default:
                // Any other kind throws NullPointerException; record must be an ActivityRecord, or
                // the casts above throw.
                throw null;
        }
    }
}
