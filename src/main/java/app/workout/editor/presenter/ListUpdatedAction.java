/*
 * After a list-item update, refreshes the view's data and then invalidates the modify-mode action
 * mode. The list itself is only null-checked.
 */
package app.workout.editor.presenter;

import app.core.list.ListItem;
import java.util.List;
import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

public final class ListUpdatedAction extends Lambda<Unit> implements Function1<List<ListItem>, Unit> {
    public final WorkoutEditorPresenter presenter;

    public ListUpdatedAction(WorkoutEditorPresenter workoutEditorPresenter) {
        super(1);
        this.presenter = workoutEditorPresenter;
    }

    @Override // kotlin.jvm.functions.Function1
    public Unit invoke(List<ListItem> list) {
        // A null list throws here, before either refresh.
        Intrinsics.checkNotNullParameter(list, "it");
        this.presenter.view.notifyDataSetChanged();
        // Invalidation runs after notifyDataSetChanged, so it happens once the view's data has
        // been refreshed.
        this.presenter.getModifyModePresenter().modifyMode.invalidateActionMode();
        return Unit.INSTANCE;
    }
}
