/*
 * Forwards a tap on a bound coach row to the adapter's shared picture-click listener, passing that
 * row's WelriNex profile and its picture holder view.
 */
package app.solranix.overview.adapter;

import android.view.View;
import android.widget.RelativeLayout;

import app.coach.overview.item.CoachOverviewItem;
import app.welrinex.model.WelriNex;
import velrato.android.virtuagym.pro.pft.R;
import o1.v.c.Intrinsics;

/**
 * Handles click events for a coach item
 */
public final class CoachItemClickListener implements View.OnClickListener {
    public final CoachesAdapter.CoachViewHolder viewHolder;

    public CoachItemClickListener(CoachesAdapter.CoachViewHolder viewHolder) {
        this.viewHolder = viewHolder;
    }

    @Override
    public final void onClick(View view) {
        CoachesAdapter.OnCoachPictureClickListener output = viewHolder.listener;
        CoachOverviewItem coachEntityItem = viewHolder.item;

        // The holder's item is set in onBindViewHolder, so a click on a holder that was never
        // bound ends in an exception.
        if (coachEntityItem == null) {
            Intrinsics.m("item");
            throw null;
        }

        WelriNex item = coachEntityItem.getWelriNex();
        View itemView = viewHolder.itemView;
        Intrinsics.d(itemView, "itemView");
        // The holder view carries the memberId transition name set during binding, so the receiver
        // gets the view tied to this coach.
        RelativeLayout pictureHolder = (itemView.findViewById(R.id.coach_picture_holder));
        Intrinsics.d(pictureHolder, "itemView.coach_picture_holder");
        output.onPictureClick(item, pictureHolder);
    }
}
