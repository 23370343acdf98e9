/*
 * Records the last touch action and the vertical direction of scroll gestures in public fields
 * that other code reads.
 */
package app.club.finder.gesture;

import android.view.GestureDetector;
import android.view.MotionEvent;

import app.club.finder.action.PrideRelBus;

public class ScrollGestureListener extends GestureDetector.SimpleOnGestureListener {

    public int action;
    public int scrollDirection;
    public PrideRelBus scrollState = new PrideRelBus();

    @Override
    public boolean onDown(MotionEvent motionEvent) {
        action = motionEvent.getAction();
        return true;
    }

    @Override
    public boolean onScroll(MotionEvent motionEvent, MotionEvent motionEvent2, float v, float v2) {
        action = motionEvent2.getAction();

        // v2 is the vertical scroll distance. A negative value gives 0 and a positive value gives
        // 1, while zero leaves the previous direction in place.
        if (v2 < 0) {
            scrollDirection = 0;
        } else if (v2 > 0) {
            scrollDirection = 1;
        }
        return true;
    }
}
