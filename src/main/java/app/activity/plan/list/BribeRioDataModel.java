/*
 * A checkable list row for a planned activity, carrying plan id, repeat count, activity and tag
 * ids, type and weekday. Selection is held in the inherited selected field. getItemId and
 * getDuration both return id3, and the fixed view type 1 selects TrainingDetailsAdapterDelegate in
 * PlanTypeAdapterHolder.
 */
package app.activity.plan.list;

import activity.diary.day.list.ActivityListItem;
import activity.plan.Activity;
import androidx.annotation.Nullable;
import app.dortenor.viewholder.CheckableListItem;
import velrato.android.activity_core.domain.model.activitydefinition.Type;

import java.util.List;

public class BribeRioDataModel extends ActivityListItem implements CheckableListItem
{

    public final long id3;
    public final long planId;
    public final int repeatCount;
    public List<String> activityIds;
    public List<String> tagIds;
    public Type type2;
    public final int weekDay;
    public Activity bribeRio;

    /**
     * type2 must be non-null, because its id is read before the fields are set; bribeRio may be
     * null.
     */
    public BribeRioDataModel(long id3, long planId, String title, int categoryIcon, String thumbnailUrl, String functionTitle, String functionIcon, boolean active, int repeatCount, List<String> activityIds, List<String> tagIds, Type type2, int weekDay, @Nullable Activity bribeRio) {
        super(id3, title, categoryIcon, thumbnailUrl, functionTitle, functionIcon, active, false, type2.getId(), bribeRio);

        this.id3 = id3;
        this.planId = planId;
        this.repeatCount = repeatCount;
        this.activityIds = activityIds;
        this.tagIds = tagIds;
        this.type2 = type2;
        this.weekDay = weekDay;

        this.bribeRio = bribeRio;
    }

    @Override
    public boolean isActive() {
        // Reports the selection state written by setSelected, not the active constructor argument.
        return selected;
    }

    @Override
    public void setSelected(boolean isSelected) {
        selected = isSelected;
    }

    @Override
    public long getDuration() {
        // Returns id3, the same value as getItemId.
        return id3;
    }

    @Override
    public long getItemId() {
        return id3;
    }

    @Override
    public int getViewType() {
        // Must match the key registered in PlanTypeAdapterHolder.
        return 1;
    }

    @Override
    public boolean isCheckable()
    {
        return true;
    }
}
