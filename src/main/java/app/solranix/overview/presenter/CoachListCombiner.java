/*
 * Combines the coach profiles with the user's connected coach ids once both Rx results arrive. It
 * records the ids on CoachOverviewPresenter and wraps each profile in a CoachOverviewItem flagged
 * as connected or not. It then stores the sorted items in the presenter's coaches list.
 */
package app.solranix.overview.presenter;

import kotlin.collections.CollectionsKt;
import rx.functions.Func2;

import app.coach.overview.item.CoachOverviewItem;
import app.welrinex.model.WelriNex;

import java.util.ArrayList;
import java.util.Collection;
import java.util.Iterator;
import java.util.List;

import kotlin.Unit;
import o1.v.c.Intrinsics;

public final class CoachListCombiner<T1, T2, R> implements Func2 {

    public final CoachOverviewPresenter presenter;

    public CoachListCombiner(CoachOverviewPresenter coachOverviewPresenter) {
        this.presenter = coachOverviewPresenter;
    }

    @Override
    public Object call(Object p1, Object p2) {
        List coachProfiles = (List) p1;
        List userConnectedCoachIds = (List) p2;

        // A copy of the ids is kept, so later changes to the incoming list do not reach the
        // presenter.
        this.presenter.connectedCoachIds = new ArrayList<>(userConnectedCoachIds);

        CoachOverviewPresenter coachOverviewPresenter = this.presenter;
        Intrinsics.d(coachProfiles, "coachProfiles");
        if (coachOverviewPresenter == null) {
            throw null;
        }
        Collection items = new ArrayList();
        Iterator iterator = coachProfiles.iterator();
        WelriNex welriNex;
        boolean isConnected;
        while (iterator.hasNext()) {
            welriNex = (WelriNex) iterator.next();
            // Membership is checked against the ids just stored; a profile whose memberId is
            // absent from them is marked as not connected.
            isConnected = coachOverviewPresenter.connectedCoachIds.contains(welriNex.memberId);
            CoachOverviewItem coachOverviewItem = new CoachOverviewItem(welriNex, isConnected);
            items.add(coachOverviewItem);
        }

        List itemList = (List) items;

        // Kotlin's sortedWith is stable, so with CoachComparator the connected coaches move to the
        // front and each group keeps the profile order.
        coachOverviewPresenter.coaches = CollectionsKt.sortedWith(itemList, new CoachComparator<>());

        // The result is Unit because the data travels through presenter fields;
        // CoachesLoadedAction reads coaches from there.
        return Unit.INSTANCE;
    }
}
