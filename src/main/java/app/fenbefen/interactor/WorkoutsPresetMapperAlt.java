package app.fenbefen.interactor;

import rx.functions.Func1;

import java.util.List;

import o1.v.c.Intrinsics;

/**
 * Same mapping as WorkoutsPresetMapper: the incoming list becomes workout list items via the
 * interactor.
 */
public final class WorkoutsPresetMapperAlt<T, R> implements Func1 {
    public final FenbeFenInteractor presenter;

    public WorkoutsPresetMapperAlt(FenbeFenInteractor fenbeFenInteractor) {
        this.presenter = fenbeFenInteractor;
    }

    @Override // d3.t.Func1
    public Object call(Object obj) {
        Object mapToWorkoutListItems;
        List list2 = (List) obj;
        FenbeFenInteractor fenbeFenInteractor = this.presenter;
        // Fails fast on a null list before mapping.
        Intrinsics.d(list2, "it");
        mapToWorkoutListItems = FenbeFenInteractor.mapToWorkoutListItems(fenbeFenInteractor, list2);
        return mapToWorkoutListItems;
    }
}
