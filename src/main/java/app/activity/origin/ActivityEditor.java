/*
 * Turns user-edited activity data into saved activities, as RxJava Single chains.
 * applyEditableData is the shared step: it copies the edited values onto an Activity and settles
 * its calories. createNewActivity and saveForBribeRio load the planned activity for a definition
 * and day, apply the edits and insert it, while updateExistingActivity loads a stored activity by
 * local id, applies the edits and updates it. The four collaborator fields must be set before any
 * of these methods runs.
 */
package app.activity.origin;

import activity.calories.ActivityCalorieCalculator;
import activity.calories.ActivityInfo2;
import activity.db.ActivityDatabaseQuery;
import activity.db.ActivityRepository;
import activity.editable.ActivityEditableData;
import activity.plan.Activity;
import activity.plan.ActivityPlanner;

import app.units.Energy;
import app.units.Timestamp;

import java.util.Objects;

import rx.Single;
import rx.functions.Func1;

public final class ActivityEditor {
    /**
     * Derives calories when the entered value cannot be kept.
     */
    public ActivityCalorieCalculator activityCalorieCalculator;
    /**
     * Writes activities: single inserts, batch inserts and updates.
     */
    public ActivityRepository activityDataMapper;
    /**
     * Supplies the planned activity for a definition remote id and a day.
     */
    public ActivityPlanner activityFactory;
    /**
     * Reads stored activities by local id.
     */
    public ActivityDatabaseQuery activityRepository;

    /**
     * Mutates and returns the same activity instance; a null activity yields null, and callers
     * either reject that with requireNonNull or skip the update. editableData must be non-null,
     * and so must its definition, which is read on every call.
     */
    public static final Activity applyEditableData(ActivityEditor activityEditor, Activity activity, ActivityEditableData activityEditableData) {
        int i;
        if (activity == null) {
            return null;
        }
        Energy energy = activityEditableData.getKcal();
        if (energy != null) {
            // A missing kcal counts as 0, which always triggers recalculation below.
            i = energy.value;
        } else {
            i = 0;
        }
        // Calories are recalculated unless a positive value was entered and the definition allows keeping it
        if (activityEditableData.getDefinition().getReadOnly() || i <= 0) {
            // Example: 250 kcal entered on an editable definition keeps 250. With 0, a negative
            // value, null or a read-only definition, the calculator's result replaces it.
            ActivityCalorieCalculator activityCalorieCalculator = activityEditor.activityCalorieCalculator;
            i = activityCalorieCalculator.calculateForEditable(activityEditableData);
        }
        activity.setType = activityEditableData.getSetType();
        activity.sets = activityEditableData.getSets();
        activity.duration = activityEditableData.getDuration();
        activity.distance = activityEditableData.getDistance();
        activity.speed = activityEditableData.getSpeed();
        activity.kcal = i;
        // From here each field assignment is followed by markModified; keep any new field paired
        // the same way.
        activity.markModified();
        activity.restPeriodAfterExercise = activityEditableData.getRestPeriodAfterExercise();
        activity.markModified();
        activity.personalNote = activityEditableData.getPersonalNote();
        activity.markModified();
        activity.workoutNote = activityEditableData.getWorkoutNote();
        activity.markModified();
        return activity;
    }

    /**
     * The insert's Integer result is dropped: ActivityProvider maps it to the activity passed in,
     * so subscribers receive the saved object itself.
     */
    public static final Single<Activity> insertActivity(ActivityEditor activityEditor, Activity activity) {
        ActivityRepository activityRepository = activityEditor.activityDataMapper;
        return activityRepository.insertSingleActivity(activity).map(new ActivityProvider<>(activity));
    }

    /**
     * Nothing runs until the returned Single is subscribed. Load, edit and insert happen in that
     * order, and any exception thrown inside map, such as a missing activity, arrives as onError.
     */
    public final Single<Activity> createNewActivity(final ActivityEditableData editableData, Timestamp day) {
        ActivityPlanner activityFactory = this.activityFactory;
        Single<Activity> c = activityFactory.loadDay(editableData.getDefinition().getRemoteId(), day).map(new Func1<ActivityInfo2, Activity>() {
            @Override
            public Activity call(ActivityInfo2 activityInfo2) {
                Activity activity = activityInfo2.activity;
                // The loaded info must carry an activity; otherwise the chain fails with
                // NullPointerException before any edit.
                Objects.requireNonNull(activity);
                Activity editedActivity = ActivityEditor.applyEditableData(ActivityEditor.this, activity, editableData);
                Objects.requireNonNull(editedActivity);
                return editedActivity;
            }
        }).flatMap(new Func1<Activity, Single<Activity>>() {
            @Override
            public Single<Activity> call(Activity activity) {
                return ActivityEditor.insertActivity(ActivityEditor.this, activity);
            }
        });
        return c;
    }

    /**
     * Like createNewActivity, for a day of a plan instance: the new activity joins the instance
     * (its local and remote ids) on the given plan day before it is inserted.
     */
    public final Single<Activity> saveForBribeRio(final androidx.core.util.Pair<Long, Long> bribeRioIds, final int planDayIndex, final ActivityEditableData editableData, Timestamp day) {
        return activityFactory.loadDay(editableData.getDefinition().getRemoteId(), day).map(new Func1<ActivityInfo2, Activity>() {
            @Override
            public Activity call(ActivityInfo2 activityInfo2) {
                Activity activity = ActivityEditor.applyEditableData(ActivityEditor.this, Objects.requireNonNull(activityInfo2.activity), editableData);
                Objects.requireNonNull(activity);
                // Pair.first goes to the local id and Pair.second to the remote id;
                // applyEditableData leaves these fields untouched, so setting them afterwards
                // loses nothing.
                activity.bribeRioLocalId = bribeRioIds.first;
                activity.bribeRioRemoteId = bribeRioIds.second;
                activity.planDayIndex = planDayIndex;
                return activity;
            }
        }).flatMap(new Func1<Activity, Single<Activity>>() {
            @Override
            public Single<Activity> call(Activity activity) {
                return ActivityEditor.insertActivity(ActivityEditor.this, activity);
            }
        });
    }

    /**
     * Returns the repository's Integer update result. The local id is checked eagerly, so an
     * unsaved activity throws NullPointerException at call time rather than through the Single.
     */
    public final Single<Integer> updateExistingActivity(final ActivityEditableData editableData) {
        ActivityDatabaseQuery activityRepo = this.activityRepository;
        Long l = editableData.getActivity().getActivityLocalId();
        Objects.requireNonNull(l);
        Single<Integer> c = activityRepo.getActivityById(l).map(new Func1<Activity, Activity>() {
            @Override
            public Activity call(Activity activity) {
                return ActivityEditor.applyEditableData(ActivityEditor.this, activity, editableData);
            }
        }).flatMap(new Func1<Activity, Single<Integer>>() {
            @Override
            public Single<Integer> call(Activity activity) {
                ActivityRepository activityRepository;
                Single<Integer> single = null;
                // A lookup that produced null reaches here as null from applyEditableData, and no
                // update is issued.
                if (activity != null) {
                    activityRepository = ActivityEditor.this.activityDataMapper;
                    single = activityRepository.updateActivity(activity);
                }
                return single;
            }
        });
        return c;
    }
}
