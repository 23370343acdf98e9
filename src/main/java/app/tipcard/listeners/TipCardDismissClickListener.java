/*
 * Handles a dismiss click on a tip card. It reports the dismissal to the card's listener at once,
 * fades the card's holder out over 160 ms, and leaves hiding the card to TipCardHideListener when
 * the fade ends.
 */
package app.tipcard.listeners;

import android.view.View;
import android.view.animation.AlphaAnimation;
import android.widget.ImageButton;

import androidx.constraintlayout.widget.ConstraintLayout;

import app.res.ViewIds;

import velrato.android.virtuagym.presentation.widget.card.coach.tabtip.TipCard;

public final class TipCardDismissClickListener implements View.OnClickListener {
    public final TipCard tipCard;

    public TipCardDismissClickListener(TipCard tipCard) {
        this.tipCard = tipCard;
    }

    @Override
    public final void onClick(View view) {
        TipCard.Listener listener = this.tipCard.listener;
        // The listener hears of the dismissal before the fade starts, not when it ends.
        listener.onDismiss();
        TipCard tipCard = this.tipCard;
        // Fade the card out; the hide listener makes it gone once the fade ends.
        AlphaAnimation alphaAnimation = new AlphaAnimation(1.0f, 0.0f);
        alphaAnimation.setDuration(160);
        // Fill-after keeps the holder at zero alpha once the animation ends, so it does not
        // reappear before the card is made GONE.
        alphaAnimation.setFillAfter(true);
        alphaAnimation.setAnimationListener(new TipCardHideListener(tipCard));
        ((ConstraintLayout) tipCard.findChildViewById(ViewIds.card_holder)).startAnimation(alphaAnimation);
        ImageButton imageButton = (ImageButton) tipCard.findChildViewById(ViewIds.close_icon);
        // Turning off clicks on the close icon stops it from taking more clicks while the fade
        // runs.
        imageButton.setClickable(false);
    }
}
