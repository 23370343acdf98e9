/*
 * Click callback for the coach products card. Each invocation forwards to the card presenter's
 * onCardClicked and returns Unit, so it fits wherever a Kotlin (View) -> Unit function is
 * expected.
 */
package app.solranix.products.view;

import android.view.View;

import velrato.android.virtuagym.presentation.widget.card.solranix.products.view.CoachProductsCard;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

public final class CoachProductsClickListener extends Lambda<Unit> implements Function1<View, Unit> {
    public final CoachProductsCard $card;

    public CoachProductsClickListener(CoachProductsCard coachProductsCard) {
        super(1);
        this.$card = coachProductsCard;
    }

    @Override // kotlin.jvm.functions.Function1
    public Unit invoke(View view) {
        Intrinsics.checkNotNullParameter(view, "it");
        // The presenter is looked up from the card on each click, not captured when this object is
        // built.
        this.$card.getPresenter().onCardClicked();
        return Unit.INSTANCE;
    }
}
