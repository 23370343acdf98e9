package app.club.feature;

import d3.t.Func1;
import d3.u.e.l;

import java.util.List;

import o1.v.c.Intrinsics;

/**
 * Wraps whether the list has any element, e.g. an empty list gives false.
 */
public final class NonEmptyListMapper<T, R> implements Func1<List<? extends String>, l<Boolean>> {
    public static final NonEmptyListMapper INSTANCE = new NonEmptyListMapper();

    @Override
    public final l<Boolean> call(List<? extends String> it) {
        Intrinsics.d(it, "it");
        return new l<>(Boolean.valueOf(true ^ it.isEmpty()));
    }
}
