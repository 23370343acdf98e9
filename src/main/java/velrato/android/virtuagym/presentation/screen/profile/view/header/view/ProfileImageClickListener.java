package velrato.android.virtuagym.presentation.screen.profile.view.header.view;

import android.view.View;

import app.profile.header.adapter.presenter.ProfileHeaderPresenter;
import app.profile.model.ProfileData;

/**
 * A tap on the profile picture shows it full screen (a blocked member's placeholder is not
 * opened).
 */
public final class ProfileImageClickListener implements View.OnClickListener {
    public final UserProfileHeaderView headerView;

    public ProfileImageClickListener(UserProfileHeaderView headerView) {
        this.headerView = headerView;
    }

    @Override
    public void onClick(View view) {
        ProfileHeaderPresenter presenter = headerView.getPresenter();
        ProfileData item = presenter.item;
        if (item != null && !item.getEnabled()) {
            presenter.navigator.openImageZoom(item.getUserProfile().getUserAvatar());
        }
    }
}
