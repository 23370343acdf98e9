/*
 * Reacts to a chosen week day by pointing the schedule web page at that date and reloading it.
 */
package app.week.detail;

import app.common.util.CommonUtilsKt;
import app.units.Timestamp;

import java.text.SimpleDateFormat;
import java.util.Locale;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import o1.v.c.Intrinsics;
import kotlin.jvm.internal.Lambda;

public final class WeekSelectedHandler extends Lambda<Unit> implements Function1<Timestamp, Unit> {

    public final ScheduleWebFragment fragment;

    public WeekSelectedHandler(ScheduleWebFragment scheduleWebFragment) {
        super(1);
        this.fragment = scheduleWebFragment;
    }

    @Override
    public Unit invoke(Timestamp timestamp) {
        Timestamp date = timestamp;
        Intrinsics.e(date, "it");
        // Locale.US keeps ASCII digits in the four-digit year and the two-digit month and day. The
        // default time zone decides which calendar day the timestamp falls on.
        String formattedDate = new SimpleDateFormat("yyyy-MM-dd", Locale.US).format(date.getDate());
        this.fragment.setSpecificDate(CommonUtilsKt.concatStrings("/week/", formattedDate));
        this.fragment.setSelectedDate(date);
        ScheduleWebFragment scheduleWebFragment = this.fragment;
        // The page is reloaded from getPageUrl only after both the specific date and the selected
        // date have been set.
        scheduleWebFragment.webView.loadUrl(scheduleWebFragment.getPageUrl());
        return Unit.INSTANCE;
    }
}
