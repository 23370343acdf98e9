/*
 * Tracks which pointer drives dragging during multi-touch. Each event updates the active pointer
 * id on down, pointer-up, up and cancel, and recomputes that pointer's index within the event. The
 * event then goes to the base handler. When the active pointer lifts, lastX and lastY move to the
 * remaining pointer. getActiveX and getActiveY read coordinates at the tracked index.
 */
package e3.a.a.a.gesture;

import android.annotation.TargetApi;
import android.content.Context;
import android.view.MotionEvent;

@TargetApi(5)
public class MultiPointerTouchHandler extends GestureHandlerBase {

    public MultiPointerTouchHandler(Context context) {
        super(context);
    }

    /**
     * -1 equals MotionEvent.INVALID_POINTER_ID and means no finger is active.
     */
    public int activePointerId = -1;
    /**
     * Index of the active pointer within the current event, recomputed on every event because
     * indices shift as fingers are added or lifted.
     */
    public int activePointerIndex = 0;

    @Override
    public float getActiveX(MotionEvent ev) {
        // An invalid index (for example -1 from findPointerIndex) makes getX throw, so this falls
        // back to the primary pointer.
        try {
            return ev.getX(activePointerIndex);
        } catch (Exception e) {
            return ev.getX();
        }
    }

    @Override
    public float getActiveY(MotionEvent ev) {
        try {
            return ev.getY(activePointerIndex);
        } catch (Exception e) {
            return ev.getY();
        }
    }

    @Override
    public boolean onTouchEvent(MotionEvent ev) {
        final int action = ev.getAction();
        switch (action & MotionEvent.ACTION_MASK) {
            case MotionEvent.ACTION_DOWN:
                activePointerId = ev.getPointerId(0);
                break;
            case MotionEvent.ACTION_POINTER_UP: {
                // Extracts the index of the lifted pointer from the action bits; for
                // ACTION_POINTER_UP on index 1 this yields 1.
                final int pointerIndex = (action & MotionEvent.ACTION_POINTER_INDEX_MASK)
                        >> MotionEvent.ACTION_POINTER_INDEX_SHIFT;

                final int pointerId = ev.getPointerId(pointerIndex);
                if (pointerId == activePointerId) {
                    // This was our active pointer going up. Choose a new
                    // active pointer and adjust accordingly.
                    final int newPointerIndex = pointerIndex == 0 ? 1 : 0;
                    activePointerId = ev.getPointerId(newPointerIndex);
                    // Resets the last position to the new pointer so the next move doesn't
                    // register a jump between fingers.
                    lastX = ev.getX(newPointerIndex);
                    lastY = ev.getY(newPointerIndex);
                }
                break;
            }
            case MotionEvent.ACTION_CANCEL:
            case MotionEvent.ACTION_UP:
                activePointerId = MotionEvent.INVALID_POINTER_ID;
                break;
        }
        
        // With no active pointer this looks up id 0; if that id is absent the result is -1, which
        // getActiveX and getActiveY absorb.
        activePointerIndex = ev.findPointerIndex(
                activePointerId != MotionEvent.INVALID_POINTER_ID ? activePointerId : 0);

        // IllegalArgumentException from the base handler is discarded, and the event is always
        // reported as consumed.
        try {
            super.onTouchEvent(ev);
        } catch (IllegalArgumentException e) {
        }
        return true;
    }

}
