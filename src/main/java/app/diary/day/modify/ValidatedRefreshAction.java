/*
 * RxJava action receiving a day. When that day matches the view's timestamp, it sets
 * loadingPending and reloads items; any other day is ignored.
 */
package app.diary.day.modify;

import app.units.Timestamp;
import rx.functions.Action1;

public final class ValidatedRefreshAction<T> implements Action1 {
    public final DiaryDayPresenter owner;


    public ValidatedRefreshAction(DiaryDayPresenter diaryDayPresenter) {
        this.owner = diaryDayPresenter;
    }

    @Override
    public final void call(Object localDate) {
        if (((Timestamp) localDate).isSameDay(owner.view.getTimestamp())) {
            DiaryDayPresenter diaryDayPresenter = owner;
            diaryDayPresenter.loadingPending = true;
            diaryDayPresenter.loadItems();
        }
    }
}
