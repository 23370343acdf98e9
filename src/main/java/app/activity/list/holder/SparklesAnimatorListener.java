/*
 * Listener for a row's sparkle animation: at start it shrinks the sparkles image, and at end it
 * refreshes the holder's done checkmark.
 */
package app.activity.list.holder;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;
import android.view.View;
import android.widget.ImageView;

import app.res.R;
import o1.v.c.Intrinsics;

public final class SparklesAnimatorListener extends AnimatorListenerAdapter {

    public final ActivityViewHolder holder;

    public SparklesAnimatorListener(ActivityViewHolder holder) {
        this.holder = holder;
    }

    @Override
    public void onAnimationEnd(Animator animation) {
        this.holder.updateDoneCheckmark();
    }

    @Override
    public void onAnimationStart(Animator animation) {
        // Both axes are set to 0.3, so the sparkles start at 30% of their size whatever scale an
        // earlier run left; the image is looked up again for each axis.
        View itemView = this.holder.itemView;
        Intrinsics.d(itemView, "itemView");
        ImageView sparkles = (ImageView) itemView.findViewById(R.id.sparkles);
        Intrinsics.d(sparkles, "itemView.sparkles");
        sparkles.setScaleX(0.3f);
        itemView = this.holder.itemView;
        Intrinsics.d(itemView, "itemView");
        sparkles = (ImageView) itemView.findViewById(R.id.sparkles);
        Intrinsics.d(sparkles, "itemView.sparkles");
        sparkles.setScaleY(0.3f);
    }
}
