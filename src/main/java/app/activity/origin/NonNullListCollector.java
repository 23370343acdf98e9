/*
 * Zip function that turns the results of zipped Singles into a list of activities, keeping their
 * order and skipping nulls; the constructor argument is ignored.
 */
package app.activity.origin;

import java.util.ArrayList;
import java.util.List;

import activity.plan.Activity;
import rx.functions.FuncN;

public class NonNullListCollector implements FuncN<List<Activity>> {

    public NonNullListCollector(MergedObservableSource source) {
    }

    @Override
    public List<Activity> call(Object[] args) {
        List<Activity> collection = new ArrayList<>();
        for (Object object : args) {
            if (object != null) {
                // Every non-null argument must be an Activity, or this cast throws.
                collection.add((Activity) object);
            }
        }
        return collection;
    }
}
