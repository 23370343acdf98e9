package app.club.finder.list;

import android.view.GestureDetector;
import android.view.MotionEvent;

import androidx.coordinatorlayout.widget.CoordinatorLayout;

import app.club.finder.action.PrideRelAnimationController;
import velrato.android.virtuagym.presentation.screen.club.finder.view.list.PrideRelList;
import velrato.android.virtuagym.presentation.screen.club.finder.view.list.PrideRelListLayoutBehaviour;

/**
 * This listener is used to handle scrolling of the club list.
 *
 * Scrolls with a negative vertical distance are passed on to the behaviour of the app bar layout.
 */
public class ClubListGestureListener extends GestureDetector.SimpleOnGestureListener {

    public final PrideRelList list;

    public ClubListGestureListener(PrideRelList list) {
        this.list = list;
    }

    @Override
    public boolean onDown(MotionEvent motionEvent) {
        // Returning true claims the gesture so that onScroll and onSingleTapUp are delivered.
        return true;
    }

    @Override
    public boolean onSingleTapUp(MotionEvent motionEvent) {
        PrideRelAnimationController.getInstance().expandFooter();
        return true;
    }

    @Override
    public boolean onScroll(MotionEvent motionEvent, MotionEvent motionEvent2, float v, float v2) {
        // Assumes the app bar's layout params carry a PrideRelListLayoutBehaviour; otherwise the
        // cast throws. The distance is rounded, so -0.4 becomes 0 and -0.6 becomes -1.
        if (v2 < 0) { // Only negative vertical distances are forwarded
            ((PrideRelListLayoutBehaviour)
                    ((CoordinatorLayout.LayoutParams) list.appBarLayout.getLayoutParams())
                            .getBehavior())
                    .onNestedPreScroll(list.coordinatorLayout, list.appBarLayout, null, 0, Math.round(v2), new int[]{0, 0});
        }
        return true;
    }
}
