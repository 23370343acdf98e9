package photoview.gesture;

import android.graphics.RectF;
import android.view.GestureDetector;
import android.view.MotionEvent;
import android.widget.ImageView;

/**
 * Handles double taps by stepping the zoom and single taps by reporting where the photo was hit.
 */
public class DefaultOnDoubleTapListener implements GestureDetector.OnDoubleTapListener {

    public PhotoViewAttacher attacher;

    /**
     * @param attacher PhotoViewAttacher to bind to
     */
    public DefaultOnDoubleTapListener(PhotoViewAttacher attacher) {
        this.attacher = attacher;
    }

    @Override
    public boolean onDoubleTap(MotionEvent ev) {
        if (attacher == null)
            return false;

        try {
            float scale = attacher.getScale();
            float x = ev.getX();
            float y = ev.getY();

            // Zoom steps: below min goes to min, from min up to mid goes to mid, from mid up to
            // max goes to max, and max or above goes back to min. With min 1, mid 2 and max 3,
            // scale 1.5 goes to 2, 2.5 goes to 3, and 3 goes to 1.
            if (scale < attacher.minScale) {
                attacher.setScale(attacher.minScale, x, y, true);
            } else if (scale >= attacher.minScale && scale < attacher.midScale) {
                attacher.setScale(attacher.midScale, x, y, true);
            } else if (scale < attacher.maxScale) {
                attacher.setScale(attacher.maxScale, x, y, true);
            } else {
                attacher.setScale(attacher.minScale, x, y, true);
            }
        } catch (ArrayIndexOutOfBoundsException e) {
            // Ignored
        }

        // Reported as handled even when the exception above was swallowed.
        return true;
    }

    @Override
    public boolean onDoubleTapEvent(MotionEvent ev) {
        // Wait for the confirmed onDoubleTap() instead
        return false;
    }

    @Override
    public boolean onSingleTapConfirmed(MotionEvent ev) {
        if (attacher == null)
            return false;

        ImageView imageView = attacher.getImageView();

        if (null != attacher.onViewTapListener) {
            final RectF displayRect = attacher.getDisplayRect();

            if (null != displayRect) {
                final float x = ev.getX(), y = ev.getY();

                // Check to see if the user tapped on the photo
                if (displayRect.contains(x, y)) {

                    // Fractions of the displayed photo, from 0 to 1. With left 100, width 400 and
                    // a tap at x 300, xResult is 0.5.
                    float xResult = (x - displayRect.left)
                            / displayRect.width();
                    float yResult = (y - displayRect.top)
                            / displayRect.height();

                    attacher.onViewTapListener.onViewTap(imageView, xResult, yResult);
                    // A tap inside the photo stops here, so onPhotoTapListener is not called for
                    // it.
                    return true;
                } else {
                    attacher.onViewTapListener.onOutsidePhotoTap();
                }
            }
        }
        if (null != attacher.onPhotoTapListener) {
            // Receives raw view coordinates, not fractions, and the tap is still reported as
            // unhandled.
            attacher.onPhotoTapListener.onPhotoTap(imageView, ev.getX(), ev.getY());
        }
        return false;
    }

}
