package app.activity.store;

import activity.definition.ActivityDefinition;

import rx.functions.Func1;

import java.util.List;

// Maps a query result to its first definition, or null when nothing matched.
public final class FirstElementMapper<T, R> implements Func1 {
    /**
     * Shared stateless instance, so every single-row lookup reuses it instead of allocating a
     * mapper.
     */
    public static final FirstElementMapper INSTANCE = new FirstElementMapper<>();

    @Override
    public Object call(Object o) {
        // An empty result maps to null rather than throwing, so a missing id yields a null
        // definition.
        List list2 = (List) o;
        if (list2.isEmpty()) {
            return null;
        }
        return (ActivityDefinition) list2.get(0);
    }
}
