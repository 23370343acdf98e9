/*
 * Takes the ActivityInfo2 list for a plan-instance day and sets the captured local id, remote id
 * and plan day index on every activity. It then inserts them in one batch and emits the stamped
 * list. An entry without an activity fails the stream with NullPointerException before anything is
 * inserted.
 */
package app.activity.origin;

import activity.calories.ActivityInfo2;
import activity.db.ActivityRepository;
import activity.plan.Activity;

import androidx.core.util.Pair;

import java.util.ArrayList;
import java.util.List;
import java.util.Objects;

import kotlin.collections.CollectionsKt;
import rx.Single;
import rx.functions.Func1;

public final class UpdateLocalIdsAndSaveMapper<T, R> implements Func1<List<ActivityInfo2>, Single> {
    public final UserWeightActivitiesLoader this$0;
    public final Pair $idPair;
    public final Integer $index;

    public UpdateLocalIdsAndSaveMapper(UserWeightActivitiesLoader userWeightActivitiesLoader, Pair pair, Integer num) {
        this.this$0 = userWeightActivitiesLoader;
        this.$idPair = pair;
        this.$index = num;
    }

    @Override
    public final Single call(List<ActivityInfo2> list) {
        ArrayList arrayList = new ArrayList(CollectionsKt.collectionSizeOrDefault(list, 10));
        for (ActivityInfo2 activityInfo2 : list) {
            Activity activity = activityInfo2.activity;
            Objects.requireNonNull(activity);
            Pair pair = this.$idPair;
            // Casts require Long elements, first being the local id and second the remote id.
            activity.bribeRioLocalId = (Long) pair.first;
            activity.bribeRioRemoteId = (Long) pair.second;
            activity.planDayIndex = this.$index;
            arrayList.add(activity);
        }
        ActivityRepository activityDataMapper = this.this$0.getActivityDataMapper();
        // The emitted list holds the same instances that were inserted, so it carries the stamped
        // ids.
        return activityDataMapper.insertActivities(arrayList).map(new ConstantListSupplierB<>(arrayList));
    }
}
