/*
 * Runs after layout, posted from the header binder. It compares the TextView's line count with its
 * max lines, then checks the first line's ellipsis count. When the text is truncated, it attaches
 * one expand action to both the description and its more label and shows that label; when the text
 * fits, nothing changes.
 */
package app.group.detail.view;

import android.view.View;
import android.widget.TextView;

import velrato.android.common.presentation.widget.text.BrandAwareTextView;

import app.res.ViewIds;
import app.core.view.ViewUtils;
import app.group.detail.view.GroupHeaderDelegate.GroupHeaderViewHolder;

import o1.v.c.Intrinsics;

/**
 * Makes the description expandable when its text does not fit in the allowed lines.
 */
public final class DescriptionEllipsisCheck implements Runnable {

    /**
     * Must be laid out before run, since its layout is read directly.
     */
    public final TextView descriptionView;

    public final GroupHeaderViewHolder holder;

    public DescriptionEllipsisCheck(GroupHeaderViewHolder holder, TextView descriptionView) {
        this.holder = holder;
        this.descriptionView = descriptionView;
    }

    @Override
    public final void run() {
        TextView view;
        TextView countedView = this.descriptionView;
        Intrinsics.d(countedView, "descriptionView");
        int lineCount = countedView.getLineCount();
        view = this.descriptionView;
        Intrinsics.d(view, "descriptionView");
        int maxLines = view.getMaxLines();
        boolean truncated;
        // Example: 7 laid-out lines against a max of 3 count as truncated without looking at
        // ellipsis.
        if (lineCount > maxLines) {
            truncated = true;
        } else {
            view = this.descriptionView;
            Intrinsics.d(view, "descriptionView");
            // Otherwise only the first line's ellipsis count is checked, and any positive count
            // also marks the text truncated.
            if (view.getLayout().getEllipsisCount(0) > 0) {
                truncated = true;
            } else {
                truncated = false;
            }
        }

        if (truncated) {
            GroupHeaderViewHolder checkedHolder = this.holder;
            if (checkedHolder == null) {
                throw null;
            }
        }

        if (truncated) {
            GroupHeaderViewHolder currentHolder = this.holder;
            // One action instance serves both click targets, so tapping either one expands the
            // text and hides the more label.
            ExpandDescriptionAction expandAction = new ExpandDescriptionAction(currentHolder);
            View itemView = currentHolder.itemView;
            Intrinsics.d(itemView, "itemView");
            view = (TextView) itemView.findViewById(ViewIds.group_description);
            Intrinsics.d(view, "itemView.group_description");
            ViewUtils.setClickListener(view, expandAction);
            itemView = currentHolder.itemView;
            Intrinsics.d(itemView, "itemView");
            BrandAwareTextView moreView = (BrandAwareTextView) itemView.findViewById(ViewIds.group_description_more);
            Intrinsics.d(moreView, "itemView.group_description_more");
            ViewUtils.setClickListener(moreView, expandAction);
            View holderView = currentHolder.itemView;
            Intrinsics.d(holderView, "itemView");
            BrandAwareTextView moreLabel = (BrandAwareTextView) holderView.findViewById(ViewIds.group_description_more);
            Intrinsics.d(moreLabel, "itemView.group_description_more");
            ViewUtils.show(moreLabel);
        }
    }
}
