package app.data.query;

import activity.plan.Activity;
import activity.weight.ExerciseUnit;
import rx.functions.Func1;

import java.util.List;

/**
 * Picks the first reps-based activity of the list that has its timed set flag
 * set, or null when there is none.
 */
public class FindFirstRepsFunc implements Func1<List<Activity>,Activity> {
    /**
     * The scaler argument is not kept.
     */
    public FindFirstRepsFunc(SessionContext.RepsScaler scaler) {}

    @Override
    public Activity call(List<Activity> items) {
        Activity retValue = null;
        // Order matters: the first match in query order, the most recent, wins.
        for (Activity item: items) {
            if ((item.setType == ExerciseUnit.REPS) && (item.hasTimedSet)) {
                retValue = item;
                break;
            }
        }
        return retValue;
    }
}
