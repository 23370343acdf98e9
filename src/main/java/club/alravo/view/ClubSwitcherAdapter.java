/*
 * Lists clubs in a RecyclerView. Each holder binds one entry's tinted icon, name and opening
 * hours, and a row tap is routed through ClubItemClickAction to the adapter's listener. The
 * current club gets a secondary background and a disabled row. imageLoader, primaryColor and
 * listener are read during binding and clicks, so they must be assigned before rows are bound.
 */
package club.alravo.view;

import android.graphics.drawable.Drawable;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.RecyclerView;

import velrato.android.virtuagym.pro.pft.R;

import app.common.domain.branding.ColorLabel;
import app.core.view.ViewUtils;
import app.common.image.loader.ImageRequestBuilder;
import app.common.image.loader.ThumbnailLoader;
import app.club.cache.ClubEntity;

import java.util.List;

import kotlin.collections.EmptyList;

public final class ClubSwitcherAdapter extends RecyclerView.Adapter<ClubSwitcherAdapter.ClubViewHolder> {

    public ThumbnailLoader imageLoader;

    public ColorLabel primaryColor;

    public OnClubClickListener listener;

    /**
     * Starts as an empty list, so getItemCount returns 0 until real clubs are assigned. Assigning
     * the field does not by itself make the RecyclerView refresh.
     */
    public List<ClubEntity> items = EmptyList.INSTANCE;

    public interface OnClubClickListener {
        void onClubClick(ClubEntity item);
    }

    @Override
    public int getItemCount() {
        return items.size();
    }

    @Override
    public ClubViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = ViewUtils.inflate(parent, R.layout.view_holder_club_alravo_list_item, false, 2);
        return new ClubViewHolder(view);
    }

    @Override
    public void onBindViewHolder(ClubViewHolder holder, int position) {
        holder.bindPosition(position);
    }

    public final class ClubViewHolder extends RecyclerView.ViewHolder {

        public ClubEntity item;

        public final View root;
        public final ImageView clubIcon;
        public final View clubIconBackground;
        public final TextView clubName;
        public final ImageView openingHoursIcon;
        public final TextView clubOpeningHours;

        public ClubViewHolder(View itemView) {
            super(itemView);
            root = itemView.findViewById(R.id.root);
            clubIconBackground = itemView.findViewById(R.id.club_icon_background);
            clubIcon = (ImageView) itemView.findViewById(R.id.club_icon);
            clubName = (TextView) itemView.findViewById(R.id.club_name);
            openingHoursIcon = (ImageView) itemView.findViewById(R.id.opening_hours_icon);
            clubOpeningHours = (TextView) itemView.findViewById(R.id.club_opening_hours);
        }

        public ClubSwitcherAdapter getAdapter() {
            return ClubSwitcherAdapter.this;
        }

        public void bindPosition(int position) {
            // The bound item is kept in the holder so that the click action can read it later.
            item = items.get(position);

            // mutate gives this row its own drawable state, so tinting it with this club's colour
            // leaves the backgrounds of other rows sharing the drawable unchanged.
            Drawable background = clubIconBackground.getBackground().mutate();
            ViewUtils.tint(background, item.color);

            ImageRequestBuilder request = imageLoader.loadUrl(item.imageUrl);
            request.centerInside();
            request.into(clubIcon);

            clubName.setText(item.name);

            // An empty string hides both the hours text and its icon. The show calls in the other
            // branch are needed because a recycled holder may still be hidden from an earlier
            // club.
            boolean hasOpeningHours = item.openingHours.length() > 0;

            if (hasOpeningHours) {
                clubOpeningHours.setText(item.openingHours);
                openingHoursIcon.setColorFilter(primaryColor.getColor());
                ViewUtils.show(clubOpeningHours);
                ViewUtils.show(openingHoursIcon);
            } else {
                ViewUtils.hide(clubOpeningHours);
                ViewUtils.hide(openingHoursIcon);
            }

            // The current club's row is disabled and drawn in the secondary colour, which matches
            // the click listener skipping the current club.
            root.setEnabled(!item.isCurrent);

            if (item.isCurrent) {
                root.setBackgroundColor(ContextCompat.getColor(itemView.getContext(), R.color.bg_screen_secondary));
            } else {
                root.setBackgroundColor(ContextCompat.getColor(itemView.getContext(), com.brightcove.player.R.color.white));
            }

            // A new click action is attached on every bind. It holds only the holder and reads the
            // item at click time.
            ViewUtils.setClickListener(root, new ClubItemClickAction(this));
        }
    }
}
