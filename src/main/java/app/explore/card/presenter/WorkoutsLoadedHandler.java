/*
 * Renders a loaded list of workout previews on the explore card. A non-empty list is shown as
 * cards and then loading is hidden. An empty list only hides loading and never calls showCards.
 */
package app.explore.card.presenter;

import app.workout.list.item.WorkoutPreviewListItem;

import java.util.List;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import o1.v.c.Intrinsics;
import kotlin.jvm.internal.Lambda;

public final class WorkoutsLoadedHandler extends Lambda<Unit> implements Function1<List<? extends WorkoutPreviewListItem>, Unit> {
    public final CardPresenter presenter;

    @Override
    public Unit invoke(List<? extends WorkoutPreviewListItem> obj) {
        List list = (List) obj;
        Intrinsics.e(list, "it");
        // Example: three items give showCards with those three, then hideLoading. Zero items skip
        // showCards and go straight to hideLoading.
        if (!list.isEmpty()) {
            // The view is read again before each call, each read with its own null check. A view
            // that is not attached ends in throw null at whichever read comes first.
            CardPresenter.CardView cardView = this.presenter.view;
            if (cardView != null) {
                cardView.showCards(list);
                CardPresenter.CardView cardView2 = this.presenter.view;
                if (cardView2 != null) {
                    // After cards are shown, the loading indicator is hidden, as in the
                    // empty branch.
                    cardView2.hideLoading();
                } else {
                    Intrinsics.m("view");
                    throw null;
                }
            } else {
                Intrinsics.m("view");
                throw null;
            }
        } else {
            CardPresenter.CardView cardView3 = this.presenter.view;
            if (cardView3 != null) {
                cardView3.hideLoading();
            } else {
                Intrinsics.m("view");
                throw null;
            }
        }
        return Unit.INSTANCE;
    }

    public WorkoutsLoadedHandler(CardPresenter cardPresenter) {
        super(1);
        this.presenter = cardPresenter;
    }
}
