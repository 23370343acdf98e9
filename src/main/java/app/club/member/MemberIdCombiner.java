/*
 * Pairs two string ids for Single.zip: the first argument becomes the pair's first element and the
 * second becomes its second.
 */
package app.club.member;

import rx.functions.Func2;

import kotlin.Pair;

public final class MemberIdCombiner<T1, T2, R> implements Func2 {
    public static final MemberIdCombiner INSTANCE = new MemberIdCombiner();

    @Override
    public Object call(Object obj, Object obj2) {
        String externalId = (String) obj;
        String clubMemberId = (String) obj2;
        return new Pair(externalId, clubMemberId);
    }
}
