/*
 * Callback for the outcome of removing activities from future plan days. When the removal state
 * lists any unsupported items, the view is told to show the unsupported-removal notice for the
 * state's plan days; otherwise nothing happens.
 */
package app.diary.day.modify;

import velrato.android.virtuagym.presentation.screen.diary.detail.model.ActivityDiaryDayFuturePlanDayRemoveInteractor;
import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

public final class RemovalStateHandler extends Lambda<Unit> implements Function1<ActivityDiaryDayFuturePlanDayRemoveInteractor.RemovalState, Unit> {
    public final DiaryDayPresenter owner;

    @Override
    public Unit invoke(ActivityDiaryDayFuturePlanDayRemoveInteractor.RemovalState removalState) {
        ActivityDiaryDayFuturePlanDayRemoveInteractor.RemovalState removalState2 = (ActivityDiaryDayFuturePlanDayRemoveInteractor.RemovalState)removalState;
        Intrinsics.checkNotNullParameter(removalState2, "removalState");
        // The planDays list is passed on only when unsupportedItems is non-empty; an empty list
        // ends the call with no view change.
        if (!removalState2.unsupportedItems.isEmpty()) {
            owner.view.showUnsupportedRemoval(removalState2.planDays);
        }

        return Unit.INSTANCE;
    }

    public RemovalStateHandler(DiaryDayPresenter diaryDayPresenter) {
        super(1);
        owner = diaryDayPresenter;
    }
}
