/*
 * Lets a click on a CommunityItemDelegate row open that row's content_type_selector spinner by
 * forwarding the click with performClick.
 */
package app.community.groups.adapter.spinner;

import android.view.View;

import androidx.appcompat.widget.AppCompatSpinner;

import app.res.ViewIds;

import kotlin.jvm.internal.Intrinsics;

public final class SpinnerClickListener implements View.OnClickListener {

    public final CommunityItemDelegate.CommunityViewHolder viewHolder;

    @Override
    public final void onClick(View it) {
        View itemView = viewHolder.itemView;
        Intrinsics.checkNotNullExpressionValue(itemView, "itemView");
        ((AppCompatSpinner) itemView.findViewById(ViewIds.content_type_selector)).performClick();
    }

    public SpinnerClickListener(CommunityItemDelegate.CommunityViewHolder viewHolder) {
        this.viewHolder = viewHolder;
    }
}
