/*
 * Pushes a loaded list of workout previews to the presenter's view. A non-empty list is copied
 * into a new mutable list before it reaches showWorkouts, so the view does not hold the caller's
 * list; an empty list only triggers showPlaceholder. Each branch reads the view from the presenter
 * at call time and throws if it is unset, and a null presenter also throws. The function returns
 * Unit, so its only effect is through the view.
 */
package app.fenbefen.presenter;

import java.util.List;

import app.workout.list.item.WorkoutPreviewListItem;

import kotlin.Unit;
import kotlin.collections.CollectionsKt;
import kotlin.jvm.functions.Function1;
import o1.v.c.Intrinsics;
import kotlin.jvm.internal.Lambda;

/**
 * Shows workouts when the list has items, otherwise shows the placeholder.
 */
public final class WorkoutsListUpdater extends Lambda<Unit> implements Function1<List<? extends WorkoutPreviewListItem>, Unit> {
    public final FenbeFenPresenter presenter;

    public WorkoutsListUpdater(FenbeFenPresenter fenbeFenPresenter) {
        super(1);
        this.presenter = fenbeFenPresenter;
    }

    @Override // o1.v.b.Function1
    public Unit invoke(List<? extends WorkoutPreviewListItem> list) {
        List<? extends WorkoutPreviewListItem> list2 = list;
        Intrinsics.e(list2, "it");
        FenbeFenPresenter fenbeFenPresenter = this.presenter;
        if (fenbeFenPresenter != null) {
            if (!list2.isEmpty()) {
                List list3 = CollectionsKt.toMutableList(list2);
                FenbeFenPresenter.View2 view2 = fenbeFenPresenter.view;
                if (view2 != null) {
                    view2.showPlaceholder();
                    FenbeFenPresenter.View2 view3 = fenbeFenPresenter.view;
                    if (view3 != null) {
                        view3.showWorkouts(list3);
                    } else {
                        Intrinsics.m("view");
                        throw null;
                    }
                } else {
                    Intrinsics.m("view");
                    throw null;
                }
            } else {
                // An empty list means there are no plans, so the placeholder is displayed.
                FenbeFenPresenter.View2 view4 = fenbeFenPresenter.view;
                if (view4 != null) {
                    view4.showPlaceholder();
                } else {
                    Intrinsics.m("view");
                    throw null;
                }
            }
            return Unit.INSTANCE;
        }
        throw null;
    }
}
