/*
 * No-argument task that only asks the presenter to load its items again, without touching
 * itemsChanged or any other flag.
 */
package app.diary.day.modify;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;

public final class RefreshAction extends Lambda<Unit> implements Function0<Unit> {
    public final DiaryDayPresenter owner;

    @Override
    public Unit invoke() {
        owner.loadItems();
        return Unit.INSTANCE;
    }

    public RefreshAction(DiaryDayPresenter diaryDayPresenter) {
        super(0);
        owner = diaryDayPresenter;
    }
}
