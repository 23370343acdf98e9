/*
 * Publishes the tapped profile header's bound item on the shared user subject of
 * ProfileImageState, so subscribers elsewhere can react to the tap. The presenter's userProfileBus
 * and item must both be set, or the click throws an uninitialized-property exception.
 */
package app.profile.header.click;

import android.view.View;

import app.profile.data.ProfileImageState;
import app.profile.header.adapter.presenter.ProfileHeaderPresenter;
import app.profile.model.ProfileData;
import velrato.android.virtuagym.presentation.screen.profile.view.header.view.UserProfileHeaderView;
import kotlin.jvm.internal.Intrinsics;

public final class ProfileItemClickListener implements View.OnClickListener {
    public final UserProfileHeaderView profileHeaderView;

    @Override
    public final void onClick(View view) {
        // Looked up on each click, so the item emitted is the one the presenter holds at that
        // moment.
        ProfileHeaderPresenter presenter = this.profileHeaderView.getPresenter();
        // The presenter's bus is only checked for initialization. The emit goes through the bus's
        // static user subject, which the profile screen's BlockOrNavigateAction takes.
        if (presenter.userProfileBus != null) {
            ProfileData profileData = presenter.item;
            if (profileData != null) {
                // The whole ProfileData item is emitted rather than just its id, so subscribers
                // receive the full profile.
                ProfileImageState.userKey.onNext(profileData);
            } else {
                Intrinsics.throwUninitializedPropertyAccessException("item");
                throw null;
            }
        } else {
            // Fails with an uninitialized-property exception when the presenter's bus was never
            // set, before the item is read.
            Intrinsics.throwUninitializedPropertyAccessException("userProfileBus");
            throw null;
        }
    }

    public ProfileItemClickListener(UserProfileHeaderView userProfileHeaderView) {
        this.profileHeaderView = userProfileHeaderView;
    }
}
