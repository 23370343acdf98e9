/*
 * Animator listener that resets the fragment's sparkles image to 30% scale on both axes when an
 * animation starts, and runs the supplied callback when it ends.
 */
package app.activity.player.listeners;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;
import android.widget.ImageView;

import app.res.ViewIds;
import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Intrinsics;

public final class AnimationEndListener extends AnimatorListenerAdapter {
    public final Function0<Unit> onEnd;
    public final ActivityPlayerPageFragment view;

    public AnimationEndListener(ActivityPlayerPageFragment activityPlayerPageFragment, Function0<Unit> function0) {
        this.view = activityPlayerPageFragment;
        this.onEnd = function0;
    }

    @Override
    public void onAnimationEnd(Animator animator) {
        // Runs on every end, including an end caused by cancelling the animation.
        this.onEnd.invoke();
    }

    @Override
    public void onAnimationStart(Animator animator) {
        // The view is looked up again for each axis, and a missing sparkles view makes the null
        // check throw.
        ImageView imageView = (ImageView) this.view._$_findCachedViewById(ViewIds.sparkles);
        Intrinsics.checkNotNullExpressionValue(imageView, "sparkles");
        imageView.setScaleX(0.3f);
        ImageView imageView2 = (ImageView) this.view._$_findCachedViewById(ViewIds.sparkles);
        Intrinsics.checkNotNullExpressionValue(imageView2, "sparkles");
        imageView2.setScaleY(0.3f);
    }
}
