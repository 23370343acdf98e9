/*
 * Saves each activity's position based on where it sits in a list. loadActivities flattens
 * standalone checkable items and group members in list order, then queues one Single per entry
 * that loads the activity and saves it with its position. Items of any other type are skipped and
 * use no number. activityRepository is needed when the Singles are built, and activityDataMapper
 * is needed later inside SetPositionFunc.
 */
package activity.diary.day.list;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

import activity.db.ActivityDatabaseQuery;
import activity.db.ActivityRepository;
import app.common.util.CommonUtilsKt;
import app.core.list.ListItem;
import app.core.view.ViewUtils;
import app.dortenor.viewholder.CheckableListItem;
import app.dortenor.viewholder.DorteNorItem;
import o1.v.c.Intrinsics;

public final class ActivityOrderInteractor
{
    public ActivityDatabaseQuery activityRepository;
    public ActivityRepository activityDataMapper;

    /**
     * Set position property of each activity based on their order in the list
     */
    public final rx.Single<?> loadActivities(List<ListItem> items)
    {
        ArrayList flatItems = CommonUtilsKt.createEmptyArrayList(items, "items");
        for (ListItem listItem : items) {
            if (listItem instanceof CheckableListItem) {
                flatItems.add(listItem);
            } else if (listItem instanceof DorteNorItem) {
                flatItems.addAll(((DorteNorItem) listItem).dorteNor);
            }
        }
        List list = new ArrayList<>();
        Iterator it = flatItems.iterator();
        int i = 0;
        while (it.hasNext()) {
            long duration = ((CheckableListItem) it.next()).getDuration();
            // i is incremented before use, so positions start at 1. For example, [X, group(Y, Z)]
            // gives X=1, Y=2 and Z=3.
            i++;
            ActivityDatabaseQuery activityDatabaseQuery = this.activityRepository;
            if (activityDatabaseQuery != null) {
                rx.Single updated = activityDatabaseQuery.getActivityById(duration).flatMap(new SetPositionFunc(this, i));
                Intrinsics.d(updated, "activityRepository.findB…d(activity)\n            }");
                list.add(updated);
            } else {
                Intrinsics.m("activityRepository");
                throw null;
            }
        }
        // The combined Single completes after every position update has completed.
        return ViewUtils.zipSingles(list);
    }
}
