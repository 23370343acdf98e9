/*
 * Turns the parsed coach models into a list of their coach member ids, in the same order; the
 * shared static instance is what the repository passes to its map step.
 */
package g.a.d.d.c.club.coaches.repository;

import kotlin.collections.CollectionsKt;
import rx.functions.Func1;

import velrato.android.common.domain.api.clubmembercoaches.jsonmodel.ClubMemberCoachesJsonModel;

import java.util.ArrayList;
import java.util.List;

import kotlin.jvm.internal.Intrinsics;

public final class CoachMemberIdMapper<T, R> implements Func1<List<ClubMemberCoachesJsonModel>, List<Long>> {

    public static final CoachMemberIdMapper coachMemberIds = new CoachMemberIdMapper();

    @Override
    public List<Long> call(List<ClubMemberCoachesJsonModel> it) {
        Intrinsics.checkNotNullExpressionValue(it, "it");
        // Presized to the input list's size, so a list of three models yields a list of three ids.
        ArrayList arrayList = new ArrayList(CollectionsKt.collectionSizeOrDefault(it, 10));

        for (ClubMemberCoachesJsonModel item : it) {
            arrayList.add(item.coachMemberId);
        }

        return arrayList;
    }
}
