/*
 * Rx function that maps a list of heart rate sessions to its first element, or to null when the
 * list is empty, through one shared instance.
 */
package app.activity.heartrate;

import activity.heartrate.HeartRateSession;

import rx.functions.Func1;

import java.util.List;

public final class FirstSessionSelector<T, R> implements Func1 {
    public static final FirstSessionSelector instance = new FirstSessionSelector<>();

    @Override
    public final Object call(Object o) {
        List list = (List) o;
        if (list.isEmpty()) {
            return null;
        }
        return (HeartRateSession) list.get(0);
    }
}
