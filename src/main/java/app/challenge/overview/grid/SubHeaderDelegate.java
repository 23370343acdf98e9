/*
 * Creates and binds the sub-header rows of the challenge overview list, showing each header item's
 * title in the row's title text.
 */
package app.challenge.overview.grid;

import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import velrato.android.virtuagym.pro.pft.R;

import app.core.list.ListItem;
import app.core.list.ListItemDelegate;
import app.core.view.ViewUtils;

import o1.v.c.Intrinsics;

public final class SubHeaderDelegate implements ListItemDelegate {
    @Override
    public RecyclerView.ViewHolder createViewHolder(ViewGroup viewGroup) {
        Intrinsics.e(viewGroup, "parent");

        return new SubHeaderViewHolder(ViewUtils.inflate(viewGroup, R.layout.view_holder_sub_header, false, 2));
    }

    /**
     * The holder must come from createViewHolder and the item must be a ChallengeHeaderItem; any
     * other type fails with a ClassCastException at the casts below. The title view is looked up
     * again on every bind.
     */
    @Override
    public void bindViewHolder(RecyclerView.ViewHolder viewHolder, ListItem listItem) {
        Intrinsics.e(viewHolder, "holder");
        Intrinsics.e(listItem, "item");
        SubHeaderViewHolder subHeaderViewHolder = (SubHeaderViewHolder) viewHolder;
        ChallengeHeaderItem challengeHeaderItem = (ChallengeHeaderItem) listItem;

        Intrinsics.e(challengeHeaderItem, "item");
        View view = subHeaderViewHolder.itemView;
        TextView textView = (TextView) view.findViewById(R.id.header_title);
        textView.setText(challengeHeaderItem.getTitle());
    }
}
