package app.activity.plan.list;

import activity.plan.Activity;
import velrato.android.activity_core.domain.model.activitydefinition.Type;

import java.util.Collections;
import java.util.List;

/**
 * One activity of a plan definition in the workout detail, mapped by ActivityCursorMapper: a list row
 * (BribeRioDataModel: the activity's local id and its definition's id, which the detail opens) with
 * the muscle groups, type and calories that ActivityListBuilder sums up per day. Its day is the
 * day it is stored under (ElraLorSaveOperation keeps it in the order column: repeatCount).
 */
public class BribeRioModel extends BribeRioDataModel {

    public final List<String> primaryMuscleGroupKeys;
    public final List<String> secondaryMuscleGroupKeys;
    public final Type type;
    public final int calories;

    public BribeRioModel(long duration, long createdAt, String thumbnail, int icon, String name, String description, String title,
                         boolean hasReps, int order, List<String> primaryMuscleGroupKeys, List<String> secondaryMuscleGroupKeys,
                         Type type, int calories, Activity activity) {
        // The name goes in the slot that ActivityViewHolder shows as the row's title (as MuscleGroupCursorMapper does).
        super(activity.localId, activity.definitionRemoteId, thumbnail, icon, name, description, title, activity.linkedToNextInOrder,
                order, Collections.emptyList(), Collections.emptyList(), type, 0, activity);
        this.primaryMuscleGroupKeys = primaryMuscleGroupKeys;
        this.secondaryMuscleGroupKeys = secondaryMuscleGroupKeys;
        this.type = type;
        this.calories = calories;
        // The detail selects nothing: ItemLinker groups the rows whose selection flag (isActive) is set, so an activity
        // linked to the next one is marked there and the pair shows as one linked group (view type 2).
        this.selected = activity.linkedToNextInOrder;
    }
}
