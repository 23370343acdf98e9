/*
 * Writes club feature flags through the superclass and adds one side effect. When the app build
 * has coaching features and the coach-all-clients flag is about to change value, it starts the
 * coach clients cleaner as a background sync. The stored flag is read before the superclass write
 * at the end, so the comparison sees the old value. resourceRetriever must always be set;
 * clubFeatures and coachClientsCleanTask are required only on that coaching path.
 */
package app.coach;

import velrato.android.virtuagym.pro.pft.R;

import app.cleanup.coach.CoachClientsCleaner;
import app.base2.BaseApplication;
import app.club.mapper.ClubFeatureFlags;
import app.prefs.ClubSettingsWriter;
import app.prefs.ClubWriter;
import app.sync3.LongSyncResult;
import app.core.view.ViewUtils;
import app.common.di.ResourceResolver;

import kotlin.jvm.internal.Intrinsics;

public final class CoachFeatureSettings extends ClubSettingsWriter implements ClubWriter {
    public CoachClientsCleaner coachClientsCleanTask;

    public ClubFeatureFlags clubFeatures;

    public ResourceResolver resourceRetriever;

    @Override
    public void writeFeatureFlag(String featureName, boolean value) {
        Intrinsics.checkNotNullParameter(featureName, "featureName");
        ResourceResolver resourceResolver = this.resourceRetriever;
        if (resourceResolver == null) {
            Intrinsics.throwUninitializedPropertyAccessException("resourceRetriever");
            throw null;
        }
        // Both conditions must hold: the build resource enables coaching, and the flag name
        // matches exactly; any other flag skips straight to the superclass write.
        if (resourceResolver.getBoolean(R.bool.has_coaching_features) && Intrinsics.areEqual(featureName, "feature.enable_coaches_coach_all_clients")) {
            ClubFeatureFlags clubFeatureFlags = this.clubFeatures;
            if (clubFeatureFlags == null) {
                Intrinsics.throwUninitializedPropertyAccessException("clubFeatures");
                throw null;
            }
            // A missing stored flag counts as false, so writing true for the first time triggers
            // the cleaner, while writing the same value again does not.
            if (BaseApplication.appPrefs.prefs.getBoolean("feature.enable_coaches_coach_all_clients", false) != value) {
                CoachClientsCleaner coachClientsCleaner = this.coachClientsCleanTask;
                if (coachClientsCleaner == null) {
                    Intrinsics.throwUninitializedPropertyAccessException("coachClientsCleanTask");
                    throw null;
                }
                // The cleaner runs wrapped as a LongSyncResult, and its Long result goes to a
                // callback that discards it.
                LongSyncResult longSyncResult = new LongSyncResult(coachClientsCleaner);
                LongUnitCallback callback = LongUnitCallback.instance;
                ViewUtils.execute(longSyncResult, callback);
            }
        }
        super.writeFeatureFlag(featureName, value);
    }
}
