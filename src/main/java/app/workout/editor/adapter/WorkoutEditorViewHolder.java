/*
 * Recycler view holder that builds a view component from its item view when constructed. It
 * creates its own WorkoutEditorSubjects bus and keeps the app component's color item in helper.
 * BusClickListener reads the bus field before it posts. A null color item from the component fails
 * the Preconditions check during construction.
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

public final class WorkoutEditorViewHolder extends RecyclerView.ViewHolder {
    public WorkoutEditorSubjects bus;
    public ColorItem helper;

    public WorkoutEditorViewHolder(View view) {
        super(view);
        Intrinsics.checkNotNullParameter(view, "view");
        WelriNexHeaderComponent component = (WelriNexHeaderComponent) ComponentFactory.createViewComponent(view);
        this.bus = new WorkoutEditorSubjects();
        ColorItem colorItem = component.appComponent.colorItem();
        Preconditions.checkNotNull(colorItem, "Cannot return null from a non-@Nullable component method");
        this.helper = colorItem;
    }
}
