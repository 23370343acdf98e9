package app.onyx.ble.scale;

import android.content.pm.PackageManager;

import app.zallafen.ZallaFenImages;
import app.zallafen.ZallaFenStrings;
import app.base2.BaseApplication;
import app.club.mapper.ClubFeatureFlags;
import app.common.di.ResourceResolver;
import app.device.profile.DeviceProfile;
import app.sync.state.ConnectionState.FieldListProvider;
import app.sync.state.ConnectionState.TimestampProvider;
import app.units.Timestamp;
import app.userprofile.UserProfileManager;
import app.common.util.CommonUtilsKt;

/**
 * Describes the scale as a device profile. It stores its state in the app preferences: the MAC
 * address, last sync millis and activity level. The GATT callback calls setLastSyncTimestamp on
 * every notification, and getTimestamp reads that value back. Several overrides return resource
 * ids or fixed values rather than computing anything.
 */
public class OnyxScale extends DeviceProfile implements TimestampProvider, FieldListProvider {

    private static final String ONYX_LAST_SYNC = "device.neo_health_onyx.last_sync";
    private static final String ONYX_ACTIVITY_LEVEL = "device.neo_health_onyx.daily_target";

    public PackageManager packageManager;
    public UserProfileManager appInfo;
    public ClubFeatureFlags featureFlags;
    public ResourceResolver resources;

    /**
     * Without a metric weight preference this always returns true. Otherwise it follows a feature
     * preference that defaults to false.
     */
    @Override public boolean isConnected() {
        if (!appInfo.hasMetricWeightPref()) {
            return true;
        } else {
            return BaseApplication.appPrefs.prefs.getBoolean("feature.enable_neo_health_onyx", false);
        }
    }

    @Override
    public boolean isAvailable() {
        // Both the BLE system feature and isConnected are required.
        return packageManager.hasSystemFeature(PackageManager.FEATURE_BLUETOOTH_LE) && isConnected();
    }

    @Override public String getLabel() {
        return "Onyx Scale";
    }

    @Override public String getName() {
        // Null until a MAC address has been stored.
        return BaseApplication.appPrefs.prefs.getString("device.neo_health_onyx.mac_address", null);
    }

    public void setLastSyncTimestamp(Timestamp timestamp) {
        CommonUtilsKt.putLongPreference(BaseApplication.appPrefs.prefs, ONYX_LAST_SYNC, timestamp.getMillis());
    }

    public ActivityLevel getActivityLevel() {
        // getOrPutInt stores 1 when the key is absent, so the first call yields LEVEL_TWO.
        ActivityLevel activityLevel = ActivityLevel.fromId(BaseApplication.appPrefs.getOrPutInt(ONYX_ACTIVITY_LEVEL, 1));

        // Returns the default activity level when fromId returns null
        if (activityLevel == null) {
            // An unknown stored id is replaced with LEVEL_TWO and written back, so later calls
            // resolve directly.
            activityLevel = ActivityLevel.LEVEL_TWO;
            setActivityLevel(activityLevel);
        }

        return activityLevel;
    }

    public void setActivityLevel(ActivityLevel activityLevel) {
        CommonUtilsKt.putIntPreference(BaseApplication.appPrefs.prefs, ONYX_ACTIVITY_LEVEL, activityLevel.getId());
    }

    @Override public Timestamp getTimestamp() {
        // Before any sync this returns the timestamp for 0 millis.
        long timePreference = BaseApplication.appPrefs.prefs.getLong(ONYX_LAST_SYNC, 0L);
        return Timestamp.Companion.ofMillis(timePreference);
    }

    @Override public String[] getFieldNames() {
        // Returns a new 12-name array on each call.
        return new String[] {
                "weight",
                "bmi",
                "fat",
                "fat_free_mass",
                "fat_mass",
                "visceral",
                "muscle_perc",
                "musclemass",
                "metabolicrate",
                "bonemass_percent",
                "bonemass",
                "bodywater",
        };
    }

    @Override
    public Model getModel() {
        return Model.ONYX;
    }

    @Override
    public int getCode() {
        return ZallaFenStrings.neo_health_onyx_name;
    }

    @Override
    public String getDescription() {
        String url = resources.getString(ZallaFenStrings.neo_health_onyx_buy_url);
        return url;
    }

    @Override
    public int getMaxValue() {
        // Returns the subtitle string resource id.
        return ZallaFenStrings.neo_health_onyx_subtitle;
    }

    @Override
    public int getMinValue() {
        // Returns the thumbnail image resource id.
        return ZallaFenImages.neo_health_onyx_thumb;
    }
}
