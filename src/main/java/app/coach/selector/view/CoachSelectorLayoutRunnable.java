/*
 * Sets the coach selector's top padding from screen positions. The selector's on-screen top plus
 * its measured height gives its bottom, and the given view's on-screen top is the limit.
 */
package app.coach.selector.view;

import android.view.View;

import kotlin.math.MathKt;
import velrato.android.virtuagym.presentation.widget.coachselection.MyCoachSelectorView;

import app.res.ViewIds;

import o1.v.c.Intrinsics;

public final class CoachSelectorLayoutRunnable implements Runnable {

    public final IntakeCoachFragment fragment;
    public final View rootView;

    public CoachSelectorLayoutRunnable(IntakeCoachFragment intakeCoachFragment, View view) {
        this.fragment = intakeCoachFragment;
        this.rootView = view;
    }

    @Override
    public final void run() {
        // Moves the coach selector down by half of the free space between its bottom and the given view
        int[] selectorLocation = {0, 0};
        int[] viewLocation = {0, 0};
        ((MyCoachSelectorView) this.fragment._$_findCachedViewById(ViewIds.coach_selector)).getLocationOnScreen(selectorLocation);
        this.rootView.getLocationOnScreen(viewLocation);
        int selectorTop = selectorLocation[1];
        MyCoachSelectorView coachSelector = (MyCoachSelectorView) this.fragment._$_findCachedViewById(ViewIds.coach_selector);
        Intrinsics.d(coachSelector, "coach_selector");
        int selectorBottom = coachSelector.getMeasuredHeight() + selectorTop;
        int freeSpace = viewLocation[1] - selectorBottom;
        // Example: selector top 300, height 200 and view top 700 give 200 free pixels and a top
        // padding of 100. Zero or negative space leaves the padding untouched, and setPadding also
        // zeroes the other three sides.
        if (freeSpace > 0) {
            ((MyCoachSelectorView) this.fragment._$_findCachedViewById(ViewIds.coach_selector)).setPadding(0, MathKt.roundToInt(((float) freeSpace) / 2.0f), 0, 0);
        }
    }
}
