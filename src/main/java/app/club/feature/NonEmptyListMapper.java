/*
 * Maps a list to an already-completed Single that holds whether the list has any element: an empty
 * list gives false, and a list of one club gives true.
 */
package app.club.feature;

import rx.functions.Func1;
import rx.internal.util.ScalarSynchronousSingle;

import java.util.List;

import o1.v.c.Intrinsics;

public final class NonEmptyListMapper<T, R> implements Func1<List<?>, ScalarSynchronousSingle<Boolean>> {
    public static final NonEmptyListMapper INSTANCE = new NonEmptyListMapper();

    @Override
    public final ScalarSynchronousSingle<Boolean> call(List<?> it) {
        Intrinsics.d(it, "it");
        return ScalarSynchronousSingle.create(Boolean.valueOf(true ^ it.isEmpty()));
    }
}
