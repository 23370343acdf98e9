/*
 * Converts an Integer count to Long; for example, 5 becomes 5L.
 */
package app.sync.task.club;

import rx.functions.Func1;

public class LongMapper implements Func1 {
    public LongMapper(FeatureSyncTask task) {
    }

    @Override
    public Object call(Object number) {
        return ((Integer) number).longValue();
    }
}
