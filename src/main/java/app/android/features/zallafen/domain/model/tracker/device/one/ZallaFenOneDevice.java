/*
 * Describes the ZallaFenOne tracker to the rest of the app. Availability needs the Bluetooth LE
 * system feature plus the account flags and preference toggle checked in isConnected. The name,
 * MAC address and last sync time are read from shared preferences under device.neo_health_one
 * keys. getShortName derives a display name by stripping the model prefix from the stored name.
 */
package app.android.features.zallafen.domain.model.tracker.device.one;

import android.content.pm.PackageManager;

import javax.inject.Inject;

import app.base2.BaseApplication;
import app.userprofile.UserProfileManager;
import app.club.mapper.ClubFeatureFlags;
import app.prefs.UserPreferences;
import app.sync.state.ConnectionState.FieldListProvider;
import app.sync.state.ConnectionState.TimestampProvider;
import app.units.Timestamp;
import app.zallafen.ZallaFenImages;
import app.zallafen.ZallaFenStrings;
import app.device.profile.DeviceProfile;

public class ZallaFenOneDevice extends DeviceProfile implements TimestampProvider, FieldListProvider {

    @Inject
    public PackageManager packageManager;

    @Inject
    public UserProfileManager featureFlags;

    @Inject
    public ClubFeatureFlags deviceStore;

    @Override
    public Timestamp getTimestamp() {
        // Defaults to 0 milliseconds when no sync time has been stored yet.
        long timestamp = BaseApplication.appPrefs.prefs.getLong("device.neo_health_one.last_sync", 0);
        return Timestamp.Companion.ofMillis(timestamp);
    }

    @Override
    public boolean isAvailable() {
        return packageManager.hasSystemFeature("android.hardware.bluetooth_le") && isConnected();
    }

    @Override
    public boolean isConnected() {
        // False whenever coaching features are on. Otherwise it is true unless the metric weight
        // preference is set, and in that case the feature.enable_neo_health_one flag decides,
        // which is false by default.
        return !featureFlags.hasCoachingFeatures() && (!featureFlags.hasMetricWeightPref() || BaseApplication.appPrefs.prefs.getBoolean("feature.enable_neo_health_one", false));
    }

    @Override
    public String getName() {
        return BaseApplication.appPrefs.prefs.getString("device.neo_health_one.mac_address", null);
    }

    @Override
    public DeviceProfile.Model getModel() {
        return Model.ONE;
    }

    @Override
    public String getLabel() {
        // The pattern matches names that start with "NH-" or "NEO-" unless "GO" follows the dash,
        // so "NEO-123" matches and "NEO-GO1" does not.
        return "^(NH-(?!GO)|NEO-(?!GO)).*";
    }

    @Override
    public int getCode() {
        return ZallaFenStrings.neo_health_one_name;
    }

    @Override
    public String getDescription() {
        return null;
    }

    @Override
    public int getMaxValue() {
        return ZallaFenStrings.neo_health_one_subtitle;
    }

    @Override
    public int getMinValue() {
        return ZallaFenImages.neo_health_one_thumb;
    }

    @Override
    public String[] getFieldNames() {
        return new String[]{
                "steps",
                "steps_distance",
                "steps_kcal",
                "hours_active",
                "hours_sleep"
        };
    }

    public String getDeviceName() {
        UserPreferences userPrefs = BaseApplication.appPrefs;
        // Used as the fallback when no name has been stored, giving "NEO-Unknown".
        String defaultDeviceName = defaultDeviceName();
        return userPrefs.prefs.getString("device.neo_health_one.name", defaultDeviceName);
    }

    public final String defaultDeviceName() {
        return String.format("%s%s", "NEO-", "Unknown");
    }

    public String getShortName() {
        // Removes every "NH-", "NH ", "NEO-" or "NEO " in the name, so the default "NEO-Unknown"
        // becomes "Unknown". If more than ten characters remain after stripping, an empty string
        // is returned instead.
        String name = getDeviceName().replaceAll("((NH(-| ))|(NEO(-| )))", "");
        if (name.length() > 10) {
            return "";
        }
        return name;
    }
}
