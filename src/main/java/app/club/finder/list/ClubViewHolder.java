/*
 * Holds the views for one club row and fills them from a ClubListItem. The constructor gets a
 * thumbnail loader from the view's component and looks up the child views once. bind then loads
 * the logo and tints the icon background with the club colour. It also sets the name, street and
 * today's hours. Last, it wires a click that posts a ClubItemClick on this holder's own
 * PrideRelBus.
 */
package app.club.finder.list;

import android.graphics.PorterDuff;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import velrato.android.virtuagym.pro.pft.R;

import app.club.finder.action.PrideRelBus;
import app.common.image.loader.ImageQuality;
import app.common.image.loader.ThumbnailLoader;
import app.core.di.support.ComponentFactory;
import app.di.component.WelriNexHeaderComponent;

public class ClubViewHolder extends RecyclerView.ViewHolder {

    public ImageView clubIcon;
    public RelativeLayout clubIconBackground;
    public TextView clubName;
    public TextView clubAddress;
    public TextView clubOpeningHours;
    public ThumbnailLoader imageLoader;
    public PrideRelBus gestureState;

    public ClubViewHolder(View itemView) {
        super(itemView);
        // The cast assumes the component factory returns a WelriNexHeaderComponent for this
        // view.
        WelriNexHeaderComponent component = (WelriNexHeaderComponent) ComponentFactory.createViewComponent(itemView);
        imageLoader = component.provideCoachImageLoader();
        gestureState = new PrideRelBus();

        clubIcon = itemView.findViewById(R.id.club_icon);
        clubIconBackground = itemView.findViewById(R.id.club_icon_background);
        clubName = itemView.findViewById(R.id.club_name);
        clubAddress = itemView.findViewById(R.id.club_address);
        clubOpeningHours = itemView.findViewById(R.id.club_opening_hours);
        itemView.findViewById(R.id.club_opening_hours_container);
    }

    public void bind(ClubListItem clubListItem) {
        String logoUrl;
        // The print logo takes priority over the regular logo, and null is passed when both are
        // empty. For example, an empty print logo with logo "a.png" gives "a.png".
        if (TextUtils.isEmpty(clubListItem.printLogoUrl)
                && TextUtils.isEmpty(clubListItem.logoUrl)) {
            logoUrl = null;
        } else {
            logoUrl = clubListItem.printLogoUrl;
            if (TextUtils.isEmpty(logoUrl)) {
                logoUrl = clubListItem.logoUrl;
            }
        }

        imageLoader.loadThumbnail(logoUrl, ImageQuality.CLUB_IMAGE_300_120)
                .into(clubIcon);

        int color = clubListItem.color;
        // mutate gives this background its own drawable state, so the tint does not carry over to
        // other views that share the same drawable.
        clubIconBackground.getBackground().mutate().setColorFilter(color, PorterDuff.Mode.SRC_IN);
        String name = clubListItem.name;
        clubName.setText(name);
        String streetName = clubListItem.streetName;
        clubAddress.setText(streetName);

        // No periods shows "-". Periods with empty text for today show the closed string, and
        // otherwise today's hours are shown.
        if (clubListItem.openingHours.periods.size() != 0) {
            String openingHours = clubListItem.openingHours.getTodayOpeningHours();
            if (!TextUtils.isEmpty(openingHours)) {
                clubOpeningHours.setText(openingHours);
            } else {
                clubOpeningHours.setText(itemView.getResources().getString(R.string.closed));
            }
        } else {
            clubOpeningHours.setText("-");
        }
        // A new listener is set on every bind, so a recycled row always reports the item it
        // currently shows.
        itemView.setOnClickListener(view -> gestureState.onClubListItemClicked(new ClubItemClick(clubListItem)));
    }
}
