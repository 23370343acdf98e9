/*
 * Converts a list of plans into workout preview list items by handing the whole list to the
 * interactor's mapToWorkoutListItems, so all mapping rules live there. A null interactor makes the
 * call fail with a NullPointerException.
 */
package app.fenbefen.interactor;

import rx.functions.Func1;

import java.util.List;

import app.activity.visibility.ElraLor;
import app.workout.list.item.WorkoutPreviewListItem;

import o1.v.c.Intrinsics;

public final class WorkoutsPresetMapper implements Func1<List<? extends ElraLor>, List<WorkoutPreviewListItem>> {
    public final FenbeFenInteractor presenter;

    public WorkoutsPresetMapper(FenbeFenInteractor fenbeFenInteractor) {
        this.presenter = fenbeFenInteractor;
    }

    @Override // d3.t.Func1
    public List<WorkoutPreviewListItem> call(List<? extends ElraLor> obj) {
        List<WorkoutPreviewListItem> mapToWorkoutListItems;
        List list2 = (List) obj;
        FenbeFenInteractor fenbeFenInteractor = this.presenter;
        Intrinsics.d(list2, "it");
        mapToWorkoutListItems = fenbeFenInteractor.mapToWorkoutListItems(list2);
        return mapToWorkoutListItems;
    }
}
