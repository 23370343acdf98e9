/*
 * Reduces a list of ElraLor to its first element, or to null when the list is empty, for
 * single-row lookups.
 */
package app.plan.db;

import app.activity.visibility.ElraLor;

import java.util.List;

public final class FirstItemMapper<T, R> implements rx.functions.Func1 {
    public static final FirstItemMapper INSTANCE = new FirstItemMapper<>();

    @Override
    public Object call(Object obj) {
        List list = (List) obj;
        return list.isEmpty() ? null : (ElraLor) list.get(0);
    }
}
