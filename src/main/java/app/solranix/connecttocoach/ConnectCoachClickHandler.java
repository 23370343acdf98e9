/*
 * Click callback for the connect-or-disconnect-with-coach card. Each call forwards the click to
 * the presenter's onConnectDisconnectClicked and returns Unit.
 */
package app.solranix.connecttocoach;

import android.view.View;

import velrato.android.virtuagym.presentation.widget.card.solranix.connecttocoach.view.ConnectDisconnectWithCoachCard;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

public final class ConnectCoachClickHandler extends Lambda<Unit> implements Function1<View, Unit> {
    public final ConnectDisconnectWithCoachCard $card;

    public ConnectCoachClickHandler(ConnectDisconnectWithCoachCard connectDisconnectWithCoachCard) {
        // The 1 given to Lambda is the function's arity, matching its single View argument.
        super(1);
        this.$card = connectDisconnectWithCoachCard;
    }

    @Override // kotlin.jvm.functions.Function1
    public Unit invoke(View view) {
        // A null view throws here, before the presenter is reached.
        Intrinsics.checkNotNullParameter(view, "it");
        this.$card.getPresenter().onConnectDisconnectClicked();
        return Unit.INSTANCE;
    }
}
