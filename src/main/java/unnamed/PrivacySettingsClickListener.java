/*
 * Click handler for UserPrivacySettingsActivity that maps a case index from 0 to 8 to one
 * PrivacySetting and asks the presenter's view to show that setting's details. In index order the
 * settings are VISIBLE_NAME, FIT_PROFILE, PROFILE_POST_AND_FOLLOW, PROGRESS_PICTURES,
 * NUTRITION_UPDATES_AWARDS, PROGRESS_CHALLENGES, FOLLOWERS_AND_FOLLOWING, ACTIVITY_UPDATES and
 * LEADERBOARD. Every case follows the same steps: read the view, call showSettingDetails when it
 * is set, and otherwise throw an uninitialized-property exception naming view.
 */
package unnamed;

import android.view.View;

import app.profile.privacy.PrivacySetting;
import app.settings.privacy.presenter.PrivacySettingsPresenter;

import velrato.android.virtuagym.presentation.screen.settings.privacy.view.UserPrivacySettingsActivity;

import kotlin.jvm.internal.Intrinsics;

public final class PrivacySettingsClickListener implements View.OnClickListener {
    public final int caseIndex;
    public final Object target;

    public PrivacySettingsClickListener(int i, Object obj) {
        this.caseIndex = i;
        this.target = obj;
    }

    @Override
    public final void onClick(View view) {
        // The index is fixed when the listener is made, so each settings row needs its own
        // instance created with the matching index.
        switch (this.caseIndex) {
            case 0:
                // The view is read when the click happens, not when the listener is built, so the
                // listener may be created before the presenter's view is attached.
                PrivacySettingsPresenter.PrivacySettingsView privacySettingsView = ((UserPrivacySettingsActivity) this.target).getPresenter().view;
                if (privacySettingsView != null) {
                    privacySettingsView.showSettingDetails(PrivacySetting.VISIBLE_NAME);
                    // Returning here ends onClick, so no case falls through into the next one.
                    return;
                } else {
                    // This call always throws, so the throw null after it never runs; every later
                    // case repeats this pattern.
                    Intrinsics.throwUninitializedPropertyAccessException("view");
                    throw null;
                }
            case 1:
                PrivacySettingsPresenter.PrivacySettingsView privacySettingsView2 = ((UserPrivacySettingsActivity) this.target).getPresenter().view;
                if (privacySettingsView2 != null) {
                    privacySettingsView2.showSettingDetails(PrivacySetting.FIT_PROFILE);
                    return;
                } else {
                    Intrinsics.throwUninitializedPropertyAccessException("view");
                    throw null;
                }
            case 2:
                PrivacySettingsPresenter.PrivacySettingsView privacySettingsView3 = ((UserPrivacySettingsActivity) this.target).getPresenter().view;
                if (privacySettingsView3 != null) {
                    privacySettingsView3.showSettingDetails(PrivacySetting.PROFILE_POST_AND_FOLLOW);
                    return;
                } else {
                    Intrinsics.throwUninitializedPropertyAccessException("view");
                    throw null;
                }
            case 3:
                PrivacySettingsPresenter.PrivacySettingsView privacySettingsView4 = ((UserPrivacySettingsActivity) this.target).getPresenter().view;
                if (privacySettingsView4 != null) {
                    privacySettingsView4.showSettingDetails(PrivacySetting.PROGRESS_PICTURES);
                    return;
                } else {
                    Intrinsics.throwUninitializedPropertyAccessException("view");
                    throw null;
                }
            case 4:
                PrivacySettingsPresenter.PrivacySettingsView privacySettingsView5 = ((UserPrivacySettingsActivity) this.target).getPresenter().view;
                if (privacySettingsView5 != null) {
                    privacySettingsView5.showSettingDetails(PrivacySetting.NUTRITION_UPDATES_AWARDS);
                    return;
                } else {
                    Intrinsics.throwUninitializedPropertyAccessException("view");
                    throw null;
                }
            case 5:
                PrivacySettingsPresenter.PrivacySettingsView privacySettingsView6 = ((UserPrivacySettingsActivity) this.target).getPresenter().view;
                if (privacySettingsView6 != null) {
                    privacySettingsView6.showSettingDetails(PrivacySetting.PROGRESS_CHALLENGES);
                    return;
                } else {
                    Intrinsics.throwUninitializedPropertyAccessException("view");
                    throw null;
                }
            case 6:
                PrivacySettingsPresenter.PrivacySettingsView privacySettingsView7 = ((UserPrivacySettingsActivity) this.target).getPresenter().view;
                if (privacySettingsView7 != null) {
                    privacySettingsView7.showSettingDetails(PrivacySetting.FOLLOWERS_AND_FOLLOWING);
                    return;
                } else {
                    Intrinsics.throwUninitializedPropertyAccessException("view");
                    throw null;
                }
            case 7:
                PrivacySettingsPresenter.PrivacySettingsView privacySettingsView8 = ((UserPrivacySettingsActivity) this.target).getPresenter().view;
                if (privacySettingsView8 != null) {
                    privacySettingsView8.showSettingDetails(PrivacySetting.ACTIVITY_UPDATES);
                    return;
                } else {
                    Intrinsics.throwUninitializedPropertyAccessException("view");
                    throw null;
                }
            case 8:
                PrivacySettingsPresenter.PrivacySettingsView privacySettingsView9 = ((UserPrivacySettingsActivity) this.target).getPresenter().view;
                if (privacySettingsView9 != null) {
                    privacySettingsView9.showSettingDetails(PrivacySetting.LEADERBOARD);
                    return;
                } else {
                    Intrinsics.throwUninitializedPropertyAccessException("view");
                    throw null;
                }
            // Negative indices and indices of 9 or more throw NullPointerException.
            default:
                throw null;
        }
    }
}
