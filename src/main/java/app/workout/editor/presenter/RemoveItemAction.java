/*
 * Removes the currently selected day. It drops the day's name from the ElraLor, deletes the day
 * from the days interactor's maps and tab list, keeps the selection in range, renumbers the
 * remaining tabs and refreshes the view. The Number argument is only null-checked.
 */
package app.workout.editor.presenter;

import app.activity.visibility.ElraLor;
import app.workout.editor.adapter.WorkoutEditorDayItem;
import app.workout.editor.days.WorkoutEditorDays;
import java.util.ArrayList;
import java.util.List;
import kotlin.Unit;
import kotlin.collections.CollectionsKt;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

public final class RemoveItemAction extends Lambda<Unit> implements Function1<Number, Unit> {
    public final WorkoutEditorPresenter presenter;

    public RemoveItemAction(WorkoutEditorPresenter workoutEditorPresenter) {
        super(1);
        this.presenter = workoutEditorPresenter;
    }

    @Override // kotlin.jvm.functions.Function1
    public Unit invoke(Number number) {
        Intrinsics.checkNotNullParameter(number, "it");
        WorkoutEditorPresenter workoutEditorPresenter = this.presenter;
        int selectedIndex = workoutEditorPresenter.getDaysInteractor().selectedDayIndex;
        ElraLor elraLor = workoutEditorPresenter.elraLor;
        if (elraLor == null) {
            Intrinsics.throwUninitializedPropertyAccessException("elraLor");
            throw null;
        }
        List days = CollectionsKt.toMutableList(elraLor.dayNames);
        // selectedIndex is an int, so remove(int) removes by position, not by value. The same
        // index is used here for dayNames and below for dayListItems, so both lists must line up
        // by position.
        days.remove(selectedIndex);
        ElraLor elraLor2 = workoutEditorPresenter.elraLor;
        if (elraLor2 == null) {
            Intrinsics.throwUninitializedPropertyAccessException("elraLor");
            throw null;
        }
        elraLor2.setDayNames(days);
        WorkoutEditorDays workoutEditorDays = this.presenter.getDaysInteractor();
        // The map key is read before the tab is removed, because afterwards the unchanged
        // selectedDayIndex would point at the next day.
        int selectedDayId = workoutEditorDays.getSelectedDayNumber();
        workoutEditorDays.dayListItemsByDay.remove(Integer.valueOf(selectedDayId));
        workoutEditorDays.activitiesByDay.remove(Integer.valueOf(selectedDayId));
        workoutEditorDays.dayListItems.remove(workoutEditorDays.selectedDayIndex);
        // The selection is capped at getSecondToLastDayIndex(). It never grows and moves back only
        // when it exceeds that bound.
        workoutEditorDays.selectedDayIndex = Math.min(workoutEditorDays.selectedDayIndex, workoutEditorDays.getSecondToLastDayIndex());
        ArrayList arrayList = new ArrayList();
        for (Object obj : workoutEditorDays.dayListItems) {
            if (obj instanceof WorkoutEditorDayItem) {
                arrayList.add(obj);
            }
        }
        // Renumbers the remaining day tabs
        int i = 0;
        for (Object obj2 : arrayList) {
            int i2 = i + 1;
            ((WorkoutEditorDayItem) obj2).setNumber(i2);
            i = i2;
        }
        // selectDay runs again with the capped index so the interactor's selection matches the new
        // tab list.
        workoutEditorDays.selectDay(workoutEditorDays.selectedDayIndex);
        this.presenter.view.notifyDataSetChanged();
        this.presenter.view.setAdapterItems(this.presenter.getDaysInteractor().dayListItems);
        WorkoutEditorPresenter workoutEditorPresenter2 = this.presenter;
        // The view is refreshed and given the new tab list, and the newly selected day's items are
        // shown last.
        workoutEditorPresenter2.showItems(workoutEditorPresenter2.getDaysInteractor().getSelectedDayListItems());
        return Unit.INSTANCE;
    }
}
