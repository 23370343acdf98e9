/*
 * Rx mapping function that narrows a club list to the clubs whose clubId is in allowedIds, in
 * input order. For example, clubs 1, 2 and 3 with allowed [3, 1] give clubs 1 and 3, and an empty
 * allowedIds gives an empty list.
 */
package app.coach.clients.presenter;

import java.util.ArrayList;
import java.util.List;

import rx.functions.Func1;

import app.club.cache.ClubEntity;

import kotlin.jvm.internal.Intrinsics;

public final class ClientFilter<T, R> implements Func1 {
    public final List allowedIds;

    public final Object call(Object obj) {
        List clubs = (List) obj;
        Intrinsics.checkExpressionValueIsNotNull(clubs, "it");
        ArrayList filtered = new ArrayList();
        for (Object club : clubs) {
            if (allowedIds.contains(((ClubEntity) club).clubId)) {
                filtered.add(club);
            }
        }

        return filtered;
    }

    public ClientFilter(List allowedIds) {
        this.allowedIds = allowedIds;
    }
}
