/*
 * List row for one linked activity of a plan, carrying local and global ids and the day index that
 * it returns as its group key. It is always checkable, and its check state and active state share
 * the inherited selected field, so setSelected(true) makes isActive return true.
 */
package app.workout.editor.days;

import activity.diary.day.list.ActivityListItem;
import activity.plan.Activity;
import androidx.annotation.Nullable;
import app.dortenor.viewholder.CheckableListItem;

public class LinkedActivityItem extends ActivityListItem implements GroupedItem, CheckableListItem {
    
    public final long localId;
    public final long globalId;
    
    /**
     * Mutable; a changed value moves the item to another day only when the items are grouped again
     * by groupByDay.
     */
    public int sortOrder;
    
    public LinkedActivityItem(long localId, long globalId, String title, int iconResource, String icon, String tag, String subTitle, boolean isScheduled, int sortOrder, @Nullable Integer sortOrderForDrag, @Nullable Activity dataModel) {
        super(localId, title, iconResource, icon, tag, subTitle, isScheduled, false, sortOrderForDrag, dataModel);
        this.localId = localId;
        this.globalId = globalId;
        this.sortOrder = sortOrder;
    }
    
    @Override
    public long getItemId() {
        return localId;
    }

    @Override
    public int getViewType() {
        return 1;
    }
    
    @Override
    public long getDuration() {
        return localId;
    }

    @Override
    public int getGroupKey() {
        return sortOrder;
    }

    @Override
    public boolean isCheckable() {
        return true;
    }

    @Override
    public boolean isActive() {
        return this.selected;
    }

    @Override
    public void setSelected(boolean selected) {
        this.selected = selected;
    }
}
