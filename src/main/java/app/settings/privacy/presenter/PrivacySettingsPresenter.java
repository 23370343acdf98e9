/*
 * Holds the state behind the privacy settings screen and the helpers its callbacks share. Load
 * callbacks store the fetched model in userPrivacy and drive the view. pickOption opens a picker
 * for one setting and passes the chosen level to an Update lambda, which edits userPrivacy and
 * redraws one row. Both userPrivacy and view start null and must be assigned first, since their
 * accessors throw instead of returning null.
 */
package app.settings.privacy.presenter;

import app.analytics.AnalyticsTracker;
import app.base3.LifecycleScopeActivity;
import app.network.NetworkDetector;
import app.profile.privacy.PrivacyHolder;
import app.profile.privacy.PrivacyOptionLists;
import app.profile.privacy.PrivacySetting;
import app.profile.privacy.VisibilityLevel;
import velrato.android.common.domain.api.userprivacy.jsonmodel.UserPrivacyJsonModel;

import java.util.List;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import o1.v.c.Intrinsics;
import kotlin.jvm.internal.Lambda;

public final class PrivacySettingsPresenter extends LifecycleScopeActivity {
    public NetworkDetector eventTracker;
    public PrivacyOptionLists options;
    public PrivacyHolder privacyHolder;
    public rx.subscriptions.CompositeSubscription subscriptions = new rx.subscriptions.CompositeSubscription();
    public AnalyticsTracker userRepository;
    public UserPrivacyJsonModel userPrivacy;
    public PrivacySettingsView view;

    /**
     * Static so the callback and lambda classes can read the presenter's model; calling it before
     * a successful load throws, and every Update lambda depends on that order.
     */
    public static final UserPrivacyJsonModel getUserPrivacy(PrivacySettingsPresenter presenter) {
        UserPrivacyJsonModel userPrivacy = presenter.userPrivacy;
        if (userPrivacy != null) {
            return userPrivacy;
        }
        Intrinsics.m("userPrivacy");
        throw null;
    }

    /**
     * Non-null accessor used by the callbacks; if no view was ever attached it throws here rather
     * than returning null.
     */
    public final PrivacySettingsView getView() {
        PrivacySettingsView privacySettingsView = this.view;
        if (privacySettingsView != null) {
            return privacySettingsView;
        }
        Intrinsics.m("view");
        throw null;
    }

    /**
     * Calls hideLoader, showLoadError and showRetry in that order and rereads the field before
     * each call; a null view throws at the first check.
     */
    public final void showLoadFailure() {
        PrivacySettingsView privacySettingsView = this.view;
        if (privacySettingsView != null) {
            privacySettingsView.hideLoader();
            PrivacySettingsView privacySettingsView2 = this.view;
            if (privacySettingsView2 != null) {
                privacySettingsView2.showLoadError();
                PrivacySettingsView privacySettingsView3 = this.view;
                if (privacySettingsView3 != null) {
                    privacySettingsView3.showRetry();
                } else {
                    Intrinsics.m("view");
                    throw null;
                }
            } else {
                Intrinsics.m("view");
                throw null;
            }
        } else {
            Intrinsics.m("view");
            throw null;
        }
    }

    /**
     * Opens a picker titled with the setting's name resource, with the current level preselected,
     * and on selection passes choices[index] to onPicked. For example, with the three name options
     * and FIRST_NAME_ONLY as the current level, index 1 is preselected, and picking index 2 hands
     * DISPLAY_NAME_ONLY to onPicked.
     */
    public final void pickOption(String technicalValue, PrivacySetting setting, List<VisibilityLevel> choices, Function1<? super VisibilityLevel, Unit> onPicked) {
        VisibilityLevel findByTechnicalValue = VisibilityLevel.Companion.findByTechnicalValue(technicalValue);
        // If the current string matches no level, no picker opens and the call does nothing.
        if (findByTechnicalValue != null) {
            PrivacySettingsView privacySettingsView = this.view;
            if (privacySettingsView != null) {
                // Hands the level at the picked index on to onPicked.
                final class OptionSelected extends Lambda<Unit> implements Function1<Integer, Unit> {
                    @Override
                    public Unit invoke(Integer index) {
                        int intValue = index.intValue();
                        onPicked.invoke(choices.get(intValue));
                        return Unit.INSTANCE;
                    }

                    public OptionSelected(PrivacySettingsPresenter presenter, PrivacySetting pickedSetting) {
                        super(1);
                    }
                }
                // indexOf returns -1 when the current level is not among the choices, so in that
                // case the view receives -1 as selectedIndex.
                privacySettingsView.showOptionPicker(setting.getNameResId(), choices, choices.indexOf(findByTechnicalValue), new OptionSelected(this, setting));
            } else {
                Intrinsics.m("view");
                throw null;
            }
        }
    }

    /**
     * The contract the presenter and its callbacks drive: loader, content, error and retry states,
     * one show method per privacy row, the option picker, and save feedback.
     */
    public interface PrivacySettingsView {
        void dismissProgress();

        void hideLoader();

        void showActivityOption(VisibilityLevel visibilityLevel);

        void showAwardsOption(VisibilityLevel visibilityLevel);

        void showContent();

        void showEmptyState();

        void showErrorMessage(String message);

        void showFitProfileOption(VisibilityLevel visibilityLevel);

        void showFollowersOption(VisibilityLevel visibilityLevel);

        void showLeaderboardOption(VisibilityLevel visibilityLevel);

        void showLoadError();

        void showLoader();

        void showNutritionOption(VisibilityLevel visibilityLevel);

        void showOptionPicker(int titleResId, List<? extends VisibilityLevel> options, int selectedIndex, Function1<? super Integer, Unit> onSelected);

        void showPostFollowOption(VisibilityLevel visibilityLevel);

        void showProgressPicturesOption(VisibilityLevel visibilityLevel);

        void showRetry();

        void showSaveSuccess();

        void showSaved();

        void showSavedState();

        void showSettingDetails(PrivacySetting privacySetting);

        void showVisibleNameOption(VisibilityLevel visibilityLevel);
    }
}
