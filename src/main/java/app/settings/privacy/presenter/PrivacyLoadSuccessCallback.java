/*
 * Applies freshly loaded privacy data to the settings screen. It stores the model on the
 * presenter. Then, for each of nine fields, it maps the stored string to a visibility level and
 * pushes that level to the matching option row. Finally it swaps the loader for the content. A
 * null model is treated as a failed load. The model has to be stored first because the Update
 * lambdas read it back through getUserPrivacy when the user later picks a new level.
 */
package app.settings.privacy.presenter;

import app.profile.privacy.VisibilityLevel;
import rx.functions.Action1;
import velrato.android.common.domain.api.userprivacy.jsonmodel.UserPrivacyJsonModel;

import o1.v.c.Intrinsics;

public final class PrivacyLoadSuccessCallback<T> implements Action1<UserPrivacyJsonModel> {
    public final PrivacySettingsPresenter presenter;

    public PrivacyLoadSuccessCallback(PrivacySettingsPresenter privacySettingsPresenter) {
        this.presenter = privacySettingsPresenter;
    }

    @Override
    public void call(UserPrivacyJsonModel userPrivacyJsonModel) {
        // A null payload takes the same path as a network error, so the screen shows error and
        // retry instead of empty rows.
        if (userPrivacyJsonModel != null) {
            PrivacySettingsPresenter privacySettingsPresenter = this.presenter;
            // Assigned before any view call, so later picks edit this same instance and the model
            // is cached even if a row call below throws.
            privacySettingsPresenter.userPrivacy = userPrivacyJsonModel;
            // Read back through the checked accessor; it cannot fail here because the field was
            // set one line earlier from a non-null value.
            UserPrivacyJsonModel privacy = PrivacySettingsPresenter.getUserPrivacy(privacySettingsPresenter);
            // Each field is looked up by its stored technical string; when no level matches, the
            // lookup yields null and that row gets no call at all, with no error raised.
            VisibilityLevel awards = VisibilityLevel.Companion.findByTechnicalValue(privacy.awardsVisibility);
            if (awards != null) {
                PrivacySettingsPresenter.PrivacySettingsView privacySettingsView = privacySettingsPresenter.view;
                if (privacySettingsView != null) {
                    privacySettingsView.showAwardsOption(awards);
                } else {
                    // With no view attached this branch throws instead of skipping the row, so the
                    // view must be set before the load completes.
                    Intrinsics.m("view");
                    throw null;
                }
            }
            // Rows are filled in a fixed order (awards, fit profile, followers, leaderboard,
            // activity, visible name, progress pictures, post-follow, nutrition), not in the
            // enum's order.
            VisibilityLevel fitProfile = VisibilityLevel.Companion.findByTechnicalValue(privacy.fitProfileVisibility);
            if (fitProfile != null) {
                PrivacySettingsPresenter.PrivacySettingsView privacySettingsView2 = privacySettingsPresenter.view;
                if (privacySettingsView2 != null) {
                    privacySettingsView2.showFitProfileOption(fitProfile);
                } else {
                    Intrinsics.m("view");
                    throw null;
                }
            }
            VisibilityLevel followers = VisibilityLevel.Companion.findByTechnicalValue(privacy.followersVisibility);
            if (followers != null) {
                PrivacySettingsPresenter.PrivacySettingsView privacySettingsView3 = privacySettingsPresenter.view;
                if (privacySettingsView3 != null) {
                    privacySettingsView3.showFollowersOption(followers);
                } else {
                    Intrinsics.m("view");
                    throw null;
                }
            }
            VisibilityLevel leaderboard = VisibilityLevel.Companion.findByTechnicalValue(privacy.leaderboardVisibility);
            if (leaderboard != null) {
                PrivacySettingsPresenter.PrivacySettingsView privacySettingsView4 = privacySettingsPresenter.view;
                if (privacySettingsView4 != null) {
                    privacySettingsView4.showLeaderboardOption(leaderboard);
                } else {
                    Intrinsics.m("view");
                    throw null;
                }
            }
            VisibilityLevel activity = VisibilityLevel.Companion.findByTechnicalValue(privacy.activityVisibility);
            if (activity != null) {
                PrivacySettingsPresenter.PrivacySettingsView privacySettingsView5 = privacySettingsPresenter.view;
                if (privacySettingsView5 != null) {
                    privacySettingsView5.showActivityOption(activity);
                } else {
                    Intrinsics.m("view");
                    throw null;
                }
            }
            VisibilityLevel visibleName = VisibilityLevel.Companion.findByTechnicalValue(privacy.visibleName);
            if (visibleName != null) {
                PrivacySettingsPresenter.PrivacySettingsView privacySettingsView6 = privacySettingsPresenter.view;
                if (privacySettingsView6 != null) {
                    privacySettingsView6.showVisibleNameOption(visibleName);
                } else {
                    Intrinsics.m("view");
                    throw null;
                }
            }
            VisibilityLevel progressPictures = VisibilityLevel.Companion.findByTechnicalValue(privacy.progressPicturesVisibility);
            if (progressPictures != null) {
                PrivacySettingsPresenter.PrivacySettingsView privacySettingsView7 = privacySettingsPresenter.view;
                if (privacySettingsView7 != null) {
                    privacySettingsView7.showProgressPicturesOption(progressPictures);
                } else {
                    Intrinsics.m("view");
                    throw null;
                }
            }
            VisibilityLevel postFollow = VisibilityLevel.Companion.findByTechnicalValue(privacy.postFollowVisibility);
            if (postFollow != null) {
                PrivacySettingsPresenter.PrivacySettingsView privacySettingsView8 = privacySettingsPresenter.view;
                if (privacySettingsView8 != null) {
                    privacySettingsView8.showPostFollowOption(postFollow);
                } else {
                    Intrinsics.m("view");
                    throw null;
                }
            }
            VisibilityLevel nutrition = VisibilityLevel.Companion.findByTechnicalValue(privacy.nutritionVisibility);
            if (nutrition != null) {
                PrivacySettingsPresenter.PrivacySettingsView privacySettingsView9 = privacySettingsPresenter.view;
                if (privacySettingsView9 != null) {
                    privacySettingsView9.showNutritionOption(nutrition);
                } else {
                    Intrinsics.m("view");
                    throw null;
                }
            }
            // Runs after every row call, so content is revealed only once each matched option has
            // been pushed; the loader is hidden before content is shown.
            this.presenter.getView().hideLoader();
            this.presenter.getView().showContent();
            this.presenter.getView().showSavedState();
            return;
        }
        // Reached only when the payload was null; the view then gets hideLoader, showLoadError and
        // showRetry in that order.
        this.presenter.showLoadFailure();
    }
}
