/*
 * Builds and binds the group detail header row from a GroupMembersItem. Binding runs in three
 * stages that share the holder's item field. First it shows the trimmed description and posts a
 * DescriptionEllipsisCheck. Then, for fitness clubs, it fills a strip of member pictures sized to
 * the screen width and makes the strip clickable. Finally it shows the divider, or, when there is
 * neither a description nor any member or owner, hides the divider and pads the row evenly.
 */
package app.group.detail.view;

import android.content.res.Resources;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import kotlin.text.StringsKt;
import velrato.android.virtuagym.pro.pft.R;

import app.club.mapper.ClubFeatureFlags;
import app.res.ViewIds;
import app.common.image.loader.ThumbnailLoader;
import app.common.util.CommonUtilsKt;
import app.core.di.support.ComponentFactory;
import app.core.list.ListItem;
import app.core.list.ListItemDelegate;
import app.core.view.ViewUtils;
import group.detail.signals.GroupSignalHolder;
import app.group.detail.model.GroupMembersItem;
import app.di.component.WelriNexHeaderComponent;
import app.user.compact.response.UserCompactResponseParser;

import o1.v.c.Intrinsics;

public final class GroupHeaderDelegate implements ListItemDelegate {

    @Override
    public RecyclerView.ViewHolder createViewHolder(ViewGroup parent) {
        Intrinsics.e(parent, "parent");
        View view = ViewUtils.inflate(parent, R.layout.view_holder_group_header, false, 2);
        return new GroupHeaderViewHolder(view);
    }

    @Override
    public void bindViewHolder(RecyclerView.ViewHolder holder, ListItem item) {
        Intrinsics.e(holder, "holder");
        Intrinsics.e(item, "item");
        // The casts assume this delegate is bound only to its own holder and to GroupMembersItem
        // rows; anything else throws ClassCastException.
        GroupHeaderViewHolder headerHolder = (GroupHeaderViewHolder) holder;
        GroupMembersItem membersItem = (GroupMembersItem) item;
        Intrinsics.e(membersItem, "item");
        // Stored on the holder because the later stages and both click handlers read the item from
        // there.
        headerHolder.item = membersItem;
        CharSequence rawDescription = membersItem.description;
        String description;
        // Null and whitespace-only descriptions both become empty, so the description view is left
        // untouched for them.
        if (rawDescription != null) {
            description = StringsKt.trim(rawDescription).toString();
        } else {
            description = "";
        }

        if (description.length() > 0) {
            View itemView = headerHolder.itemView;
            Intrinsics.d(itemView, "itemView");
            TextView descriptionView = (TextView) itemView.findViewById(ViewIds.group_description);
            Intrinsics.d(descriptionView, "descriptionView");
            descriptionView.setText(description);
            ViewUtils.show(descriptionView);
            // Posted so the check runs after the text view is laid out and its line count is
            // known.
            descriptionView.post((Runnable) (new DescriptionEllipsisCheck(headerHolder, descriptionView)));
        }

        ClubFeatureFlags clubFeatures = headerHolder.clubFeatures;
        if (clubFeatures != null) {
            // Non-fitness clubs skip the member picture strip entirely.
            if (!clubFeatures.isNonFitnessClub()) {
                View itemView = headerHolder.itemView;
                Intrinsics.d(itemView, "itemView");
                ((LinearLayout) itemView.findViewById(ViewIds.profile_image_items)).removeAllViews();
                int totalCount;
                int memberCount;
                int ownerCount;
                GroupMembersItem currentItem;
                currentItem = headerHolder.item;
                if (currentItem != null) {
                    memberCount = currentItem.memberCount;
                    if (currentItem.hasOwner) {
                        ownerCount = 1;
                    } else {
                        ownerCount = 0;
                    }

                    // The owner counts as one extra person; for example, 5 members plus an owner
                    // give 6.
                    totalCount = memberCount + ownerCount;
                    if (totalCount > 0) {
                        View rootView = headerHolder.itemView;
                        Intrinsics.d(rootView, "itemView");
                        Resources resources = rootView.getResources();
                        int keyline = resources.getDimensionPixelSize(R.dimen.keyline1);
                        Intrinsics.d(resources, "resources");
                        int screenWidth = resources.getDisplayMetrics().widthPixels;
                        // Example: a 1080 px wide screen, a 16 px keyline and 48 px pictures give
                        // (1080 - 16) / (16 + 48) = 16.6, truncated to 16 slots.
                        int pictureSize = resources.getDimensionPixelSize(R.dimen.community_profile_picture_size);
                        // Number of profile pictures that fit next to each other on the screen
                        int visibleCount = (int) ((float) (screenWidth - keyline) / (float) (keyline + pictureSize));
                        View layoutParent = headerHolder.itemView;
                        Intrinsics.d(layoutParent, "itemView");
                        LinearLayout imageItems = (LinearLayout) layoutParent.findViewById(ViewIds.profile_image_items);
                        Intrinsics.d(imageItems, "itemView.profile_image_items");
                        imageItems.setWeightSum((float) visibleCount);
                        // Passes the slot count, the total minus the slots (20 people and 16 slots
                        // give 4, while 6 people give -10) and the total.
                        ProfileImageBinder binder = new ProfileImageBinder(headerHolder, visibleCount, totalCount - visibleCount, totalCount);
                        Intrinsics.e(binder, "action");

                        // The loop runs once per slot even when there are fewer people than slots,
                        // handing each index to the binder.
                        for (int index = 0; index < visibleCount; ++index) {
                            binder.invoke(index);
                        }

                        layoutParent = headerHolder.itemView;
                        Intrinsics.d(layoutParent, "itemView");
                        imageItems = (LinearLayout) layoutParent.findViewById(ViewIds.profile_image_items);
                        Intrinsics.d(imageItems, "itemView.profile_image_items");
                        // Tapping the strip publishes the bound item through
                        // GroupItemClickHandler.
                        ViewUtils.setClickListener(imageItems, new GroupItemClickHandler(headerHolder));
                    }
                } else {
                    Intrinsics.m("item");
                    throw null;
                }
            }
        } else {
            Intrinsics.m("clubFeatures");
            throw null;
        }

        // The final stage re-reads the item from the holder and trims the description again.
        GroupMembersItem boundItem = headerHolder.item;
        boolean hasDescription;
        if (boundItem != null) {
            CharSequence trimmedDescription = boundItem.description;
            if (trimmedDescription != null) {
                CharSequence trimmed = StringsKt.trim(trimmedDescription).toString();
                if (trimmed != null) {
                    trimmedDescription = trimmed;
                } else {
                    trimmedDescription = "";
                }
            } else {
                trimmedDescription = "";
            }

            if (trimmedDescription.length() > 0) {
                hasDescription = true;
            } else {
                hasDescription = false;
            }

            if (!hasDescription) {
                boolean hasOwner = boundItem.hasOwner;
                int ownerCount;
                if (hasOwner) {
                    ownerCount = 1;
                } else {
                    ownerCount = 0;
                }

                int memberCount = boundItem.memberCount;
                // Example: no description, 0 members and no owner hide the divider, pad all four
                // sides by keyline1 and return; any description or person falls through to show
                // the divider.
                if (ownerCount + memberCount <= 0) {
                    View dividerParent = headerHolder.itemView;
                    Intrinsics.d(dividerParent, "itemView");
                    CommonUtilsKt.hideViewById(dividerParent, ViewIds.divider, "itemView.divider");
                    View paddedView = headerHolder.itemView;
                    Intrinsics.d(paddedView, "itemView");
                    View resourceView = headerHolder.itemView;
                    Intrinsics.d(resourceView, "itemView");
                    int keyline = resourceView.getResources().getDimensionPixelSize(R.dimen.keyline1);
                    paddedView.setPadding(keyline, keyline, keyline, keyline);
                    return;
                }
            }

            View itemView = headerHolder.itemView;
            Intrinsics.d(itemView, "itemView");
            CommonUtilsKt.showViewById(itemView, ViewIds.divider, "itemView.divider");
        } else {
            Intrinsics.m("item");
            throw null;
        }
    }

    /**
     * Holder for the header row; item is set on each bind, and the other fields are set once in
     * the constructor.
     */
    public final class GroupHeaderViewHolder extends RecyclerView.ViewHolder {

        public GroupMembersItem item;

        public ThumbnailLoader imageLoader;

        public GroupSignalHolder groupDetailBus;

        public ClubFeatureFlags clubFeatures;

        public GroupHeaderViewHolder(View view) {
            super(view);
            Intrinsics.e(view, "view");
            // Dependencies come from a component created for this view.
            WelriNexHeaderComponent component = (WelriNexHeaderComponent) ComponentFactory.createViewComponent(view);
            imageLoader = component.provideCoachImageLoader();
            groupDetailBus = new GroupSignalHolder();
            component.provideCoachSurface();
            new UserCompactResponseParser();
            component.provideCoachContextFacade();
            // clubFeatures must be non-null, since bindViewHolder throws when it is missing.
            clubFeatures = component.provideCoachDataSource();
        }
    }
}
