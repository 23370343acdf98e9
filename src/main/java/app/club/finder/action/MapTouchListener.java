/*
 * Forwards each touch on the map view to a tap gesture detector and returns its result, which
 * tells Android whether the touch was consumed.
 */
package app.club.finder.action;

import android.view.MotionEvent;
import android.view.View;

public final class MapTouchListener implements View.OnTouchListener {
    public final TapGestureDetector gestureDetector;

    public MapTouchListener(TapGestureDetector tapGestureDetector) {
        this.gestureDetector = tapGestureDetector;
    }

    @Override
    public final boolean onTouch(View view, MotionEvent motionEvent) {
        return this.gestureDetector.onTouchEvent(motionEvent);
    }
}
