/*
 * Answers whether two optional syncs may run, based on the user's profile and club features. Each
 * check restricts only users for whom hasMetricWeightPref is true; all other users are allowed.
 */
package app.sync.permission;

import app.base2.BaseApplication;
import app.club.mapper.ClubFeatureFlags;
import club.velverex.feature.ClubFeature;
import app.userprofile.UserProfileManager;

import kotlin.collections.EmptySet;
import kotlin.jvm.internal.Intrinsics;

public final class SyncPermissionInteractor {

    public UserProfileManager userDetails;

    public ClubFeatureFlags clubFeatures;

    public final boolean canSyncProgressTracker() {
        if (userDetails == null) {
            Intrinsics.throwUninitializedPropertyAccessException("userDetails");
            throw null;
        }
        // With the metric weight preference set, the progress tracker sync needs the club's
        // PROGRESS_TRACKER feature. Without that preference the answer is true whatever the club
        // features are.
        if (userDetails.hasMetricWeightPref()) {
            if (clubFeatures == null) {
                Intrinsics.throwUninitializedPropertyAccessException("clubFeatures");
                throw null;
            }
            if (!clubFeatures.isEnabled(ClubFeature.PROGRESS_TRACKER)) {
                return false;
            }
        }

        return true;
    }

    public final boolean canSyncFitnessClubs() {
        if (userDetails == null) {
            Intrinsics.throwUninitializedPropertyAccessException("userDetails");
            throw null;
        }

        if (userDetails.hasMetricWeightPref()) {

            if (userDetails == null) {
                Intrinsics.throwUninitializedPropertyAccessException("userDetails");
                throw null;
            }

            // Coaching users pass. Others need the stored set club_features_enabled_by_any_club to
            // contain amount_of_fitness_clubs; for example, if that preference was never written,
            // the empty default set gives false.
            if (!userDetails.hasCoachingFeatures()) {
                if (clubFeatures == null) {
                    Intrinsics.throwUninitializedPropertyAccessException("clubFeatures");
                    throw null;
                }

                if (!BaseApplication.appPrefs.prefs
                        .getStringSet("club_features_enabled_by_any_club", EmptySet.INSTANCE)
                        .contains("amount_of_fitness_clubs")) {
                    return false;
                }
            }
        }

        return true;
    }
}
