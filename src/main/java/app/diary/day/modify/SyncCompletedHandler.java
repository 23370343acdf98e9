/*
 * Callback receiving a SyncWorker.SyncFailure that refreshes the view. The failure value is only
 * checked for null and its contents are not read.
 */
package app.diary.day.modify;

import velrato.android.common.domain.sync.worker.SyncWorker;
import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

public final class SyncCompletedHandler extends Lambda<Unit> implements Function1<SyncWorker.SyncFailure, Unit> {
  public final DiaryDayPresenter owner;

  @Override
  public Unit invoke(SyncWorker.SyncFailure it) {
    Intrinsics.checkNotNullParameter((SyncWorker.SyncFailure)it, "it");
    // The refresh goes straight to the view rather than through the presenter's loadItems.
    owner.view.refresh();

    return Unit.INSTANCE;
  }

  public SyncCompletedHandler(DiaryDayPresenter diaryDayPresenter) {
    super(1);
    owner = diaryDayPresenter;
  }
}
