/*
 * Reduces a list of activities to its first element, or null when the list is null or empty.
 */
package activity.db;

import activity.plan.Activity;

import rx.functions.Func1;

import java.util.List;

public final class FirstActivityMapper<T, R> implements Func1 {
    public static final FirstActivityMapper INSTANCE = new FirstActivityMapper<>();

    @Override
    public Object call(Object obj) {
        List list = (List) obj;
        boolean isEmpty;
        if (list == null || list.isEmpty()) {
            isEmpty = true;
        } else {
            isEmpty = false;
        }
        if (isEmpty) {
            return null;
        }
        // Only the first element is read, so any order the query sets decides which one is
        // returned.
        return (Activity) list.get(0);
    }
}
