/*
 * Tells the grid how many columns each group list entry spans, by looking up the entry's view type
 * in the activity's adapter at the given position.
 */
package app.group.overview.adapter;

import androidx.recyclerview.widget.GridLayoutManager;

import velrato.android.virtuagym.presentation.screen.group.overview.view.GroupOverviewActivity;

import o1.v.c.Intrinsics;

public final class GroupSpanSizeLookup extends GridLayoutManager.SpanSizeLookup {
    public final GroupOverviewActivity activity;

    public GroupSpanSizeLookup(GroupOverviewActivity activity) {
        this.activity = activity;
    }

    @Override
    public int getSpanSize(int position) {
        int i;
        // The adapter is read on every call, so the lookup always sees the current list; position
        // must be within that list's bounds.
        GroupOverviewAdapter groupOverviewAdapter = activity.adapter;
        if (groupOverviewAdapter == null) {
            Intrinsics.m("adapter");
            throw null;
        }
        // View type 2 takes a single column, every other type spans the full row
        int viewType = groupOverviewAdapter.getItems().get(position).getViewType();
        if (viewType != 1) {
            i = viewType != 2 ? 2 : 1;
        } else {
            i = 2;
        }
        return i;
    }
}
