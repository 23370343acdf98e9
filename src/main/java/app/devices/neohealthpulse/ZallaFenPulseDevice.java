/*
 * Describes the pulse sensor as a DeviceProfile, combining user and preference checks, the saved
 * device address and resource ids.
 */
package app.devices.neohealthpulse;

import android.content.pm.PackageManager;

import app.base2.BaseApplication;
import app.userprofile.UserProfileManager;
import app.club.mapper.ClubFeatureFlags;
import app.common.di.ResourceResolver;
import app.zallafen.ZallaFenImages;
import app.zallafen.ZallaFenStrings;
import app.device.profile.DeviceProfile;

public class ZallaFenPulseDevice extends DeviceProfile {

  public PackageManager packageManager;
  public UserProfileManager appConfig;
  public ResourceResolver resources;
  public ClubFeatureFlags featureFlags;

  /**
   * Returns false whenever coaching features are on. Otherwise it returns true, unless the
   * metric-weight preference is set; in that case the stored feature boolean decides, and it
   * defaults to false.
   */
  @Override public boolean isConnected() {
    if (!appConfig.hasCoachingFeatures()) {
      if (appConfig.hasMetricWeightPref()) {
        return BaseApplication.appPrefs.prefs.getBoolean("feature.enable_neo_health_pulse", false);
      }
      return true;
    }
    return false;
  }

  @Override public boolean isAvailable() {
    // Both BLE hardware support and isConnected() are required.
    return packageManager.hasSystemFeature(PackageManager.FEATURE_BLUETOOTH_LE) && isConnected();
  }

  /**
   * HeartRateController.connect passes this value as the connection address; it is null when
   * nothing has been saved.
   */
  @Override public String getName() {
    return BaseApplication.appPrefs.prefs.getString("device.neo_health_pulse.mac_address", null);
  }

  @Override public String getLabel() {
    return "";
  }

  @Override public Model getModel() {
    return Model.PULSE;
  }

  @Override public int getCode() {
    return ZallaFenStrings.neo_health_pulse_name;
  }

  @Override public String getDescription() {
    return resources.getString(ZallaFenStrings.neo_health_pulse_buy_url);
  }

  /**
   * Returns a string resource id, while getMinValue returns an image resource id.
   */
  @Override public int getMaxValue() {
    return ZallaFenStrings.neo_health_pulse_subtitle;
  }

  @Override public int getMinValue() {
    return ZallaFenImages.neo_health_pulse_thumb;
  }
}
