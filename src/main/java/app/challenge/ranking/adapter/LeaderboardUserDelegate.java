/*
 * Binds one ranked-user row. It shows the rank with a trailing dot, the avatar thumbnail, the
 * username, and the score followed by its unit. Its services come from the
 * LeaderboardUserViewHolder fields set in that holder's constructor. A row opens the user's
 * profile on click only when the current profile manager reports no coaching features.
 */
package app.challenge.ranking.adapter;

import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import app.common.image.loader.ImageQuality;
import app.common.image.loader.ImageRequestBuilder;
import app.common.image.loader.ThumbnailLoader;
import app.common.util.CommonUtilsKt;
import app.core.list.ListItem;
import app.core.list.ListItemDelegate;
import app.core.view.ViewUtils;
import app.userprofile.UserProfileManager;
import challenge.detail.tabs.leaderboard.model.LeaderboardUser;
import velrato.android.common.presentation.widget.image.RoundedImageView;
import velrato.android.virtuagym.pro.pft.R;
import app.res.ViewIds;

import o1.v.c.Intrinsics;

public final class LeaderboardUserDelegate implements ListItemDelegate {

    @Override
    public RecyclerView.ViewHolder createViewHolder(ViewGroup parent) {
        Intrinsics.e(parent, "parent");

        View view = ViewUtils.inflate(parent, R.layout.view_holder_leaderboard_user_item, false, 2);

        return new LeaderboardUserViewHolder(view);
    }

    @Override
    public void bindViewHolder(RecyclerView.ViewHolder viewHolder, ListItem item) {
        Intrinsics.e(viewHolder, "holder");
        Intrinsics.e(item, "item");

        LeaderboardUserViewHolder holder = (LeaderboardUserViewHolder)viewHolder;

        LeaderboardUser user = (LeaderboardUser)item;
        Intrinsics.e(user, "user");

        UserProfileManager userProfileManager = holder.userDetails;
        if (userProfileManager != null) {
            // No click listener is attached in this bind when coaching features are present. Any
            // listener set on this itemView by an earlier bind is not removed here.
            if (!userProfileManager.hasCoachingFeatures()) {
                holder.itemView.setOnClickListener(new UserClickListener(holder, user));
            }
            View view = holder.itemView;
            Intrinsics.d(view, "itemView");
            TextView rank = (TextView)view.findViewById(ViewIds.rank);
            // For rank 3 the text becomes "3.".
            rank.setText(CommonUtilsKt.newEmptyBuilderFor(rank, "itemView.rank").append(user.rank).append('.').toString());

            ThumbnailLoader imageLoader = holder.imageLoader;
            if (imageLoader != null) {
                // Requests the 64x64 activity-stream thumbnail for imageId and passes the
                // gender-neutral icon resource along with it.
                ImageRequestBuilder imageRequestBuilder = CommonUtilsKt.createAndSetRequest(imageLoader, user.imageId, ImageQuality.ACTIVITY_STREAM_THUMB_64_64, R.drawable.ic_gender_neutral);
                RoundedImageView roundedImageView = (RoundedImageView)view.findViewById(ViewIds.image);
                Intrinsics.d(roundedImageView, "itemView.image");
                imageRequestBuilder.into(roundedImageView);
                TextView username = (TextView)view.findViewById(ViewIds.username);
                Intrinsics.d(username, "itemView.username");
                username.setText(user.username);

                TextView value = (TextView)view.findViewById(ViewIds.value);
                // Value and unit are joined by one space; for example, value "12.5" and unit "km"
                // display as "12.5 km".
                value.setText(CommonUtilsKt.newEmptyBuilderFor(value, "itemView.value").append(user.value).append(' ').append(user.unit).toString());
            } else {
                // A missing imageLoader ends the bind with an exception after the rank text has
                // already been set. A missing userDetails ends it before any view is touched.
                Intrinsics.m("imageLoader");
                throw null;
            }
        } else {
            Intrinsics.m("userDetails");
            throw null;
        }
    }
}
