/*
 * Creates and fills the profile statistics row of a list, turning a member's all-time totals into
 * data for an activity totals widget. createViewHolder inflates the stats layout into a plain
 * holder. bindViewHolder then reads the member profile from the list item and passes its totals to
 * the widget in that layout.
 */
package app.profile.stats;

import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

import velrato.android.virtuagym.presentation.widget.activitystatisticstotal.ActivityStatisticsTotalView;
import velrato.android.virtuagym.pro.pft.R;

import app.android.fitness.presentation.widget.activitystatisticstotal.ActivityStatisticsTotalItem;
import app.profile.member.MemberProfile;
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

    /**
     * Plain holder that caches no views, so each bind looks up the stats widget again.
     */
    public static final class ProfileStatsViewHolder extends RecyclerView.ViewHolder {
        public ProfileStatsViewHolder(@NotNull View itemView) {
            super(itemView);
        }
    }

    @NotNull
    @Override
    public RecyclerView.ViewHolder createViewHolder(@NotNull ViewGroup parent) {
        Intrinsics.checkNotNullParameter(parent, "parent");
        View view = ViewUtils.inflate(parent, R.layout.view_holder_user_profile_stats, false, 2);

        return new ProfileStatsViewHolder(view);
    }

    @Override
    public void bindViewHolder(@NotNull RecyclerView.ViewHolder holder, @NotNull ListItem item) {
        Intrinsics.checkNotNullParameter(holder, "holder");
        Intrinsics.checkNotNullParameter(item, "item");

        // Both casts expect this delegate to receive only holders from createViewHolder and
        // UserProfileItem entries; any other type throws ClassCastException.
        ProfileStatsViewHolder profileStatsViewHolder = (ProfileStatsViewHolder) holder;
        UserProfileItem userProfileItem = (UserProfileItem) item;

        // The member's all-time totals; a missing value shows as 0.
        MemberProfile profile = userProfileItem.userProfile;
        // Each null total becomes zero. For example, totalKcal null and totalMinutes 45 give 0
        // kcal and 45 minutes, and no unboxing of null takes place.
        ActivityStatisticsTotalItem totals = new ActivityStatisticsTotalItem(
                profile.totalKcal != null ? profile.totalKcal : 0L,
                profile.totalMinutes != null ? profile.totalMinutes : 0L,
                profile.totalKm != null ? profile.totalKm : 0f,
                profile.fitnessPoints != null ? profile.fitnessPoints : 0L
        );
        // This is looked up on every bind because the holder keeps no reference to the widget.
        ActivityStatisticsTotalView statsView =
                profileStatsViewHolder.itemView.findViewById(ViewIds.activity_statistics_total);
        statsView.setData(totals);
    }
}
