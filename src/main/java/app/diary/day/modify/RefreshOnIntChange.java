/*
 * Callback receiving an integer that only reloads the presenter's items.
 */
package app.diary.day.modify;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Lambda;

public final class RefreshOnIntChange extends Lambda<Unit> implements Function1<Integer, Unit> {
    public final DiaryDayPresenter owner;

    @Override
    public Unit invoke(Integer it) {
        ((Number)it).intValue();
        owner.loadItems();

        return Unit.INSTANCE;
    }

    public RefreshOnIntChange(DiaryDayPresenter diaryDayPresenter) {
        super(1);
        owner = diaryDayPresenter;
    }
}
