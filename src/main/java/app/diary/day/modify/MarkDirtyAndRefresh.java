/*
 * Callback receiving an integer that sets the presenter's itemsChanged flag and then calls
 * loadItems. The integer is only checked for null.
 */
package app.diary.day.modify;

import app.player.model.PlayerItem;
import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

public final class MarkDirtyAndRefresh extends Lambda<Unit> implements Function1<Integer, Unit> {
    public final DiaryDayPresenter owner;

    @Override
    public Unit invoke(Integer it) {
        Intrinsics.checkNotNullParameter((Integer)it, "it");
        // The flag is set before loadItems is called, so it is already true while that reload
        // runs.
        owner.itemsChanged = true;
        owner.loadItems();

        return Unit.INSTANCE;
    }

    public MarkDirtyAndRefresh(DiaryDayPresenter diaryDayPresenter) {
        super(1);
        owner = diaryDayPresenter;
    }
}
