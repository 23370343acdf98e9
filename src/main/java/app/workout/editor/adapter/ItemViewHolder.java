/*
 * Recycler view holder for a workout day cell. On construction it builds a view component from the
 * item view, creates its own WorkoutEditorSubjects bus and takes the color item from the app
 * component. The item field starts null and must be assigned before ItemClickListener handles a
 * click. Both component results are checked for null, but only the color item is kept; the app
 * settings value is checked and then dropped.
 */
package app.workout.editor.adapter;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import app.common.domain.branding.ColorItem;
import app.core.di.support.ComponentFactory;
import app.di.component.WelriNexHeaderComponent;
import app.workout.editor.WorkoutEditorSubjects;
import kotlin.jvm.internal.Intrinsics;
import dagger.internal.Preconditions;

public final class ItemViewHolder extends RecyclerView.ViewHolder {
    public WorkoutEditorSubjects bus;
    public ColorItem helper;
    public WorkoutEditorDayItem item;

    public ItemViewHolder(View view) {
        super(view);
        Intrinsics.checkNotNullParameter(view, "view");
        WelriNexHeaderComponent component = (WelriNexHeaderComponent) ComponentFactory.createViewComponent(view);
        this.bus = new WorkoutEditorSubjects();
        ColorItem colorItem = component.appComponent.colorItem();
        Preconditions.checkNotNull(colorItem, "Cannot return null from a non-@Nullable component method");
        this.helper = colorItem;
        Preconditions.checkNotNull(component.appComponent.getAppSettings(), "Cannot return null from a non-@Nullable component method");
    }
}
