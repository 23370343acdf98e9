/*
 * Row data for one activity in the day list: fixed display fields plus a mutable selection flag
 * and order. canSelect returns true here, so select and deselect always change the flag unless a
 * subclass overrides canSelect. The activity reference may be null.
 */
package activity.diary.day.list;

import androidx.annotation.Nullable;

import activity.plan.Activity;
import app.core.base.common.selection.Selectable;

public class ActivityListItem implements Selectable
{
    public final long id;
    public final String title;
    public final int type;
    public final String thumbnail;
    public final String label;
    public final String subtitle;
    public final boolean linked;
    /**
     * Mutable, unlike the display fields, and changed through select and deselect.
     */
    public boolean selected;
    public Integer order;
    public final Activity activity;

    public ActivityListItem(long id, String title, int type, String thumbnail, String label, String subtitle, boolean linked, boolean selected, Integer order, @Nullable Activity activity)
    {
        this.id = id;
        this.title = title;
        this.type = type;
        this.thumbnail = thumbnail;
        this.label = label;
        this.subtitle = subtitle;
        this.linked = linked;
        this.selected = selected;
        this.order = order;
        this.activity = activity;
    }

    public long getId()
    {
        return this.id;
    }

    public String getLabel()
    {
        return this.label;
    }

    @Override
    public boolean isSelected()
    {
        return this.selected;
    }

    /**
     * Gate for select and deselect; returning false makes both of them no-ops.
     */
    public boolean canSelect()
    {
        return true;
    }

    @Override
    public void select()
    {
        if (canSelect()) {
            this.selected = true;
        }
    }

    @Override
    public void deselect()
    {
        if (canSelect()) {
            this.selected = false;
        }
    }
}
