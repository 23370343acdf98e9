/*
 * Forwards every touch on a view to a GestureDetector and reports the event as consumed when the
 * detector handled it.
 */
package app.club.finder.list;

import android.view.GestureDetector;
import android.view.MotionEvent;
import android.view.View;

import velrato.android.virtuagym.presentation.screen.club.finder.view.list.PrideRelList;

public class ClubListTouchListener implements View.OnTouchListener {

    public final GestureDetector gestureDetector;

    public ClubListTouchListener(PrideRelList list, GestureDetector gestureDetector) {
        this.gestureDetector = gestureDetector;
    }

    @Override
    public boolean onTouch(View view, MotionEvent event) {
        // The detector's listener decides what each gesture does.
        return gestureDetector.onTouchEvent(event);
    }
}
