/*
 * Describes the Go band to the device list: its name pattern, string and image resources, whether
 * it may be offered, the stored MAC address, the last sync time and the notification switches.
 * Every persisted value lives in shared preferences under the device.neo_health_go prefix, so the
 * command factory and this profile read the same MAC key. The field names listed at the end supply
 * the connection state's field list.
 */
package app.zallafen.go.device;

import android.content.pm.PackageManager;

import app.base2.BaseApplication;
import app.club.mapper.ClubFeatureFlags;
import app.common.di.ResourceResolver;
import app.device.profile.DeviceProfile;
import app.sync.state.ConnectionState;
import app.units.Timestamp;
import app.userprofile.UserProfileManager;

import app.zallafen.ZallaFenImages;
import app.zallafen.ZallaFenStrings;

/**
 * Device profile for the ZallaFen Go; the four public fields must be set before any method that
 * reads them is called.
 */
public class ZallaFenGoDevice extends DeviceProfile implements ConnectionState.TimestampProvider, ConnectionState.FieldListProvider {

  public ClubFeatureFlags featureFlags;
  public PackageManager packageManager;
  public UserProfileManager deviceSettings;
  public ResourceResolver stringProvider;

  @Override public String getLabel() {
    // This regular expression is matched against device names; a name that starts with NH-GO, such
    // as NH-GO-01, fits.
    return "^(NH-GO).*";
  }

  @Override public int getCode() {
    return ZallaFenStrings.neo_health_go_name;
  }

  @Override public DeviceProfile.Model getModel() {
    return Model.GO;
  }

  @Override public int getMaxValue() {
    return ZallaFenStrings.neo_health_go_subtitle;
  }

  @Override public int getMinValue() {
    return ZallaFenImages.neo_health_go_thumb;
  }

  @Override public String getDescription() {
    return stringProvider.getString(ZallaFenStrings.neo_health_go_buy_url);
  }

  @Override
  public boolean isAvailable() {
    // The band is offered only when the phone has Bluetooth LE and isConnected also returns true.
    return packageManager.hasSystemFeature(PackageManager.FEATURE_BLUETOOTH_LE) && isConnected();
  }

  /**
   * Returns true when the user has no coaching features and either has no metric weight preference
   * or has the feature.enable_neo_health_go flag on. For example, a set metric weight preference
   * with the flag unset gives false.
   */
  @Override public boolean isConnected() {
    return !deviceSettings.hasCoachingFeatures() &&
        !(deviceSettings.hasMetricWeightPref() && !BaseApplication.appPrefs.prefs.getBoolean("feature.enable_neo_health_go", false));
  }

  @Override public String getName() {
    // Returns null until a MAC address has been stored.
    return BaseApplication.appPrefs.prefs.getString("device.neo_health_go.mac_address", null);
  }

  @Override
  public Timestamp getTimestamp() {
    // A band that has never synced reads as 0, giving a timestamp of 0 milliseconds.
    long timestamp = BaseApplication.appPrefs.prefs.getLong("device.neo_health_go.last_sync", 0L);
    return Timestamp.Companion.ofMillis(timestamp);
  }

  /** Whether the band shows incoming calls; off until the user turns it on. */
  public boolean getCallNotificationEnabled() {
    return BaseApplication.appPrefs.prefs.getBoolean("device.neo_health_go.call_notification", false);
  }

  public void setCallNotificationEnabled(boolean enabled) {
    BaseApplication.appPrefs.prefs.edit().putBoolean("device.neo_health_go.call_notification", enabled).apply();
  }

  /** Whether the band shows WhatsApp messages; off until the user turns it on. */
  public boolean getWhatsAppNotificationEnabled() {
    return BaseApplication.appPrefs.prefs.getBoolean("device.neo_health_go.whatsapp_notification", false);
  }

  public void setWhatsAppNotificationEnabled(boolean enabled) {
    BaseApplication.appPrefs.prefs.edit().putBoolean("device.neo_health_go.whatsapp_notification", enabled).apply();
  }

  public void setLastSyncTimestamp(Timestamp lastSyncTimestamp) {
    // apply() writes to disk asynchronously but updates the in-memory value at once, so a later
    // getTimestamp call sees the new time.
    BaseApplication.appPrefs.prefs.edit()
        .putLong("device.neo_health_go.last_sync", lastSyncTimestamp.getMillis()).apply();
  }

  @Override
  public String[] getFieldNames() {
    return new String[]{
        "steps",
        "steps_distance",
        "steps_kcal",
        "hours_active",
        "hours_sleep",
    };
  }
}
