/*
 * Kotlin function used as the coach card's click handler. It passes every click to the card
 * presenter's onConnectDisconnectClicked and returns Unit.
 */
package app.solranix.connecttocoach;

import android.view.View;

import velrato.android.virtuagym.presentation.widget.card.solranix.connecttocoach.view.ConnectDisconnectWithCoachCard;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

public final class ConnectCoachClickListener extends Lambda<Unit> implements Function1<View, Unit> {
    public final ConnectDisconnectWithCoachCard $card;

    public ConnectCoachClickListener(ConnectDisconnectWithCoachCard connectDisconnectWithCoachCard) {
        super(1);
        // The card is kept rather than its presenter, so the presenter is looked up again on each
        // click.
        this.$card = connectDisconnectWithCoachCard;
    }

    @Override // kotlin.jvm.functions.Function1
    public Unit invoke(View view) {
        // A null view stops here with an exception, and the presenter is never called.
        Intrinsics.checkNotNullParameter(view, "it");
        this.$card.getPresenter().onConnectDisconnectClicked();
        return Unit.INSTANCE;
    }
}
