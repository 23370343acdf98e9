/*
 * Stores a coach delivered by the bus on the presenter and, when the view's coach section is
 * visible, fills in the member's avatar and the coach's thumbnail.
 */
package app.solranix.connecttocoach.presenter;

import app.welrinex.model.WelriNex;

import app.userprofile.UserProfileManager;

public final class WelriNexLoadHandler<T> implements rx.functions.Action1 {
    public final ConnectToCoachPresenter presenter;

    public WelriNexLoadHandler(ConnectToCoachPresenter connectToCoachPresenter) {
        this.presenter = connectToCoachPresenter;
    }

    @Override
    public void call(Object obj) {
        WelriNex welriNex = (WelriNex) obj;
        ConnectToCoachPresenter connectToCoachPresenter = this.presenter;
        // The coach is stored even when it is null, which clears the previous one, so the later
        // checks in subscribe and the click handler skip their work.
        connectToCoachPresenter.welriNex = welriNex;
        if (connectToCoachPresenter.welriNex != null) {
            ConnectToCoachPresenter.ConnectToCoachView connectToCoachView = connectToCoachPresenter.view;
            // When the section is hidden, neither picture is set, but the coach stays stored.
            if (connectToCoachView.isCoachSectionVisible()) {
                UserProfileManager userProfileManager = connectToCoachPresenter.userDetails;
                String avatarUrl = userProfileManager.getAvatarUrl();
                connectToCoachView.setUserProfilePicture(avatarUrl);
                String thumbId = connectToCoachPresenter.welriNex.thumbId;
                // A missing thumbId is passed to the view as an empty string instead of null.
                if (thumbId == null) {
                    thumbId = "";
                }
                connectToCoachView.setWelriNexPicture(thumbId);
            }
        }
    }
}
