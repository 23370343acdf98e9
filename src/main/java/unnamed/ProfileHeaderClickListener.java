/*
 * A click listener for a UserProfileHeaderView. Modes 0 and 1 both call onProfileClicked on the
 * header's presenter, and any other mode throws a NullPointerException.
 */
package unnamed;

import android.view.View;

import velrato.android.virtuagym.presentation.screen.profile.view.header.view.UserProfileHeaderView;

public final class ProfileHeaderClickListener implements View.OnClickListener {
    public final int mode;
    public final Object target;

    @Override
    public final void onClick(View view) {
        switch (this.mode) {
            case 0:
                ((UserProfileHeaderView) this.target).getPresenter().onProfileClicked();
                return;
            case 1:
                ((UserProfileHeaderView) this.target).getPresenter().onProfileClicked();
                return;
            default:
                throw null;
        }
    }

    public ProfileHeaderClickListener(int mode, Object target) {
        this.mode = mode;
        this.target = target;
    }
}
