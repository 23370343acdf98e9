package app.sync.task.club;

import d3.t.g_2;

/**
 * Widens an Integer deletion count to Long for SyncTask subscribers.
 */
public class LongMapper implements g_2 {
    public LongMapper(FeatureSyncTask task) {
    }

    @Override
    public Object call(Object number) {
        return ((Integer) number).longValue();
    }
}
