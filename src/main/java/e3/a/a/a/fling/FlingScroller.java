/*
 * Adapts an OverScroller to ScrollerBase. Position queries, fling and finish control all go to one
 * OverScroller created from the context. The scroller field is shared with subclasses, which add
 * calls on the same instance.
 */
package e3.a.a.a.fling;

import android.annotation.TargetApi;
import android.content.Context;
import android.widget.OverScroller;

@TargetApi(9)
public class FlingScroller extends ScrollerBase {

    public final OverScroller scroller;

    public FlingScroller(Context context) {
        scroller = new OverScroller(context);
    }

    @Override
    public int getCurrentX() {
        return scroller.getCurrX();
    }

    @Override
    public int getCurrentY() {
        return scroller.getCurrY();
    }

    @Override
    public void fling(int startX, int startY, int velocityX, int velocityY, int minX,
            int maxX, int minY, int maxY, int overX, int overY) {
        // Arguments are passed in the same order; overX and overY are the overscroll range allowed
        // beyond the min and max bounds.
        scroller.fling(startX, startY, velocityX, velocityY, minX, maxX, minY,
                maxY, overX, overY);
    }

    @Override
    public void forceFinished(boolean finished) {
        // Stops or resumes the animation state without moving the current position.
        scroller.forceFinished(finished);
    }

    @Override
    public boolean isFinished() {
        return scroller.isFinished();
    }

}
