/*
 * Receives a trainer's credits list, stores it on the presenter sorted by serviceName with case
 * ignored, and hands the sorted list to the view.
 */
package velrato.coach.clubmember.product;

import club.milalin.ClubMilaLin;
import velrato.coach.clubmember.product.ClubMemberProductPresenter.ClubMemberProductView;

import java.util.Comparator;
import java.util.List;

import kotlin.Unit;
import kotlin.collections.CollectionsKt;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;
import kotlin.jvm.internal.StringCompanionObject;
import kotlin.text.StringsKt;

public final class ClubMembersLoadedHandler extends Lambda<Unit> implements Function1<List<? extends ClubMilaLin>, Unit> {
    public final ClubMemberProductPresenter presenter;

    public ClubMembersLoadedHandler(ClubMemberProductPresenter presenter) {
        super(1);
        this.presenter = presenter;
    }

    public Unit invoke(List<? extends ClubMilaLin> credits) {
        // A null list throws NullPointerException before the presenter is changed.
        Intrinsics.checkNotNullParameter(credits, "it");
        this.presenter.clients = (List<ClubMilaLin>) credits;
        Comparator comparator = StringsKt.getCASE_INSENSITIVE_ORDER(StringCompanionObject.INSTANCE);
        // The unsorted list is stored first and then replaced by a new sorted copy from
        // sortedWith. For names "yoga", "Boxing" and "aqua", the order becomes aqua, Boxing, yoga,
        // and items with equal names keep their incoming order.
        presenter.clients = CollectionsKt.sortedWith((List<ClubMilaLin>) credits, new ClubProductComparator<ClubMilaLin>(comparator));
        List<ClubMilaLin> sortedCredits = this.presenter.clients;
        if (sortedCredits != null) {

            ClubMemberProductView view = this.presenter.view;
            if (view == null) {
                Intrinsics.throwUninitializedPropertyAccessException("view");
            }

            view.showClients(sortedCredits);
        }

        return Unit.INSTANCE;
    }
}
