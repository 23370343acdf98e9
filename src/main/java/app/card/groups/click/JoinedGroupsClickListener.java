/*
 * Click listener for the joined-groups card that asks the card's navigator to open the group
 * overview on any click, ignoring the clicked view.
 */
package app.card.groups.click;

import android.view.View;

import velrato.android.virtuagym.presentation.widget.card.group.JoinedGroupsCard;

public final class JoinedGroupsClickListener implements View.OnClickListener {
    public final JoinedGroupsCard card;

    @Override
    public final void onClick(View it) {
        card.getNavigator().openGroupOverview();
    }

    public JoinedGroupsClickListener(JoinedGroupsCard card) {
        this.card = card;
    }
}
