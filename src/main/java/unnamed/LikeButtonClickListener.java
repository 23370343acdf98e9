package unnamed;

import android.view.View;

import velrato.android.virtuagym.presentation.screen.profile.view.header.view.UserProfileHeaderView;

/**
 * The like (mode 0) and liked (mode 1) buttons of a profile header: either one flips the like
 * state, which the presenter keeps.
 */
public final class LikeButtonClickListener implements View.OnClickListener {
    public final int mode;
    public final UserProfileHeaderView headerView;

    public LikeButtonClickListener(int mode, UserProfileHeaderView headerView) {
        this.mode = mode;
        this.headerView = headerView;
    }

    @Override
    public void onClick(View view) {
        headerView.getPresenter().toggleLike();
    }
}
