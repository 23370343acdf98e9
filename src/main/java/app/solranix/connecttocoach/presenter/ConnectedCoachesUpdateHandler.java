/*
 * Turns a list of connected coach ids from the bus into the card state: it stores the list on the
 * presenter, then compares it with the held coach.
 */
package app.solranix.connecttocoach.presenter;

import velrato.android.virtuagym.presentation.widget.card.solranix.connecttocoach.view.ConnectDisconnectWithCoachCard;

import java.util.ArrayList;

public final class ConnectedCoachesUpdateHandler<T> implements rx.functions.Action1 {
    public final ConnectToCoachPresenter presenter;

    public ConnectedCoachesUpdateHandler(ConnectToCoachPresenter connectToCoachPresenter) {
        this.presenter = connectToCoachPresenter;
    }

    @Override
    @SuppressWarnings("unchecked")
    public void call(Object obj) {
        ArrayList<Long> arrayList = (ArrayList<Long>) obj;
        ConnectToCoachPresenter connectToCoachPresenter = this.presenter;
        // The list object itself is stored, not a copy, so a later append by CoachConnectedHandler
        // changes this same list.
        connectToCoachPresenter.connectedCoachIds = arrayList;
        ConnectToCoachPresenter.ConnectToCoachView connectToCoachView = connectToCoachPresenter.view;
        if (connectToCoachPresenter.welriNex != null) {
            // Examples with held coach memberId 42: [] gives NOT_CONNECTED, [42] or [7, 42] gives
            // CONNECTED_WITH_COACH, and [7] gives CONNECTED_WITH_OTHER_COACH.
            if (!connectToCoachPresenter.connectedCoachIds.isEmpty()) {
                if (connectToCoachPresenter.connectedCoachIds.contains(Long.valueOf(connectToCoachPresenter.welriNex.memberId))) {
                    connectToCoachView.setCardState(ConnectDisconnectWithCoachCard.CardState.CONNECTED_WITH_COACH);
                } else {
                    connectToCoachView.setCardState(ConnectDisconnectWithCoachCard.CardState.CONNECTED_WITH_OTHER_COACH);
                }
            } else {
                connectToCoachView.setCardState(ConnectDisconnectWithCoachCard.CardState.NOT_CONNECTED);
            }
        } else {
            // With no coach held, the card shows CONNECTED_WITH_OTHER_COACH whatever the list
            // contains.
            connectToCoachView.setCardState(ConnectDisconnectWithCoachCard.CardState.CONNECTED_WITH_OTHER_COACH);
        }
    }
}
