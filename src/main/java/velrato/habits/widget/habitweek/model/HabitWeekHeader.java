/*
 * Header model whose label is a ResourceResolver assigned after construction.
 */
package velrato.habits.widget.habitweek.model;

import app.common.di.ResourceResolver;

public final class HabitWeekHeader {
    public ResourceResolver label;
}
