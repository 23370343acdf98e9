/*
 * Creates and stores planned activities for several activity definitions on a day.
 * loadUserWeightActivities builds them once per weight measure, while saveForBribeRio builds them
 * for the profile's active weight and attaches them to a plan instance day. Both paths end in one
 * batch insert and emit the activities that were inserted. The three collaborator fields must be
 * set before use.
 */
package app.activity.origin;

import activity.db.ActivityRepository;
import activity.plan.Activity;
import activity.plan.ActivityPlanner;

import app.core.view.ViewUtils;
import app.measure.quantity.ClampedMeasure;
import app.units.Timestamp;
import app.userprofile.UserProfileManager;

import java.util.ArrayList;
import java.util.List;

import kotlin.collections.CollectionsKt;
import rx.Single;
import rx.functions.Func1;

public final class UserWeightActivitiesLoader {
    /**
     * Exposed through getActivityDataMapper so the mapper classes can insert with it.
     */
    public ActivityRepository activityDataMapper;
    public ActivityPlanner activityFactory;
    public UserProfileManager dataSource;

    public final ActivityRepository getActivityDataMapper() {
        return this.activityDataMapper;
    }

    /**
     * Returns activities for every combination of weight measure and definition. Each result is
     * inserted as one batch, and what the lists hold depends on ActivityPlanner.loadDays.
     */
    public final Single<List<Activity>> loadUserWeightActivities(List<ClampedMeasure> userWeights, List<Long> activityDefinitionRemoteIds, Timestamp day) {
        ArrayList arrayList = new ArrayList(CollectionsKt.collectionSizeOrDefault(userWeights, 10));
        for (ClampedMeasure clampedMeasure : userWeights) {
            ActivityPlanner activityFactory = this.activityFactory;
            // One Single per weight; none runs until the zipped result is subscribed.
            arrayList.add(activityFactory.loadDays(clampedMeasure, activityDefinitionRemoteIds, day));
        }
        Single<List<Activity>> c = ViewUtils.zipSingles(arrayList).map(ActivityListFlattener.INSTANCE).flatMap(new Func1<List<Activity>, Single>() {
            @Override
            public Single call(List<Activity> activities) {
                ActivityRepository activityDataMapper = UserWeightActivitiesLoader.this.getActivityDataMapper();
                return activityDataMapper.insertActivities(activities).map(new ConstantListSupplierD<>(activities));
            }
        });
        return c;
    }

    /**
     * For a day of a plan instance: the activities of the definitions, at the user's weight, join
     * the instance (its local and remote ids) on the given plan day and are inserted together.
     */
    @SuppressWarnings("unchecked")
    public final Single<List<Activity>> saveForBribeRio(androidx.core.util.Pair<Long, Long> bribeRioIds, Integer planDayIndex, List<Long> activityDefinitionRemoteIds, Timestamp day) {
        // Only the active weight from the profile is used here, unlike the list of weights in
        // loadUserWeightActivities.
        return (Single) activityFactory.loadDays(dataSource.getActiveWeight(), activityDefinitionRemoteIds, day).flatMap((Func1) new UpdateLocalIdsAndSaveMapper<>(this, bribeRioIds, planDayIndex));
    }
}
