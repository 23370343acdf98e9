/*
 * Immutable description of a time range for the progress graph: a display name, the start instant,
 * and a phrase for the span since then; all three must be non-null.
 */
package velrato.android.common.presentation.progress.detail.model.graph;

import app.units.Timestamp;

import o1.v.c.Intrinsics;

public final class Timeframe {
    public final String name;
    public final String sinceTimeAgo;
    public final Timestamp startTimestamp;

    public Timeframe(String str, Timestamp timestamp, String str2) {
        Intrinsics.e(str, "name");
        Intrinsics.e(timestamp, "startTimestamp");
        Intrinsics.e(str2, "sinceTimeAgo");
        this.name = str;
        this.startTimestamp = timestamp;
        this.sinceTimeAgo = str2;
    }
}
