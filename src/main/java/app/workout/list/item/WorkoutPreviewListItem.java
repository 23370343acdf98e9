package app.workout.list.item;

import app.core.list.ListItem;
import app.training.level.TrainingLevel;

import o1.v.c.i;

public final class WorkoutPreviewListItem implements ListItem {
    public final String description;
    public final long id;
    public final String name;
    public final boolean selected;
    public final String subtitle;

    /**
     * Difficulty is checked for null but not stored.
     */
    public WorkoutPreviewListItem(long id, String description, String name, String subtitle, TrainingLevel difficulty, boolean selected) {
        i.e(name, "name");
        i.e(subtitle, "subtitle");
        i.e(difficulty, "difficulty");
        this.id = id;
        this.description = description;
        this.name = name;
        this.subtitle = subtitle;
        this.selected = selected;
    }

    @Override
    public long getItemId() {
        return this.id;
    }

    @Override
    public int getViewType() {
        // View type 0 selects the preview card.
        return 0;
    }
}
