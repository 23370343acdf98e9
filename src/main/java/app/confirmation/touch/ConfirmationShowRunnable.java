/*
 * Slides a confirmation into view, fading it in as it moves from its start position to its resting
 * position.
 */
package app.confirmation.touch;

import android.view.ViewPropertyAnimator;
import android.widget.TextView;

import velrato.android.virtuagym.presentation.widget.confirmation.view.ConfirmationView;

import app.res.ViewIds;

import kotlin.jvm.internal.Intrinsics;

public final class ConfirmationShowRunnable implements Runnable {

    public ConfirmationShowRunnable(ConfirmationView view) {
        this.view = view;
    }

    @Override
    public final void run() {
        TextView confirmation = (TextView) view.findViewCached(ViewIds.confirmation);
        Intrinsics.checkNotNullExpressionValue(confirmation, "confirmation");
        // Makes the confirmation clickable so it can take touches during and after the animation.
        confirmation.setClickable(true);
        // Starts fully transparent at the start position so the animation always begins from the
        // same state.
        confirmation.setAlpha(0.0F);
        confirmation.setY(ConfirmationView.getStartPositionY(view));

        TextView confirmation_ = (TextView) view.findViewCached(ViewIds.confirmation);
        // Targets full opacity and the resting y together, so fade and slide run at once.
        ViewPropertyAnimator confirmationAnimate = confirmation_.animate()
                .alpha(1f)
                .y(ConfirmationView.getConfirmationPositionY(view));
        Intrinsics.checkNotNullExpressionValue(confirmationAnimate, "confirmation.animate()\n \u2026tConfirmationPositionY())");
        // 200 ms; a ViewPropertyAnimator starts by itself on the next frame, so no start() call is
        // needed.
        confirmationAnimate.setDuration(200L);
    }

    public final ConfirmationView view;
}
