/*
 * Callback triggered by a player item that reloads the presenter's items without marking them as
 * changed. The item is checked for null and otherwise ignored.
 */
package app.diary.day.modify;

import app.player.model.PlayerItem;
import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

public final class RefreshOnActivity extends Lambda<Unit> implements Function1<PlayerItem, Unit> {
    public final DiaryDayPresenter owner;

    @Override
    public Unit invoke(PlayerItem it) {
        Intrinsics.checkNotNullParameter((PlayerItem)it, "it");
        owner.loadItems();

        return Unit.INSTANCE;
    }

    public RefreshOnActivity(DiaryDayPresenter diaryDayPresenter) {
        super(1);
        owner = diaryDayPresenter;
    }
}
