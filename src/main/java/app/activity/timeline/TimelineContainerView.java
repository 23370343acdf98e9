/*
 * A horizontal row holding the items of one activity set in the timeline, drawn with an outline
 * background. setItemHighlighted switches the outline between plain and highlighted and sets each
 * child TimelineItemView's look. When highlighted, the item at the given index is shown fully
 * opaque with no click handler, while the rest are dimmed and clickable. When not highlighted,
 * every item is dimmed and clickable.
 */
package app.activity.timeline;

import android.content.Context;
import android.view.View;
import android.widget.LinearLayout;

import androidx.core.view.ViewGroupKt;

import kotlin.collections.CollectionsKt;
import velrato.android.ui.activity.presentation.screen.activity.player.view.ActivityPlayerTimelineView;

import app.res.drawable.DrawableIds;
import app.res.drawable.ResDimen;

import java.util.Iterator;

import kotlin.jvm.internal.Intrinsics;

public final class TimelineContainerView extends LinearLayout {
    public final ActivityPlayerTimelineView.ItemListener itemListener;

    /**
     * The index counts all children, including ones that are not TimelineItemView, so it must
     * match the position getChildAt uses.
     */
    private final void setChildSelected(int i) {
        int i2 = 0;
        for (Iterator<View> iterator = ViewGroupKt.getChildren(this).iterator(); iterator.hasNext();) {
            Object next = iterator.next();
            int i3 = i2 + 1;
            // Guards against the counter wrapping past Integer.MAX_VALUE.
            if (i2 < 0) {
                CollectionsKt.throwIndexOverflow();
                throw null;
            }
            View view = (View) next;
            if (view instanceof TimelineItemView) {
                if (i2 == i) {
                    ((TimelineItemView) view).markUnselected();
                } else {
                    ((TimelineItemView) view).dimForDelay();
                }
            }
            i2 = i3;
        }
    }

    public final void setItemHighlighted(boolean z, int i) {
        if (z) {
            setBackground(getContext().getDrawable(DrawableIds.player_timeline_item_outline_highlighted));
            setChildSelected(i);
            return;
        }
        setBackground(getContext().getDrawable(DrawableIds.player_timeline_item_outline));
        for (Iterator<View> iterator = ViewGroupKt.getChildren(this).iterator(); iterator.hasNext();) {
            View next = iterator.next();
            if (next instanceof TimelineItemView) {
                ((TimelineItemView) next).dimForDelay();
            }
        }
    }

    /**
     * The constructor adds no children; it only sets horizontal orientation, wrap-content size and
     * an end margin.
     */
    public TimelineContainerView(Context context, ActivityPlayerTimelineView.ItemListener itemListener) {
        super(context);
        Intrinsics.checkNotNullParameter(context, "context");
        Intrinsics.checkNotNullParameter(itemListener, "itemListener");
        this.itemListener = itemListener;
        // The end margin of keyline1 separates this container from the next.
        setOrientation(HORIZONTAL);
        LayoutParams layoutParams = new LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT);
        layoutParams.setMarginEnd(getResources().getDimensionPixelSize(ResDimen.keyline1));
        setLayoutParams(layoutParams);
    }
}
