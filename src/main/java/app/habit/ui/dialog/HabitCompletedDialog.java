/*
 * Shows one or more habit-completed pages in a resizable dialog. onViewCreated turns each
 * HabitCompletedDialogState into a HabitCompletedDialogModel and gives the list to a
 * HabitCompletedPagerAdapter on the view pager. The page indicator is shown only for two or more
 * pages, and the layout is sized to 90 percent width. The OK button forwards to the OkListener,
 * and a delayed ShowConfettiAction adds and starts a confetti view. Views are found through a
 * per-instance id cache that onDestroyView clears.
 */
package app.habit.ui.dialog;

import android.content.res.Resources;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.constraintlayout.widget.ConstraintLayout;

import app.core.view.ViewUtils;
import app.habit.R;
import app.ui.dialog2.ResizableDialogFragment;

import com.viewpagerindicator.CirclePageIndicator;

import velrato.android.common.presentation.widget.button.BrandAwareFlatButton;
import velrato.android.common.presentation.widget.resizableviewpager.ResizableViewPager;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

import o1.v.c.Intrinsics;


import ui.confetti.ConfettiView;
import app.ui.dialog3.OkButtonDialog.OkListener;

public final class HabitCompletedDialog extends ResizableDialogFragment {

    /**
     * Stays null until ShowConfettiAction creates it; read through getConfettiView, which throws
     * while it is unset.
     */
    public ConfettiView confettiView;

    /**
     * Maps a view id to its found View and is created on first lookup. A lookup that finds nothing
     * stores null, so that id is searched again next time.
     */
    public HashMap viewCache;
    public HabitCompletedPagerAdapter pagerAdapter;

    public final List<HabitCompletedDialogState> states;

    /**
     * Receives the fragment's Dialog when OnOkClickListener handles an OK click.
     */
    public final OkListener listener;

    /**
     * Static accessor used by ShowConfettiAction; it throws instead of returning null when
     * confettiView is unset.
     */
    public static final ConfettiView getConfettiView(HabitCompletedDialog $this) {
        ConfettiView confettiView = $this.confettiView;
        if (confettiView == null) {
            Intrinsics.m("confettiView");
            throw null;
        }
        return confettiView;
    }

    public void _$_clearFindViewByIdCache() {
        HashMap $this$orNull$iv = this.viewCache;
        if ($this$orNull$iv != null) {
            $this$orNull$iv.clear();
        }
    }

    /**
     * Returns null without caching when the fragment has no root view, as before onCreateView
     * returns or after the view is destroyed.
     */
    public View _$_findCachedViewById(int id) {
        if (this.viewCache == null) {
            this.viewCache = new HashMap();
        }
        View view = (View) this.viewCache.get(id);
        if (view == null) {
            View root = getView();
            if (root == null) { return null; }

            view = root.findViewById(id);
            this.viewCache.put(id, view);
        }
        return view;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        Intrinsics.e(inflater, "inflater");
        return inflater.inflate(R.layout.dialog_habit_goal_confirmation, container, false);
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Clearing the cache once the view is gone keeps Views of the old hierarchy from being
        // handed out for a new one.
        this._$_clearFindViewByIdCache();
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        Intrinsics.e(view, "view");
        ((BrandAwareFlatButton) this._$_findCachedViewById(R.id.ok_button)).setOnClickListener(new OnOkClickListener(this));

        ArrayList<HabitCompletedDialogModel> habitCompletedDialogModels = new ArrayList<>();

        for (HabitCompletedDialogState state : this.states) {
            HabitCompletedDialogModel model = new HabitCompletedDialogModel(state);

            habitCompletedDialogModels.add(model);
        }

        // Page fragments go to this fragment's child manager, so they are owned by the dialog
        // rather than by the hosting activity.
        this.pagerAdapter = new HabitCompletedPagerAdapter(this.getChildFragmentManager(), habitCompletedDialogModels);
        ResizableViewPager view_pager = (ResizableViewPager) _$_findCachedViewById(R.id.view_pager);
        Intrinsics.d(view_pager, "view_pager");
        HabitCompletedPagerAdapter pagerAdapter = this.pagerAdapter;
        if (pagerAdapter == null) {
            Intrinsics.m("habitCompletedDialogPagerAdapter");
            throw null;
        }

        view_pager.setAdapter(pagerAdapter);
        // A single page, or none, hides the indicator. With two or more pages the indicator is
        // bound to the pager, set to page 0, and given the primary text color for both stroke and
        // fill.
        if (habitCompletedDialogModels.size() > 1) {
            ((CirclePageIndicator) _$_findCachedViewById(R.id.indicator)).setViewPager((ResizableViewPager) _$_findCachedViewById(R.id.view_pager));
            ((CirclePageIndicator) _$_findCachedViewById(R.id.indicator)).setCurrentItem(0);

            CirclePageIndicator indicator = (CirclePageIndicator) _$_findCachedViewById(R.id.indicator);
            Intrinsics.d(indicator, "indicator");
            Resources resources = this.getResources();
            int color = resources.getColor(R.color.fg_text_primary);
            indicator.setStrokeColor(color);

            CirclePageIndicator indicator2 = (CirclePageIndicator) _$_findCachedViewById(R.id.indicator);
            Intrinsics.d(indicator2, "indicator");

            color = resources.getColor(R.color.fg_text_primary);
            indicator2.setFillColor(color);

            CirclePageIndicator indicator3 = (CirclePageIndicator) _$_findCachedViewById(R.id.indicator);
            Intrinsics.d(indicator3, "indicator");
            ViewUtils.show(indicator3);
        } else {
            CirclePageIndicator indicator = (CirclePageIndicator) _$_findCachedViewById(R.id.indicator);
            Intrinsics.d(indicator, "indicator");
            ViewUtils.hide(indicator);
        }

        ConstraintLayout habit_dialog = (ConstraintLayout) _$_findCachedViewById(R.id.habit_dialog);
        Intrinsics.d(habit_dialog, "habit_dialog");
        // Asks the ResizableDialogFragment base to size the habit_dialog layout with a width
        // percent of 90.
        applyWidthPercent(habit_dialog, 90, null);

        // ShowConfettiAction reads habit_dialog's height, which stays 0 until the view is laid
        // out, so it is run through delayedAction with 200L rather than at once.
        ViewUtils.delayedAction(new ShowConfettiAction(this), 200L);

        super.onViewCreated(view, savedInstanceState);
    }

    /**
     * The state list is stored by reference and only read in onViewCreated. An empty list yields a
     * pager with no pages and a hidden indicator.
     */
    public HabitCompletedDialog(OkListener listener, List<HabitCompletedDialogState> habitCompletedDialogStateList) {
        super();
        Intrinsics.e(listener, "listener");
        Intrinsics.e(habitCompletedDialogStateList, "habitCompletedDialogStateList");
        this.listener = listener;
        this.states = habitCompletedDialogStateList;
    }
}
