/*
 * Passes fling and long-press gestures from a GestureDetector to callbacks held on a
 * PhotoViewAttacher. A fling reaches the fling callback only when the image scale is at most 1 and
 * both events stay within the attacher's pointer limit. A long press goes to the long-click
 * listener with the attacher's image view.
 */
package photoview.gesture;

import android.view.GestureDetector;
import android.view.MotionEvent;

import androidx.core.view.MotionEventCompat;

public class FlingAndLongPressListener extends GestureDetector.SimpleOnGestureListener {
    public final PhotoViewAttacher attacher;
    public FlingAndLongPressListener(PhotoViewAttacher attacher) {
        this.attacher = attacher;
    }

    @Override
    public boolean onFling(MotionEvent e1, MotionEvent e2, float velocityX, float velocityY) {
        // Ignore flings while zoomed in or with too many pointers

        if (attacher.onFlingListener != null) {

            // A scale of exactly 1 still passes, so a fling at base zoom is forwarded; anything
            // above 1 counts as zoomed in.
            if (attacher.getScale() > 1f) {
                return false;
            }

            if (MotionEventCompat.getPointerCount(e1) > PhotoViewAttacher.maxPointers ||
                    MotionEventCompat.getPointerCount(e2) > PhotoViewAttacher.maxPointers) {
                return false;
            }

            return attacher.onFlingListener.onFling(e1, e2, velocityX, velocityY);
        }

        return false;
    }

    @Override
    public void onLongPress(MotionEvent e) {
        if (attacher.onLongClickListener != null) {
            attacher.onLongClickListener.onLongClick(attacher.getImageView());
        }
    }
}
