package ui.confetti;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;
import android.widget.ImageView;

/**
 * Ends one confetti piece: when its fall animation ends (or is cancelled) the piece is removed
 * from the confetti view, so finished pieces do not pile up as invisible children.
 */
public final class ConfettiAnimationListener extends AnimatorListenerAdapter {
    public final ConfettiView confettiView;
    public final ImageView piece;

    public ConfettiAnimationListener(ConfettiView confettiView, ImageView piece) {
        this.confettiView = confettiView;
        this.piece = piece;
    }

    @Override
    public void onAnimationEnd(Animator animation) {
        // Posted: removing a child from inside its own animation callback can disturb the drawing pass.
        confettiView.post(new Runnable() {
            @Override
            public void run() {
                confettiView.removeView(piece);
            }
        });
    }
}
