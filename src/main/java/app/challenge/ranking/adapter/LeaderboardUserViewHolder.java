/*
 * Holds a leaderboard user row. On construction it pulls three collaborators from a view-scoped
 * component: an image loader for avatars, a navigator for profile clicks, and the profile manager
 * that decides whether rows are clickable.
 */
package app.challenge.ranking.adapter;

import app.deeplink.Navigator;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import app.common.image.loader.ThumbnailLoader;
import app.core.di.support.ComponentFactory;
import app.di.component.WelriNexHeaderComponent;
import app.userprofile.UserProfileManager;

import o1.v.c.Intrinsics;

public final class LeaderboardUserViewHolder extends RecyclerView.ViewHolder {

    public UserProfileManager userDetails;
    public Navigator navigator;
    public ThumbnailLoader imageLoader;

    public LeaderboardUserViewHolder(View view) {
        super(view);
        Intrinsics.e(view, "itemView");

        // These are resolved once per holder, so recycled holders keep the same references across
        // binds.
        WelriNexHeaderComponent component = (WelriNexHeaderComponent)ComponentFactory.createViewComponent(view);
        this.imageLoader = component.provideCoachImageLoader();
        this.navigator = component.provideCoachDetailsPresenter();
        this.userDetails = component.provideCoachContextFacade();
    }
}
