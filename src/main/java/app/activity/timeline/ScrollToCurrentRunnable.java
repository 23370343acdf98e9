/*
 * Scrolls the timeline's horizontal scroll view so the current activity sits near its start edge.
 * run reads the timeline view's current-index fields when it executes, finds the matching child in
 * the activity list, and smooth-scrolls to that child's x minus one keyline and one item width.
 */
package app.activity.timeline;

import android.view.View;
import android.widget.HorizontalScrollView;
import android.widget.LinearLayout;

import velrato.android.ui.activity.presentation.screen.activity.player.view.ActivityPlayerTimelineView;

import app.res.drawable.ResDimen;
import app.res.drawable.ResId;

import kotlin.jvm.internal.Intrinsics;

public final class ScrollToCurrentRunnable implements Runnable {
    public final ActivityPlayerTimelineView $timelineView;

    public ScrollToCurrentRunnable(ActivityPlayerTimelineView activityPlayerTimelineView) {
        this.$timelineView = activityPlayerTimelineView;
    }

    @Override
    public final void run() {
        float x;
        // When the current activity is inside a set, currentItemIndex picks the set's container
        // and currentActivityPositionInSet picks the item inside it. Otherwise
        // currentActivityIndex picks a top-level child directly.
        if (this.$timelineView.isCurrentActivityInSet) {
            LinearLayout linearLayout = (LinearLayout) this.$timelineView._$_findCachedViewById(ResId.activity_list);
            View childAt = linearLayout.getChildAt(this.$timelineView.currentItemIndex);
            Intrinsics.checkNotNullExpressionValue(childAt, "currentItem");
            x = childAt.getX();
            if ((childAt instanceof TimelineContainerView) && ((TimelineContainerView) childAt).getChildCount() > 1) {
                TimelineContainerView timelineContainerView = (TimelineContainerView) childAt;
                View childAt2 = timelineContainerView.getChildAt(this.$timelineView.currentActivityPositionInSet);
                Intrinsics.checkNotNullExpressionValue(childAt2, "currentItem.getChildAt(c…entActivityPositionInSet)");
                // The inner item's x is relative to its container, so adding it to the container's
                // x gives its position within the list.
                x += childAt2.getX();
            }
        } else {
            LinearLayout linearLayout2 = (LinearLayout) this.$timelineView._$_findCachedViewById(ResId.activity_list);
            View childAt3 = linearLayout2.getChildAt(this.$timelineView.currentActivityIndex);
            Intrinsics.checkNotNullExpressionValue(childAt3, "activity_list.getChildAt(currentActivityIndex)");
            x = childAt3.getX();
        }
        // The scroll target is x minus (keyline1 + item size). For example, x 500, keyline 16 and
        // item 64 give 420, which leaves one item's room before the current one. The scroll view
        // clamps targets below 0.
        int dimensionPixelSize = this.$timelineView.getResources().getDimensionPixelSize(ResDimen.timeline_item_size);
        ((HorizontalScrollView) this.$timelineView._$_findCachedViewById(ResId.scroll_view)).smoothScrollTo(((int) x) - (this.$timelineView.getResources().getDimensionPixelSize(ResDimen.keyline1) + dimensionPixelSize), 0);
    }
}
