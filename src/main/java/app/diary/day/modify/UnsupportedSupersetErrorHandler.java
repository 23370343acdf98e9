/*
 * RxJava error action that shows the unsupported-superset error only when the throwable is an
 * UnsupportedActionRemoveFutureSupersetsException; every other error is ignored.
 */
package app.diary.day.modify;

import velrato.android.virtuagym.presentation.screen.diary.detail.model.ActivityDiaryDayFuturePlanDayRemoveInteractor;
import rx.functions.Action1;

public final class UnsupportedSupersetErrorHandler<T> implements Action1 {
    public final DiaryDayPresenter owner;

    @Override
    public final void call(Object obj) {
        // A null throwable fails the instanceof test and is ignored as well.
        if ((Throwable)obj instanceof ActivityDiaryDayFuturePlanDayRemoveInteractor.UnsupportedActionRemoveFutureSupersetsException) {
            owner.view.showUnsupportedSupersetError();
        }
    }

    public UnsupportedSupersetErrorHandler(DiaryDayPresenter diaryDayPresenter) {
        owner = diaryDayPresenter;
    }
}
