package app.progress.detail.touch;

import android.view.MotionEvent;

//listener for touch events on graphs
public interface GraphTouchListener {
    void onGraphDragEnded();

    void onGraphTouchCancelled();

    /**
     * Called with the raw touch event; the x position is what picks the nearest graph entry.
     */
    void onGraphTouched(MotionEvent motionEvent);
}
