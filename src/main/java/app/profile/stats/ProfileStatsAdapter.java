package app.profile.stats;

import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

import velrato.android.virtuagym.presentation.widget.activitystatisticstotal.ActivityStatisticsTotalView;
import velrato.android.virtuagym.pro.pft.R;

import app.common.range.TimeRange;
import app.core.list.ListItem;
import app.core.list.ListItemDelegate;
import app.core.view.ViewUtils;
import app.res.ViewIds;
import app.profile.header.item.UserProfileItem;

import kotlin.jvm.internal.Intrinsics;

import org.jetbrains.annotations.NotNull;

/**
 * Adapter for total stat overview in user profile.
 */
public final class ProfileStatsAdapter implements ListItemDelegate {

    public static final class ProfileStatsViewHolder extends RecyclerView.ViewHolder {
        public ProfileStatsViewHolder(@NotNull View itemView) {
            super(itemView);
        }
    }

    @NotNull
    @Override
    public RecyclerView.ViewHolder createViewHolder(@NotNull ViewGroup parent) {
        Intrinsics.checkNotNullParameter(parent, "parent");
        // The trailing 2 is passed through to ViewUtils.inflate unchanged; the view is not
        // attached to parent, since RecyclerView adds it itself.
        View view = ViewUtils.inflate(parent, R.layout.view_holder_user_profile_stats, false, 2);

        return new ProfileStatsViewHolder(view);
    }

    @Override
    public void bindViewHolder(@NotNull RecyclerView.ViewHolder holder, @NotNull ListItem item) {
        Intrinsics.checkNotNullParameter(holder, "holder");
        Intrinsics.checkNotNullParameter(item, "item");

        // Both casts assume this delegate is only registered for UserProfileItem rows built by
        // createViewHolder; any other type throws ClassCastException.
        ProfileStatsViewHolder profileStatsViewHolder = (ProfileStatsViewHolder) holder;
        UserProfileItem userProfileItem = (UserProfileItem) item;

        // Each null timestamp becomes 0L so TimeRange always gets four primitive values; a missing
        // field therefore shows as 0 rather than failing.
        TimeRange timeRange = new TimeRange(
                userProfileItem.userProfile.createdAt != null ?  userProfileItem.userProfile.createdAt : 0L,
                userProfileItem.userProfile.updatedAt != null ?  userProfileItem.userProfile.updatedAt : 0L,
                userProfileItem.userProfile.lastSeenAt != null ?  userProfileItem.userProfile.lastSeenAt : 0L,
                userProfileItem.userProfile.deletedAt != null ?  userProfileItem.userProfile.deletedAt : 0L
        );

        // The stats view is looked up on every bind, as the holder keeps no reference to it.
        ActivityStatisticsTotalView statsView =
                profileStatsViewHolder.itemView.findViewById(ViewIds.activity_statistics_total);
        statsView.setData(timeRange);
    }
}
