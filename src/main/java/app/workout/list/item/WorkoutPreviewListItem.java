/*
 * List entry for one workout preview, with view type 0 and the workout id as its stable list id.
 */
package app.workout.list.item;

import app.core.list.ListItem;
import app.training.level.TrainingLevel;

import kotlin.jvm.internal.Intrinsics;

public final class WorkoutPreviewListItem implements ListItem {
    public final String description;
    public final long id;
    public final String name;
    public final boolean selected;
    public final String subtitle;

    /**
     * Name, subtitle and difficulty throw when null; description is accepted as null.
     */
    public WorkoutPreviewListItem(long id, String description, String name, String subtitle, TrainingLevel difficulty, boolean selected) {
        Intrinsics.checkNotNullParameter(name, "name");
        Intrinsics.checkNotNullParameter(subtitle, "subtitle");
        Intrinsics.checkNotNullParameter(difficulty, "difficulty");
        this.id = id;
        this.description = description;
        this.name = name;
        this.subtitle = subtitle;
        this.selected = selected;
    }

    @Override
    public long getItemId() {
        // Ids come from the workouts, so the create card's Integer.MAX_VALUE id stays distinct
        // unless a workout uses that id.
        return this.id;
    }

    @Override
    public int getViewType() {
        return 0;
    }
}
