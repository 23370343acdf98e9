/*
 * Sets the elevation of both the toolbar and the filter bar from the vertical scroll offset of the
 * activity's collection scroll view, through ViewUtils.applyScrollElevation.
 */
package app.vod.overview.adapter;

import android.content.Context;
import android.widget.HorizontalScrollView;

import androidx.appcompat.widget.Toolbar;
import androidx.core.widget.NestedScrollView;

import velrato.android.features.vod.presentation.screen.overview.view.VideoOnDemandOverviewActivity;

import app.core.view.ViewUtils;
import app.vod.R;

import o1.v.c.Intrinsics;

public final class ToolbarScrollListener implements NestedScrollView.OnScrollChangeListener {
    public final VideoOnDemandOverviewActivity activity;

    public ToolbarScrollListener(VideoOnDemandOverviewActivity videoOnDemandOverviewActivity) {
        this.activity = videoOnDemandOverviewActivity;
    }

    @Override
    public final void onScrollChange(NestedScrollView nestedScrollView, int i, int i2, int i3, int i4) {
        NestedScrollView nestedScrollView2 = (NestedScrollView) this.activity._$_findCachedViewById(R.id.collection_scroll_view);
        Intrinsics.d(nestedScrollView2, "collection_scroll_view");
        // The context comes from the activity's cached collection_scroll_view, not from the
        // callback argument; when it is null, nothing is changed.
        Context context = nestedScrollView2.getContext();
        if (context != null) {
            Toolbar toolbar = this.activity.toolbar;
            // Both toolbar and filterBar must be set before scrolling starts; the toolbar is
            // updated before filterBar is checked, so a missing filter bar still leaves the
            // toolbar changed before the exception.
            if (toolbar != null) {
                ViewUtils.applyScrollElevation(toolbar, i2, context);
                HorizontalScrollView horizontalScrollView = this.activity.filterBar;
                if (horizontalScrollView != null) {
                    ViewUtils.applyScrollElevation(horizontalScrollView, i2, context);
                } else {
                    Intrinsics.m("filterBar");
                    throw null;
                }
            } else {
                Intrinsics.m("toolbar");
                throw null;
            }
        }
    }
}
