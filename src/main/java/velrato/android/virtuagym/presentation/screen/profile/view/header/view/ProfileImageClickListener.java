package velrato.android.virtuagym.presentation.screen.profile.view.header.view;

import android.view.View;

import app.profile.data.ProfileImageState;
import app.profile.header.adapter.presenter.ProfileHeaderPresenter;

/**
 * A tap on the profile picture posts the header's item on the profile bus (userKey), where the
 * profile screen's BlockOrNavigateAction takes it.
 */
public final class ProfileImageClickListener implements View.OnClickListener {
    public final UserProfileHeaderView headerView;

    public ProfileImageClickListener(UserProfileHeaderView headerView) {
        this.headerView = headerView;
    }

    @Override
    public void onClick(View view) {
        ProfileImageState.userKey.onNext(ProfileHeaderPresenter.requireItem(headerView.getPresenter()));
    }
}
