/*
 * Opens the clicked leaderboard user's profile through the navigator held by that row's view
 * holder.
 */
package app.challenge.ranking.adapter;

import app.deeplink.Navigator;
import android.view.View;

import challenge.detail.tabs.leaderboard.model.LeaderboardUser;

import o1.v.c.Intrinsics;

public final class UserClickListener implements View.OnClickListener {

    public final LeaderboardUserViewHolder holder;
    public final LeaderboardUser user;

    public UserClickListener(LeaderboardUserViewHolder holder, LeaderboardUser user) {
        this.holder = holder;
        this.user = user;
    }

    @Override
    public final void onClick(View view) {
        // The navigator is read when the click happens, not at construction. The long userId is
        // narrowed to int, so ids outside the int range wrap around.
        Navigator activityNavigator = this.holder.navigator;
        if (activityNavigator != null) {
            activityNavigator.openUserProfile((int)this.user.userId);
        } else {
            Intrinsics.m("navigator");
            throw null;
        }
    }
}
