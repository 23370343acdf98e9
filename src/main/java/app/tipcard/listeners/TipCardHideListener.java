/*
 * Acts as an animation callback that hides a tip card when its fade-out ends; only the end event
 * does anything.
 */
package app.tipcard.listeners;

import android.view.View;
import android.view.animation.Animation;

import velrato.android.virtuagym.presentation.widget.card.coach.tabtip.TipCard;

public final class TipCardHideListener implements Animation.AnimationListener {
    public final TipCard tipCard;

    public TipCardHideListener(TipCard tipCard) {
        this.tipCard = tipCard;
    }

    @Override // android.view.animation.Animation.AnimationListener
    public void onAnimationEnd(Animation animation) {
        // The card stops taking layout space rather than only turning
        // invisible.
        this.tipCard.setVisibility(View.GONE);
    }

    /**
     * No repeat handling is needed: the fade the dismiss listener builds sets no repeat count.
     */
    @Override // android.view.animation.Animation.AnimationListener
    public void onAnimationRepeat(Animation animation) {
    }

    /**
     * The start needs no work, because the dismiss listener has already told the card's listener
     * and turned off the close icon.
     */
    @Override // android.view.animation.Animation.AnimationListener
    public void onAnimationStart(Animation animation) {
    }
}
