/*
 * One-argument function that ignores the contents of the list of checkable items it receives. It
 * refreshes the presenter's view, then ends the modify mode presenter's action mode, and returns
 * Unit. A null list fails the parameter check before anything else runs.
 */
package app.workout.editor.presenter;

import java.util.List;

import app.dortenor.viewholder.CheckableListItem;
import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

public final class EquipmentListHandler extends Lambda<Unit> implements Function1<List<? extends CheckableListItem>, Unit> {

    public final WorkoutEditorPresenter presenter;

    public EquipmentListHandler(WorkoutEditorPresenter workoutEditorPresenter) {
        super(1);
        this.presenter = workoutEditorPresenter;
    }

    @Override
    public Unit invoke(List<? extends CheckableListItem> list) {
        Intrinsics.checkNotNullParameter(list, "it");
        this.presenter.view.notifyDataSetChanged();
        this.presenter.getModifyModePresenter().finishActionMode();
        return Unit.INSTANCE;
    }
}
