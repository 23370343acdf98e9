/*
 * Final step of the definition load chain built in ActivitySelectorManager. DefinitionLoadFunc
 * fetches an activity's definition and then flat-maps into this function, which flags the captured
 * activity modified and returns the repository's insert-or-update Single.
 */
package app.activity.selector;

import activity.db.ActivityRepository;
import activity.definition.ActivityDefinition;
import activity.plan.Activity;
import kotlin.jvm.internal.Intrinsics;
import rx.functions.Func1;

/**
 * Marks the activity once its definition is loaded and saves it.
 */
public final class ActivityDefinitionMapFunc<T, R> implements Func1<T, R> {
    public final Activity activity;
    public final ActivitySelectorManager.DefinitionLoadFunc owner;

    public ActivityDefinitionMapFunc(ActivitySelectorManager.DefinitionLoadFunc defLoadFunc, Activity activity) {
        this.owner = defLoadFunc;
        this.activity = activity;
    }

    @Override
    public Object call(Object obj) {
        // The definition is only cast, never read. Its arrival alone triggers the save, so a
        // failed lookup skips the save.
        ActivityDefinition activityDefinition = (ActivityDefinition) obj;
        this.activity.markModified();
        ActivityRepository activityRepository = this.owner.outer.activityDataMapper;
        if (activityRepository != null) {
            return activityRepository.insertOrUpdateActivity(this.activity);
        }
        Intrinsics.throwUninitializedPropertyAccessException("activityDataMapper");
        throw null;
    }
}
