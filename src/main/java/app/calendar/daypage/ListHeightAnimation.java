/*
 * Animation that shrinks the fragment's list from a fixed start height by the target view's
 * measured height as the animation runs.
 */
package app.calendar.daypage;

import android.view.View;
import android.view.animation.Animation;
import android.view.animation.Transformation;
import androidx.recyclerview.widget.RecyclerView;
import app.res.ViewIds;

public final class ListHeightAnimation extends Animation {
    public final DayPageFragment diary;
    public final int height;
    public final View targetView;

    public ListHeightAnimation(DayPageFragment diary, int height, View targetView) {
        super();
        this.diary = diary;
        this.height = height;
        this.targetView = targetView;
    }

    /**
     * Height is the start height minus the interpolated share of the target's height, e.g. start
     * 800, target 200, time 0.5 gives 700; requestLayout makes the list re-measure on each frame.
     */
    @Override
    public void applyTransformation(float interpolatedTime, Transformation t) {
        ((RecyclerView) diary.requireView().findViewById(ViewIds.list)).getLayoutParams().height = height
                - (int) (targetView.getMeasuredHeight() * interpolatedTime);
        ((RecyclerView) diary.requireView().findViewById(ViewIds.list)).requestLayout();
    }

    /**
     * Returning true tells the animation framework that the view's bounds change while it runs.
     */
    @Override
    public boolean willChangeBounds() {
        return true;
    }
}
