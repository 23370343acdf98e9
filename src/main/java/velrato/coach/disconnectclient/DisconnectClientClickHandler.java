/*
 * Handles a click on the disconnect-client card by checking connectivity through the card's
 * presenter and showing either the error state or the empty state. It only switches the view and
 * makes no request here. A missing networkDetector or view throws
 * UninitializedPropertyAccessException naming that field.
 */
package velrato.coach.disconnectclient;

import android.view.View;

import app.network.NetworkDetector;
import velrato.android.virtuagym.presentation.widget.card.coach.disconnectclient.view.DisconnectClientCard;
import app.coach.disconnect.DisconnectClientPresenter;
import app.coach.disconnect.DisconnectClientPresenter.DisconnectClientView;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

public final class DisconnectClientClickHandler extends Lambda<Unit> implements Function1<View, Unit>  {
    public final DisconnectClientCard card;
    public DisconnectClientClickHandler(DisconnectClientCard card) {
        super(1);
        this.card = card;
    }
    public Unit invoke(View it) {
        // A null View argument throws NullPointerException before the presenter is read.
        Intrinsics.checkNotNullParameter(it, "it");
        DisconnectClientPresenter presenter = this.card.getPresenter();
        NetworkDetector networkDetector = presenter.networkDetector;
        if (networkDetector == null) {
            Intrinsics.throwUninitializedPropertyAccessException("networkDetector");
        }
        // When the device is offline the view shows an error, and when it is connected the view
        // shows the empty state.
        if (!networkDetector.isConnected()) {
            DisconnectClientView errorView = presenter.view;
            if (errorView == null) {
                Intrinsics.throwUninitializedPropertyAccessException("view");
            }
            errorView.showError();
        } else {
            DisconnectClientView view = presenter.view;
            if (view == null) {
                Intrinsics.throwUninitializedPropertyAccessException("view");
            }
            view.showEmptyState();
        }
        return Unit.INSTANCE;
    }
}
