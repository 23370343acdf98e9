/*
 * On a load error for the explore card, only hides the card's loading indicator. No error state is
 * shown, and the throwable is not inspected. The presenter's view must be attached, or the call
 * ends in throw null.
 */
package app.explore.card.presenter;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import o1.v.c.Intrinsics;
import kotlin.jvm.internal.Lambda;

public final class ProfileLoadErrorHandler extends Lambda<Unit> implements Function1<Throwable, Unit> {
    public final CardPresenter presenter;

    @Override
    public Unit invoke(Throwable obj) {
        Intrinsics.e((Throwable) obj, "it");
        CardPresenter.CardView cardView = this.presenter.view;
        if (cardView != null) {
            cardView.hideLoading();
            return Unit.INSTANCE;
        }
        Intrinsics.m("view");
        throw null;
    }

    public ProfileLoadErrorHandler(CardPresenter cardPresenter) {
        super(1);
        this.presenter = cardPresenter;
    }
}
