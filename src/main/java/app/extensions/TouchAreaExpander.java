/*
 * Runnable that enlarges a view's touchable area by one keyline on every side and registers that
 * area as a touch delegate on another view.
 */
package app.extensions;

import android.graphics.Rect;
import android.view.TouchDelegate;
import android.view.View;

import res.DimenIds;

public final class TouchAreaExpander implements Runnable {
    public final View $this_expandTouchArea;
    public final View $dest;

    public TouchAreaExpander(View view, View view2) {
        this.$this_expandTouchArea = view;
        this.$dest = view2;
    }

    @Override
    public final void run() {
        Rect rect = new Rect();
        // getHitRect gives bounds in the parent's coordinates and is zero-sized before layout, so
        // this must run after layout, and the delegate rect matches only when the destination is
        // that parent.
        this.$this_expandTouchArea.getHitRect(rect);
        int dimensionPixelSize = this.$this_expandTouchArea.getResources().getDimensionPixelSize(DimenIds.keyline1);
        rect.top -= dimensionPixelSize;
        rect.left -= dimensionPixelSize;
        rect.right += dimensionPixelSize;
        rect.bottom += dimensionPixelSize;
        TouchDelegate touchDelegate = new TouchDelegate(rect, this.$this_expandTouchArea);
        this.$dest.setTouchDelegate(touchDelegate);
    }
}
