/*
 * Callback triggered by a player item that sets the presenter's itemsChanged flag to true and then
 * calls loadItems. The item is checked for null and otherwise unused.
 */
package app.diary.day.modify;

import app.player.model.PlayerItem;
import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

public final class MarkDirtyAndRefreshOnUpdate extends Lambda<Unit> implements Function1<PlayerItem, Unit> {
    public final DiaryDayPresenter owner;

    @Override
    public Unit invoke(PlayerItem it) {
        Intrinsics.checkNotNullParameter((PlayerItem)it, "it");
        owner.itemsChanged = true;
        owner.loadItems();

        return Unit.INSTANCE;
    }

    public MarkDirtyAndRefreshOnUpdate(DiaryDayPresenter diaryDayPresenter) {
        super(1);
        owner = diaryDayPresenter;
    }
}
