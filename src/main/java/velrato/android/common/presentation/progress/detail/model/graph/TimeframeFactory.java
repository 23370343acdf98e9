/*
 * Builds timeframe pieces: an all-time timeframe labeled from string resources, and start
 * timestamps offset from the current moment by calendar fields. resourceRetriever must be set
 * before allTimeTimeframe is used.
 */
package velrato.android.common.presentation.progress.detail.model.graph;

import app.units.Timestamp;
import app.common.di.ResourceResolver;

import res.StringResources;

import java.util.Calendar;
import java.util.concurrent.TimeUnit;

import o1.v.c.Intrinsics;

public final class TimeframeFactory {
    public ResourceResolver resourceRetriever;

    public final Timeframe allTimeTimeframe() {
        ResourceResolver resourceResolver = this.resourceRetriever;
        if (resourceResolver == null) {
            Intrinsics.m("resourceRetriever");
            throw null;
        }
        String string = resourceResolver.getString(StringResources.all);
        // Start at 0 ms, the Unix epoch.
        Timestamp timestamp = new Timestamp(0L, TimeUnit.MILLISECONDS);
        ResourceResolver resourceResolver2 = this.resourceRetriever;
        if (resourceResolver2 != null) {
            return new Timeframe(string, timestamp, resourceResolver2.getString(StringResources.since_the_beginning));
        }
        Intrinsics.m("resourceRetriever");
        throw null;
    }

    public final Timestamp timestampOffset(int field, int offset) {
        Calendar calendar = Calendar.getInstance();
        // Calendar.add pins the day when the target month is shorter; for example, one month back
        // from the 31st lands on that month's last day.
        calendar.add(field, offset);
        Intrinsics.d(calendar, "startTime");
        return new Timestamp(calendar.getTimeInMillis(), TimeUnit.MILLISECONDS);
    }
}
