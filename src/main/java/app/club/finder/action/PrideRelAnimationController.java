/*
 * Coordinates the club finder screen's animations over the activity, list layout, fab container
 * and two footer views. Each method builds a 400 ms AnimatorSet, and a StateChangeListener writes
 * the resulting state into the PrideRelState singleton only when that set ends. applyCurrentState
 * reads the current and previous state to choose what to run, and expandFooter, showFooter and
 * restoreLayout end in state 4, 3 and 2. The view fields are public and are not assigned in this
 * class, so they must be set before any of these methods runs. One shared instance is created
 * lazily by getInstance and reused afterwards.
 */
package app.club.finder.action;

import android.animation.Animator;
import android.animation.AnimatorSet;
import android.view.View;

import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.recyclerview.widget.RecyclerView;

import com.google.android.material.appbar.AppBarLayout;

import android.animation.AnimatorListenerAdapter;
import velrato.android.virtuagym.presentation.screen.club.finder.view.PrideRelActivity;
import velrato.android.virtuagym.presentation.screen.club.finder.view.fab.PrideRelFabContainer;
import velrato.android.virtuagym.presentation.screen.club.finder.view.footer.PrideRelFooterContainer;
import velrato.android.virtuagym.presentation.screen.club.finder.view.list.PrideRelListCoordinatorLayout;
import velrato.android.virtuagym.presentation.screen.club.finder.view.list.PrideRelListLayoutBehaviour;
import velrato.android.virtuagym.pro.pft.R;

public class PrideRelAnimationController {
    /**
     * Scales the synthetic app bar fling. The velocity is -(app bar height × 0.45 × 15), so an app
     * bar 200 px high gives a y velocity of -1350.
     */
    public static final float INITIAL_FLING_STRENGTH = 15.0f;
    public static PrideRelAnimationController instance;
    /**
     * Milliseconds given to createDurationAnimatorSet here and in the runnables that drive this
     * controller.
     */
    public static final long animationDuration = 400;
    public PrideRelActivity activity;
    public PrideRelFabContainer fabContainer;
    public PrideRelFooterContainer footer;
    public PrideRelListCoordinatorLayout listLayout;
    /**
     * Used in place of footer when the activity has a selected club. showFooter slides it down
     * while the first footer slides up.
     */
    public PrideRelFooterContainer secondFooter;
    public velrato.android.virtuagym.presentation.screen.club.finder.view.header.PrideRelHeaderContainer header;

    /** Moves the shared state to the given value once the animation has finished. */
    public class StateChangeListener extends AnimatorListenerAdapter {
        /**
         * Value written to PrideRelState when the animation ends, not when it starts.
         */
        public int state;

        public StateChangeListener(int state) {
            this.state = state;
        }

        @Override
        public void onAnimationEnd(Animator animator) {
            PrideRelState.getInstance().setState(this.state);
        }
    }

    public static PrideRelAnimationController getInstance() {
        if (instance == null) {
            instance = new PrideRelAnimationController();
        }
        return instance;
    }

    /**
     * State 1 scrolls the list to its top, flings the app bar and sets 2. State 3 restores the
     * layout. State 4 restores it if the previous state was 2 and otherwise shows the footer. Any
     * other state does nothing.
     */
    public void applyCurrentState() {
        int state = PrideRelState.getInstance().state;
        int previousState = PrideRelState.getInstance().getPreviousState();
        if (state != 1) {
            if (state != 3) {
                if (state == 4) {
                    if (previousState == 2) {
                        restoreLayout();
                    } else {
                        showFooter();
                    }
                }
            } else {
                restoreLayout();
            }
        } else {
            AppBarLayout appBarLayout = (AppBarLayout) this.listLayout.findViewById(R.id.appbar);
            RecyclerView recyclerView = (RecyclerView) this.listLayout.findViewById(R.id.club_calvoria_list);
            PrideRelListLayoutBehaviour appBarLayoutBehaviour = (PrideRelListLayoutBehaviour) ((CoordinatorLayout.LayoutParams) appBarLayout.getLayoutParams()).getBehavior();
            // The list jumps to its first item before the app bar's behaviour receives the fling,
            // which has a null target, no x velocity, a negative y velocity and consumed set to
            // false.
            recyclerView.scrollToPosition(0);
            appBarLayoutBehaviour.onNestedFling(this.listLayout, appBarLayout, (View) null, 0.0f, -(appBarLayout.getHeight() * 0.45f) * INITIAL_FLING_STRENGTH, false);
            // This branch sets state 2 at once rather than from an animation listener, so the
            // change is published before the fling has played out.
            PrideRelState.getInstance().setState(2);
        }
    }

    /**
     * Raises the first footer and lowers the second together, and hides the fab by the first
     * footer's height. That height is read from the last measure pass, so the footer must already
     * have been measured. The state becomes 3 at the end.
     */
    public void showFooter() {
        AnimatorSet animatorSet = app.common.util.CommonUtilsKt.createDurationAnimatorSet(animationDuration);
        animatorSet.playTogether(new Animator[]{this.fabContainer.animateHideBy(this.footer.getMeasuredHeight()), this.secondFooter.getSlideDownAnimator(), this.footer.getSlideUpAnimator()});
        animatorSet.addListener(new StateChangeListener(3));
        animatorSet.start();
    }

    public void expandFooter() {
        AnimatorSet animatorSet = app.common.util.CommonUtilsKt.createDurationAnimatorSet(animationDuration);
        // play() with no following with/before/after only adds the animator to the set, so the
        // list move, the map resize and the footer animators all start together.
        animatorSet.play(this.listLayout.getToBottomAnimator());
        PrideRelActivity prideRelActivity = this.activity;
        animatorSet.play(prideRelActivity.createMapAnimator(prideRelActivity.getExpandedMapSize()));
        // With a selected club the second footer rises and the state ends at 4. Otherwise the
        // first footer rises and the state ends at 3. In each case the fab hides by the height of
        // the footer that rises.
        if (this.activity.hasSelectedClub()) {
            animatorSet.playTogether(new Animator[]{this.secondFooter.getSlideUpAnimator(), this.fabContainer.animateHideBy(this.secondFooter.getMeasuredHeight())});
            animatorSet.addListener(new StateChangeListener(4));
        } else {
            animatorSet.playTogether(new Animator[]{this.footer.getSlideUpAnimator(), this.fabContainer.animateHideBy(this.footer.getMeasuredHeight())});
            animatorSet.addListener(new StateChangeListener(3));
        }
        animatorSet.start();
    }

    /**
     * Undoes expandFooter. The list returns to the top, the map is restored, the footer chosen by
     * the same selected-club test slides down and the fab returns to its original position. The
     * state ends at 2.
     */
    public void restoreLayout() {
        AnimatorSet animatorSet = app.common.util.CommonUtilsKt.createDurationAnimatorSet(animationDuration);
        animatorSet.playTogether(new Animator[]{this.listLayout.getToTopAnimator(), this.activity.createMapRestoreAnimator()});
        if (this.activity.hasSelectedClub()) {
            animatorSet.playTogether(new Animator[]{this.secondFooter.getSlideDownAnimator(), this.fabContainer.getToOriginal()});
        } else {
            animatorSet.playTogether(new Animator[]{this.footer.getSlideDownAnimator(), this.fabContainer.getToOriginal()});
        }
        animatorSet.addListener(new StateChangeListener(2));
        animatorSet.start();
    }
}
