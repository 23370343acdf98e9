/*
 * One-shot layout listener that waits for a row to be laid out, then plays the completion
 * animation if the item is marked changed, otherwise the checkmark-hide animation.
 */
package app.activity.list.holder;

import android.view.View;
import android.view.ViewTreeObserver;

import app.res.R;
import o1.v.c.Intrinsics;

public final class GlobalLayoutListener implements ViewTreeObserver.OnGlobalLayoutListener {

    public final ActivityViewHolder holder;

    public GlobalLayoutListener(ActivityViewHolder holder) {
        this.holder = holder;
    }

    @Override
    public void onGlobalLayout() {
        View itemView = this.holder.itemView;
        Intrinsics.d(itemView, "itemView");
        // Unregisters before animating so later layout passes don't replay the animation.
        itemView.findViewById(R.id.green_background).getViewTreeObserver().removeOnGlobalLayoutListener(this);
        // An IllegalStateException while reading the item or starting an animation is discarded,
        // leaving the row unanimated.
        try {
            if (holder.getItem().getChanged()) {
                ActivityViewHolder.playCompletionAnimation(holder);
            } else {
                ActivityViewHolder.playCheckmarkHideAnimation(holder);
            }
        } catch (IllegalStateException ignore) {
        }
    }
}
