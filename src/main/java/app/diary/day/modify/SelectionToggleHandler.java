/*
 * Callback for a boolean toggle. When it is true, the view shows a selected count equal to the
 * size of the presenter's allItems; false does nothing.
 */
package app.diary.day.modify;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Lambda;

public final class SelectionToggleHandler extends Lambda<Unit> implements Function1<Boolean, Unit> {
    public final DiaryDayPresenter owner;

    @Override
    public Unit invoke(Boolean obj) {
        // A null value throws NullPointerException on unboxing.
        if (((Boolean) obj).booleanValue()) {
            owner.view.showSelectedCount(owner.allItems.size());
        }

        return Unit.INSTANCE;
    }

    public SelectionToggleHandler(DiaryDayPresenter diaryDayPresenter) {
        super(1);
        owner = diaryDayPresenter;
    }
}
