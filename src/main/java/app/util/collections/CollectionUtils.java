package app.util.collections;

import activity.plan.Activity;

/**
 * Key helpers for the editor's activity lists.
 */
public final class CollectionUtils {

    private CollectionUtils() {
    }

    /** The activity's id (its local id; null while it is not stored). */
    public static Long getActivityId(Activity activity) {
        return activity.localId;
    }
}
