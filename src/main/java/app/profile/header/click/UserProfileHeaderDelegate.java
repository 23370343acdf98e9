/*
 * Creates and binds the list view holder for the user profile header. createViewHolder inflates
 * the header layout into a UserProfileHeaderViewHolder. bindViewHolder finds the header view
 * inside it, attaches that view to its presenter, binds the ProfileData item, subscribes the
 * header's avatar to the bitmap stream of the presenter's ProfileImageState, and then shows or
 * hides the button container depending on whether the profile belongs to the signed-in user. The
 * header view must already carry a presenter whose bus and user details are set, or binding
 * throws.
 */
package app.profile.header.click;

import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

import app.profile.data.ProfileImageState;
import app.core.list.ListItem;
import app.core.list.ListItemDelegate;
import app.core.view.ViewUtils;
import app.profile.header.adapter.presenter.ProfileHeaderPresenter;
import app.profile.header.adapter.presenter.SetAvatarAction;
import app.profile.model.ProfileData;
import app.res.ViewIds;
import app.userprofile.UserProfileManager;
import velrato.android.virtuagym.presentation.screen.profile.view.header.view.UserProfileHeaderView;
import velrato.android.virtuagym.pro.pft.R;
import kotlin.jvm.internal.Intrinsics;

public final class UserProfileHeaderDelegate implements ListItemDelegate {
    @Override
    public RecyclerView.ViewHolder createViewHolder(ViewGroup viewGroup) {
        Intrinsics.checkNotNullParameter(viewGroup, "parent");
        return new UserProfileHeaderViewHolder(ViewUtils.inflate(viewGroup, R.layout.view_holder_user_profile_header, false, 2));
    }

    @Override
    public void bindViewHolder(RecyclerView.ViewHolder viewHolder, ListItem listItem) {
        Intrinsics.checkNotNullParameter(viewHolder, "holder");
        Intrinsics.checkNotNullParameter(listItem, "item");
        // The casts assume this delegate only receives ProfileData items in
        // UserProfileHeaderViewHolder holders; any other type throws ClassCastException.
        RecyclerView.ViewHolder holder = (UserProfileHeaderViewHolder) viewHolder;
        ProfileData profileData = (ProfileData) listItem;
        Intrinsics.checkNotNullParameter(profileData, "item");
        View itemView = holder.itemView;
        Intrinsics.checkNotNullExpressionValue(itemView, "itemView");
        // The header is found by id inside the row, so the layout must contain a
        // UserProfileHeaderView with the user_profile_header id.
        UserProfileHeaderView headerView = (UserProfileHeaderView) itemView.findViewById(ViewIds.user_profile_header);
        ProfileHeaderPresenter presenter = headerView.presenter;
        if (presenter == null) {
            Intrinsics.throwUninitializedPropertyAccessException("presenter");
            throw null;
        }
        Intrinsics.checkNotNullParameter(headerView, "view");
        // The view is set before bindItem and read back below when choosing whether to show the
        // button container.
        presenter.view = headerView;
        presenter.bindItem(profileData);
        rx.subscriptions.CompositeSubscription subscriptions = presenter.subscriptions;
        ProfileImageState userProfileBus = presenter.userProfileBus;
        if (userProfileBus == null) {
            Intrinsics.throwUninitializedPropertyAccessException("userProfileBus");
            throw null;
        }
        SetAvatarAction action = new SetAvatarAction<>(headerView);
        // Each bind adds one subscription to the presenter's CompositeSubscription, through which
        // the avatar is set whenever a bitmap is emitted under bitmapKey.
        subscriptions.add(userProfileBus.subscribe(ProfileImageState.bitmapKey, action));
        // Read back from the presenter rather than the local profileData, so the check uses the
        // item bindItem stored.
        ProfileData item = presenter.item;
        if (item == null) {
            Intrinsics.throwUninitializedPropertyAccessException("item");
            throw null;
        }
        int userId = item.getUserProfile().userId;
        UserProfileManager userDetails = presenter.userDetails;
        if (userDetails == null) {
            Intrinsics.throwUninitializedPropertyAccessException("userDetails");
            throw null;
        }
        // On the user's own profile the action buttons are hidden: item userId 12 with signed-in
        // id 12 hides them, while 7 against 12 shows them.
        if (userId == userDetails.getUserId()) {
            ProfileHeaderPresenter.ProfileHeaderView presenterView = presenter.view;
            if (presenterView == null) {
                Intrinsics.throwUninitializedPropertyAccessException("view");
                throw null;
            }
            presenterView.hideButtonContainer();
        } else {
            ProfileHeaderPresenter.ProfileHeaderView presenterView = presenter.view;
            if (presenterView == null) {
                Intrinsics.throwUninitializedPropertyAccessException("view");
                throw null;
            }
            presenterView.showButtonContainer();
        }
    }
}
