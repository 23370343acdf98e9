package unnamed;

import android.view.View;

import velrato.android.virtuagym.presentation.screen.profile.view.header.view.UserProfileHeaderView;

/**
 * The follow (mode 0) and unfollow (mode 1) buttons of a profile header: either one flips the
 * follow state, which the presenter keeps.
 */
public final class FollowButtonClickListener implements View.OnClickListener {
    public final int mode;
    public final UserProfileHeaderView headerView;

    public FollowButtonClickListener(int mode, UserProfileHeaderView headerView) {
        this.mode = mode;
        this.headerView = headerView;
    }

    @Override
    public void onClick(View view) {
        headerView.getPresenter().toggleFollow();
    }
}
