/*
 * Forwards upgrade requests for the Mindvibe card to the card's navigator, passing the translation
 * of the requested message type as the result.
 */
package app.card.mindvibe.actions;

import app.ui.becomepro.BecomeProHelper.BecomeProListener;
import app.ui.becomepro.BecomeProHelper.BecomeProMessageType;

import velrato.android.virtuagym.presentation.widget.card.explore.mindvibe.MindvibeCard;

import o1.v.c.Intrinsics;

public final class MindvibeCardActions implements BecomeProListener  {
    public final MindvibeCard card;

    public MindvibeCardActions(MindvibeCard card) {
        this.card = card;
    }

    @Override
    public void onUpgradeRequested(BecomeProMessageType messageType) {
        Intrinsics.e(messageType, "messageType");
        card.getNavigator().onResult(messageType.getTranslation());
    }
}
