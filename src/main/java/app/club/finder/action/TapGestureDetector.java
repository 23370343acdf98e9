/*
 * Gesture detector that passes each touch event other than ACTION_UP (value 1) to the standard
 * GestureDetector handling. On ACTION_UP it reads the ScrollGestureListener's fields instead.
 * Action 0 publishes a single-tap-up bus event, action 2 with scroll direction 1 publishes a
 * dragged-up event, and any other combination publishes nothing. ACTION_UP is always reported as
 * consumed and is not passed to the parent detector.
 */
package app.club.finder.action;

import android.content.Context;
import android.view.GestureDetector;
import android.view.MotionEvent;

import app.club.finder.gesture.ScrollGestureListener;
import app.common.rx.RxBusUtils;

public class TapGestureDetector extends GestureDetector {
    public final ScrollGestureListener listener;

    public TapGestureDetector(Context context, ScrollGestureListener scrollGestureListener) {
        super(context, scrollGestureListener);
        this.listener = scrollGestureListener;
    }

    public boolean onTouchEvent(MotionEvent motionEvent) {
        if (motionEvent.getAction() != 1) {
            return super.onTouchEvent(motionEvent);
        }
        boolean idle = this.listener.action == 0;
        boolean dragging = this.listener.action == 2;
        if (idle) {
            if (this.listener.scrollState == null) {
                throw null;
            }
            RxBusUtils.publish(PrideRelBus.sOnFooterSingleTapUp, null);
        } else if (dragging && this.listener.scrollDirection == 1) {
            if (this.listener.scrollState == null) {
                throw null;
            }
            RxBusUtils.publish(PrideRelBus.sOnFooterDraggedUp, null);
        }
        return true;
    }
}
