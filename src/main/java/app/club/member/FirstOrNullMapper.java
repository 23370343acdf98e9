/*
 * Picks the first ClubSetting of a list, or null for an empty list;
 * ClubMemberRepository.getMemberByClubId maps its one-row query result through it.
 */
package app.club.member;

import app.member.identifier.ClubSetting;

import kotlin.collections.CollectionsKt;
import rx.functions.Func1;

import java.util.List;

import o1.v.c.Intrinsics;

public final class FirstOrNullMapper<T, R> implements Func1<List<? extends ClubSetting>, ClubSetting> {
    public static final FirstOrNullMapper INSTANCE = new FirstOrNullMapper();

    @Override
    public final ClubSetting call(List<? extends ClubSetting> it) {
        Intrinsics.d(it, "it");
        return (ClubSetting) CollectionsKt.firstOrNull(it);
    }
}
