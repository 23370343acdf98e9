package app.cycling;

import app.activity.history.result.ActivityBrowserResultHandler;
import app.activity.history.result.BookingEvent;
import app.diary.item.DiaryModifiedActivitiesData;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import o1.v.c.Intrinsics;
import kotlin.jvm.internal.Lambda;

/**
 * Turns an activity browser result into a calendar event for its day.
 */
public final class QrScanResultHandler extends Lambda<Unit> implements Function1<ActivityBrowserResultHandler.Result, Unit> {

  public QrScanResultHandler(HomePresenter fragment) {
    super(1);
    this.fragment = fragment;
  }

  @Override public Unit invoke(ActivityBrowserResultHandler.Result value) {
    ActivityBrowserResultHandler.Result result = value;
    Intrinsics.e(result, "it");
    fragment.showCalendarEvent(
        new DiaryModifiedActivitiesData(result.getDay(), 7, result.getActivities().size(), 0L, "", "", BookingEvent.EVENT_BOOKED),
        false);
    return Unit.INSTANCE;
  }

  public final HomePresenter fragment;
}
