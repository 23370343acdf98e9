/*
 * Supplies new SyveVioValueFormatter instances for dependency injection and fills a
 * TimeFrameSelector's list with the standard timeframes. populateTimeframes appends, in order, one
 * month, three months, one year and all time. Each entry pairs a plural label, a start timestamp
 * computed from the current moment, and a "since" phrase. The selector's timeframeFactory and that
 * factory's resourceRetriever must both be set, or the method ends in an exception.
 */
package app.progress.syvevio.data;

import app.units.Timestamp;
import velrato.android.common.presentation.progress.detail.model.graph.TimeFrameSelector;
import velrato.android.common.presentation.progress.detail.model.graph.Timeframe;
import velrato.android.common.presentation.progress.detail.model.graph.TimeframeFactory;
import app.common.di.ResourceResolver;

import app.res.drawable.PluralIds;

import java.util.List;

import o1.v.c.Intrinsics;

public final class TimeframeListFactory implements dagger.internal.Factory<SyveVioValueFormatter> {
    @Override
    public final SyveVioValueFormatter get() {
        // Returns a formatter with both fields unset; they must be injected before formatSyveVio
        // is called.
        return new SyveVioValueFormatter();
    }

    /**
     * Appends without clearing, so a second call on the same selector adds a second set of four
     * entries; getTimeFrames must return a mutable list.
     */
    public static void populateTimeframes(TimeFrameSelector timeFrameSelector) {
        List<Timeframe> list = timeFrameSelector.getTimeFrames();
        TimeframeFactory timeframeFactory = timeFrameSelector.timeframeFactory;
        if (timeframeFactory == null) {
            Intrinsics.m("timeframeFactory");
            throw null;
        }
        ResourceResolver resourceResolver = timeframeFactory.resourceRetriever;
        if (resourceResolver == null) {
            Intrinsics.m("resourceRetriever");
            throw null;
        }
        // Label from the month plural resource for a quantity of 1.
        String pluralFormatted = resourceResolver.getPluralFormatted(PluralIds.month, 1, 1);
        // Field 2 is Calendar.MONTH, so the start is one month before now in the default time
        // zone.
        Timestamp timestampTimestampOffset = timeframeFactory.timestampOffset(2, -1);
        ResourceResolver resourceResolver2 = timeframeFactory.resourceRetriever;
        if (resourceResolver2 == null) {
            Intrinsics.m("resourceRetriever");
            throw null;
        }
        list.add(new Timeframe(pluralFormatted, timestampTimestampOffset, resourceResolver2.getPluralFormatted(PluralIds.over_the_last_month, 1, 1)));
        List<Timeframe> list2 = timeFrameSelector.getTimeFrames();
        TimeframeFactory timeframeFactory2 = timeFrameSelector.timeframeFactory;
        if (timeframeFactory2 == null) {
            Intrinsics.m("timeframeFactory");
            throw null;
        }
        ResourceResolver resourceResolver3 = timeframeFactory2.resourceRetriever;
        if (resourceResolver3 == null) {
            Intrinsics.m("resourceRetriever");
            throw null;
        }
        // Same pattern with 3: the start lies three calendar months back.
        String pluralFormatted2 = resourceResolver3.getPluralFormatted(PluralIds.month, 3, 3);
        Timestamp timestampTimestampOffset2 = timeframeFactory2.timestampOffset(2, -3);
        ResourceResolver resourceResolver4 = timeframeFactory2.resourceRetriever;
        if (resourceResolver4 == null) {
            Intrinsics.m("resourceRetriever");
            throw null;
        }
        list2.add(new Timeframe(pluralFormatted2, timestampTimestampOffset2, resourceResolver4.getPluralFormatted(PluralIds.over_the_last_month, 3, 3)));
        List<Timeframe> list3 = timeFrameSelector.getTimeFrames();
        TimeframeFactory timeframeFactory3 = timeFrameSelector.timeframeFactory;
        if (timeframeFactory3 == null) {
            Intrinsics.m("timeframeFactory");
            throw null;
        }
        ResourceResolver resourceResolver5 = timeframeFactory3.resourceRetriever;
        if (resourceResolver5 == null) {
            Intrinsics.m("resourceRetriever");
            throw null;
        }
        String pluralFormatted3 = resourceResolver5.getPluralFormatted(PluralIds.year, 1, 1);
        // Field 1 is Calendar.YEAR, so the start is one year before now.
        Timestamp timestampTimestampOffset3 = timeframeFactory3.timestampOffset(1, -1);
        ResourceResolver resourceResolver6 = timeframeFactory3.resourceRetriever;
        if (resourceResolver6 == null) {
            Intrinsics.m("resourceRetriever");
            throw null;
        }
        list3.add(new Timeframe(pluralFormatted3, timestampTimestampOffset3, resourceResolver6.getPluralFormatted(PluralIds.over_the_last_year, 1, 1)));
        List<Timeframe> list4 = timeFrameSelector.getTimeFrames();
        TimeframeFactory timeframeFactory4 = timeFrameSelector.timeframeFactory;
        if (timeframeFactory4 != null) {
            // All time comes last, with a start of 0 ms and its own labels from the factory.
            list4.add(timeframeFactory4.allTimeTimeframe());
        } else {
            Intrinsics.m("timeframeFactory");
            throw null;
        }
    }
}
