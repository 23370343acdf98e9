/*
 * Custom app bar behaviour that lets a drag either pull the whole club list panel down or collapse
 * and expand the app bar in the normal way. onNestedPreScroll records a direction (0 when dy is
 * negative, 1 when dy is positive) and a state: 1 while it moves the coordinator layout's top
 * itself, 0 when it hands the scroll to the default behaviour. On release, onInterceptTouchEvent
 * claims the gesture only when the app bar or panel is between resting positions. onTouchEvent
 * then uses those two fields to fling the app bar or to move the panel through
 * PrideRelAnimationController.
 */
package velrato.android.virtuagym.presentation.screen.club.finder.view.list;

import android.animation.AnimatorSet;
import android.view.MotionEvent;
import android.view.View;

import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.recyclerview.widget.RecyclerView;

import com.google.android.material.appbar.AppBarLayout;

import velrato.android.virtuagym.pro.pft.R;

import app.club.finder.action.PrideRelAnimationController;
import app.club.finder.action.PrideRelState;

public class PrideRelListLayoutBehaviour extends AppBarLayout.Behavior {

    public RecyclerView recyclerView;

    public int scrollDirection;
    public int scrollState;

    @Override
    public boolean onInterceptTouchEvent(CoordinatorLayout parent, AppBarLayout child, MotionEvent ev) {
        AppBarLayout appBarLayout = (AppBarLayout) child;

        boolean interceptTouch;

        if (ev.getAction() == MotionEvent.ACTION_UP) {
            // With a 200-pixel app bar at top -80 and the layout at 0, neither flag holds, so the
            // release is intercepted and onTouchEvent settles the position.
            boolean isExpanded = parent.getTop() == 0 && appBarLayout.getTop() == 0;
            boolean isCollapsed = parent.getTop() == 0 && appBarLayout.getTop() == -appBarLayout.getHeight();

            interceptTouch = !isExpanded && !isCollapsed;
        } else {
            interceptTouch = super.onInterceptTouchEvent(parent, appBarLayout, ev);
        }

        return interceptTouch;
    }

    @Override
    public boolean onTouchEvent(CoordinatorLayout parent, AppBarLayout child, MotionEvent ev) {
        AppBarLayout appBarLayout = (AppBarLayout) child;

        PrideRelAnimationController prideRelAnimationController = PrideRelAnimationController.getInstance();

        switch (scrollState) {
            case 0:
                // activate fling state
                PrideRelState prideRelState = PrideRelState.getInstance();
                if (scrollDirection == 0) {
                    // For a 200-pixel app bar this is -(0.45 × 200 × 15) = -1350, while direction
                    // 1 below passes 90 with consumed set to true.
                    float velocity = -(0.45f * appBarLayout.getHeight() * 15);
                    onNestedFling(parent, appBarLayout, null, 0, velocity, false);
                    prideRelState.setState(2);
                } else if (scrollDirection == 1) {
                    float velocity = 0.45f * appBarLayout.getHeight();
                    onNestedFling(parent, appBarLayout, null, 0, velocity, true);
                    prideRelState.setState(1);
                }
                break;
            case 1:
                // activate animate to state
                if (scrollDirection == 0) {
                    prideRelAnimationController.expandFooter();
                } else if (scrollDirection == 1) {
                    AnimatorSet selectionAnimatorSet = new AnimatorSet();
                    // Animates the panel's top from its current position back to 0 over 400 ms.
                    // The controller's listener receives 2, the same value the fling branch stores
                    // for direction 0.
                    selectionAnimatorSet.setDuration(400L);
                    selectionAnimatorSet.play(prideRelAnimationController.listLayout.getToTopAnimator());
                    selectionAnimatorSet.addListener(prideRelAnimationController.new StateChangeListener(2));
                    selectionAnimatorSet.start();
                }
                break;
        }
        return super.onTouchEvent(parent, appBarLayout, ev);
    }

    @Override
    public void onNestedPreScroll(CoordinatorLayout coordinatorLayout, AppBarLayout child, View target, int dx, int dy, int[] consumed) {
        int originalTop = coordinatorLayout.getTop();
        int originalAppBarTop = child.getTop();

        if (recyclerView == null) {
            // The view is looked up on the first nested scroll because the coordinator layout
            // creates this behaviour without a view reference.
            recyclerView = coordinatorLayout.findViewById(R.id.club_calvoria_list);
        }

        // A dy of 0 keeps the previous direction.
        if (dy < 0) {
            scrollDirection = 0;
        } else if (dy > 0) {
            scrollDirection = 1;
        }

        boolean isScrolledDown = dy < 0 && originalAppBarTop == 0 && originalTop == 0;
        boolean isScrolledUp = coordinatorLayout.getTop() > 0;

        if (isScrolledDown || isScrolledUp) {
            // activate scroll state
            scrollState = 1;
            // With top 100 and dy 30 the new top is 70; with top 20 and dy 50 it is -30, which is
            // clamped to 0 so the panel never rises above its parent. Stopping the list keeps it
            // from scrolling at the same time.
            int newTop = coordinatorLayout.getTop()-dy;
            coordinatorLayout.setTop(newTop >= 0 ? newTop : 0);
            recyclerView.stopScroll();
        } else if (coordinatorLayout.getTop() == 0) {
            // reset state
            scrollState = 0;
            super.onNestedPreScroll(coordinatorLayout, child, target, dx, dy, consumed);
        }
    }

}
