/*
 * Reacts to vertical scrolling of the workout overview's scroll view. Each scroll change updates
 * the elevation of the toolbar and the filter bar from the new scroll offset. It then tells the
 * presenter's view to reset its filters. It looks its views up through the activity's cached-view
 * lookup, and the presenter's view must already be attached.
 */
package workout.browser.listener;

import android.content.Context;
import android.widget.HorizontalScrollView;

import androidx.core.widget.NestedScrollView;

import velrato.android.common.presentation.widget.toolbar.BrandAwareToolbar;
import velrato.android.virtuagym.presentation.screen.workout.browser.main.view.WorkoutOverviewActivity;

import app.core.view.ViewUtils;
import app.res.ViewIds;
import app.workout.browser.main.presenter.WorkoutOverviewPresenter;

import kotlin.jvm.internal.Intrinsics;

public final class ScrollChangeListener implements NestedScrollView.OnScrollChangeListener {

    public final WorkoutOverviewActivity activity;

    public ScrollChangeListener(WorkoutOverviewActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void onScrollChange(NestedScrollView pNestedScrollView, int pScrollX, int pScrollY, int pOldScrollX, int pOldScrollY) {
        // The context is taken from the cached collection_view rather than from the view passed
        // in; the elevation update is skipped when that context is null.
        NestedScrollView collectionView = (NestedScrollView) activity._$_findCachedViewById(ViewIds.collection_view);
        Intrinsics.checkNotNullExpressionValue(collectionView, "collection_view");
        Context context = collectionView.getContext();

        if (context != null) {
            BrandAwareToolbar toolbar = (BrandAwareToolbar) activity._$_findCachedViewById(ViewIds.toolbar);
            Intrinsics.checkNotNullExpressionValue(toolbar, "toolbar");
            // Both bars receive the same scroll offset, so their elevation changes together as the
            // content moves under them.
            ViewUtils.applyScrollElevation(toolbar, pScrollY, context);
            HorizontalScrollView filterBar = (HorizontalScrollView) activity._$_findCachedViewById(ViewIds.filter_bar);
            Intrinsics.checkNotNullExpressionValue(filterBar, "filter_bar");
            ViewUtils.applyScrollElevation(filterBar, pScrollY, context);
        }
        // This runs on every scroll change, including small ones, and it runs even when the
        // elevation update above was skipped.
        WorkoutOverviewPresenter.WorkoutOverviewView view = activity.getPresenter().view;
        if (view == null) {
            Intrinsics.throwUninitializedPropertyAccessException("view");
            throw null;
        }
        view.resetFilters();
    }
}
