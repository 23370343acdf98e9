/*
 * List row that heads one day of a plan, carrying its title, summed calories and summed duration.
 */
package app.activity.plan.list;

import app.units2.Duration;
import app.core.list.ListItem;

public final class HeaderItem implements ListItem {

    public final int id;
    public final int calories;
    public final String title;
    public final Duration duration;

    public HeaderItem(int id, String title, int calories, Duration duration) {
        this.id = id;
        this.title = title;
        this.calories = calories;
        this.duration = duration;
    }

    @Override
    public long getItemId() {
        // In ActivityListBuilder this is the 1-based day number.
        return id;
    }

    @Override
    public int getViewType() {
        // Constant view type separating day headers from other ListItem rows.
        return 4;
    }
}
