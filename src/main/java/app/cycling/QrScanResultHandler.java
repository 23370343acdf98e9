package app.cycling;

import app.activity.history.result.ActivityBrowserResultHandler;
import app.diary.item.DiaryModifiedActivitiesData;

import o1.Unit;
import o1.v.b.Function1;
import o1.v.c.Intrinsics;
import o1.v.c.Lambda;

/**
 * Turns an activity browser result into a calendar event for its day.
 */
public final class QrScanResultHandler extends Lambda
    implements Function1<ActivityBrowserResultHandler.Result, Unit> {

  public QrScanResultHandler(HomePresenter fragment) {
    super(1);
    this.fragment = fragment;
  }

  @Override public Unit invoke(ActivityBrowserResultHandler.Result value) {
    ActivityBrowserResultHandler.Result result = value;
    Intrinsics.e(result, "it");
    fragment.showCalendarEvent(
        new DiaryModifiedActivitiesData(result.day, 7, result.activities.size(), 0L, null, null, null, 120, null),
        false);
    return Unit.a;
  }

  public final HomePresenter fragment;
}
