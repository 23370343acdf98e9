/*
 * Reports Google Fit connection state from club feature flags, user profile data and app
 * preferences. Availability needs the activity calendar feature on and coaching features off.
 * Whether the user enabled the connection and when it last synced are read from preferences. Both
 * injected fields must be set before the availability and connection checks are used.
 */
package app.fit;

import app.base2.BaseApplication;
import app.units.Timestamp;
import app.userprofile.UserProfileManager;
import app.club.mapper.ClubFeatureFlags;
import app.sync.state.ConnectionState;

import kotlin.jvm.internal.Intrinsics;

import app.common.util.CommonUtilsKt;

public final class GoogleFitSettings extends ConnectionState implements ConnectionState.TimestampProvider {

    public ClubFeatureFlags clubFeatures;

    public UserProfileManager userDetails;

    /**
     * Sets the enabled preference to false; nothing here sets it back to true.
     */
    public final void disableConnection() {
        CommonUtilsKt.putBooleanPreference(BaseApplication.appPrefs.prefs, "google_fit.connection_enabled", false);
    }

    @Override
    public boolean isAvailable() {
        ClubFeatureFlags clubFeatureFlags = this.clubFeatures;
        if (clubFeatureFlags == null) {
            Intrinsics.throwUninitializedPropertyAccessException("clubFeatures");
            throw null;
        }
        if (clubFeatureFlags.isActivityCalendarEnabled()) {
            UserProfileManager userProfileManager = this.userDetails;
            if (userProfileManager == null) {
                Intrinsics.throwUninitializedPropertyAccessException("userDetails");
                throw null;
            }
            if (!userProfileManager.hasCoachingFeatures()) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean isConnected() {
        UserProfileManager userProfileManager = this.userDetails;
        if (userProfileManager != null) {
            return !userProfileManager.hasCoachingFeatures();
        }
        Intrinsics.throwUninitializedPropertyAccessException("userDetails");
        throw null;
    }

    public final boolean isConnectionEnabled() {
        // Defaults to false when the preference was never written.
        return BaseApplication.appPrefs.prefs.getBoolean("google_fit.connection_enabled", false);
    }

    @Override
    public Timestamp getTimestamp() {
        // Before any sync is recorded, the stored value is missing and 0 is used, giving a
        // timestamp of millisecond zero.
        return Timestamp.Companion.ofMillis(BaseApplication.appPrefs.prefs.getLong("google_fit.last_sync", 0L));
    }
}
