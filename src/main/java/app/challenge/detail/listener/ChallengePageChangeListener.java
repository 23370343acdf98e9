/*
 * Switches the detail screen's swipe-to-refresh layout on and off as the pager's scroll state
 * changes.
 */
package app.challenge.detail.listener;

import androidx.viewpager.widget.ViewPager;

import velrato.android.common.presentation.widget.swiperefreshlayout.BrandAwareSwipeRefreshLayout;
import velrato.android.virtuagym.presentation.screen.challenge.detail.view.ChallengeDetailActivity;

import app.res.ViewIds;

public final class ChallengePageChangeListener extends ViewPager.SimpleOnPageChangeListener {
    public final ChallengeDetailActivity activity;

    public ChallengePageChangeListener(ChallengeDetailActivity challengeDetailActivity) {
        this.activity = challengeDetailActivity;
    }

    /**
     * State 0 is the pager's idle state, so dragging (1) and settling (2) turn refresh off and the
     * return to idle turns it back on. The layout is looked up by id on each change, and nothing
     * happens if the activity has no such view.
     */
    @Override
    public void onPageScrollStateChanged(int i) {
        BrandAwareSwipeRefreshLayout brandAwareSwipeRefreshLayout = (BrandAwareSwipeRefreshLayout) this.activity.findViewById(ViewIds.swipe_refresh);

        // Pull-to-refresh is only allowed while the pager is idle
        if (brandAwareSwipeRefreshLayout != null) {
            brandAwareSwipeRefreshLayout.setEnabled(i == 0);
        }
    }
}
