/*
 * Stateless Rx map function shared through INSTANCE: it casts its input to a list and returns the
 * first item as a Challenge, and an empty list makes first() throw NoSuchElementException.
 */
package app.challenge.repository;

import kotlin.collections.CollectionsKt;
import rx.functions.Func1;

import app.challenge.mapper.Challenge;

import java.util.List;

import o1.v.c.Intrinsics;

public final class FirstChallengeSelector<T, R> implements Func1 {
    public static final FirstChallengeSelector INSTANCE = new FirstChallengeSelector<>();

    @Override
    public Object call(Object o) {
        List list = (List) o;
        Intrinsics.d(list, "it");
        return (Challenge) CollectionsKt.first(list);
    }
}
