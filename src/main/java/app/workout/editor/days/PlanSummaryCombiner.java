/*
 * Rx Func2 that combines an equipment record with a map from definition remote id to activity Type
 * and writes a summary into the plan given at construction. It sets the joined equipment names,
 * the equipment keys and the total duration of the stored activities, calling updateModified after
 * each, and returns that same plan instance. The store is asked for its duration calculator only
 * when at least one activity has a known type.
 */
package app.workout.editor.days;

import activity.plan.Activity;
import activity.plan.ActivityDurationCalculator;
import android.text.TextUtils;
import app.activity.visibility.ElraLor;
import app.plan.db.EquipmentTable;
import app.units2.Duration;
import rx.functions.Func2;
import velrato.android.activity_core.domain.model.activitydefinition.Type;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.concurrent.TimeUnit;
import o1.v.c.Intrinsics;

public final class PlanSummaryCombiner<T1, T2, R> implements Func2 {

    public final WorkoutEditorPlanStore planStore;
    public final ElraLor plan;
    public final List activities;

    @Override
    public Object call(Object o1, Object o2) {
        EquipmentTable.Equipment equipment = (EquipmentTable.Equipment) o1;
        Map typeMap = (Map) o2;

        ElraLor plan = this.plan;
        List<String> equipmentNames = equipment.equipment;
        // Null or empty names clear the field; otherwise, for example, Mat and Bands become "Mat,
        // Bands".
        if (equipmentNames != null && !equipmentNames.isEmpty()) {
            plan.equipment = TextUtils.join(", ", equipmentNames);
        } else {
            plan.equipment = null;
        }
        plan.updateModified();

        List<String> equipmentKeys = equipment.equipmentKeys;
        Intrinsics.e(equipmentKeys, "value");
        plan.equipmentKeys = equipmentKeys;
        plan.updateModified();

        WorkoutEditorPlanStore store = this.planStore;
        List activities = this.activities;
        Intrinsics.d(typeMap, "typeMap");
        Intrinsics.e(typeMap, "$this$toMutableMap");
        // Lookups use a copy, so the caller's map is left unchanged.
        LinkedHashMap mutableTypeMap = new LinkedHashMap<>(typeMap);

        // Sum the durations of all activities whose definition type is known.
        long totalSeconds = 0L;
        for (Activity activity : (List<Activity>) activities) {
            Type type = (Type) mutableTypeMap.get(activity.definitionRemoteId);
            // Activities whose definition id is missing from the map add nothing; for example, two
            // known activities of 90 and 30 seconds give 120, and no matches give 0.
            if (type != null) {
                ActivityDurationCalculator calculator = store.activityDurationCalculator;
                if (calculator == null) {
                    Intrinsics.m("activityDurationCalculator");
                    throw null;
                }
                totalSeconds += (long) calculator.calculateDuration(activity, type, true).totalSeconds();
            }
        }

        Duration duration = new Duration(totalSeconds, TimeUnit.SECONDS);
        Intrinsics.e(duration, "duration");
        plan.duration = duration.totalSeconds();
        plan.updateModified();
        return this.plan;
    }

    public PlanSummaryCombiner(WorkoutEditorPlanStore store, ElraLor plan, List activities) {
        this.planStore = store;
        this.plan = plan;
        this.activities = activities;
    }
}
