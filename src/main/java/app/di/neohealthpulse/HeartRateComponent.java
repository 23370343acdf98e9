/*
 * Builds the device objects by hand. Builder.build first checks that an AppGraph was set, and each
 * provide method then creates new instances and fills their public fields with AppGraph objects
 * after a null check. No result is cached. provideBluetoothDeviceState calls provideConfigStore
 * twice, and provideAdapterState calls provideBluetoothDeviceState, so each call gets separate
 * profiles.
 */
package app.di.neohealthpulse;

import android.content.Context;
import android.content.pm.PackageManager;

import app.core.util.NamedValue;
import app.userprofile.UserProfileManager;
import app.club.mapper.ClubFeatureFlags;
import app.units2.WeightUnitConverter;
import app.di.component2.AppGraph;
import app.progress.model.PermissionChecker;
import app.common.di.ResourceResolver;
import app.platform.zallafen.app.injection.bluetooth.BluetoothControllerInjector;
import app.ble.gatt.BluetoothController;
import app.zallafen.go.device.ZallaFenGoDevice;
import zallafen.go.reminder.ZallaFenGoNotificationSettings;

import dagger.internal.Preconditions;

public final class HeartRateComponent implements ComponentContract {
  public final AppGraph appGraph;

  public HeartRateComponent(AppGraph appGraph) {
    this.appGraph = appGraph;
  }

  /**
   * Returns a new Builder whose appGraph is still null.
   */
  public static HeartRateComponent.Builder builder() {
    return new HeartRateComponent.Builder();
  }

  /**
   * Sets the application context before BluetoothControllerInjector.inject runs on the controller,
   * the same order HealthPulseComponent uses for its GATT helper.
   */
  public final BluetoothController provideBluetoothScanner() {
    BluetoothController mInstance = new BluetoothController();
    Context context = appGraph.applicationContext();
    Preconditions.checkNotNull(context, "Cannot return null from a non-@Nullable component method");
    mInstance.setContext(context);
    BluetoothControllerInjector.inject(mInstance);
    return mInstance;
  }

  /**
   * The feature flags and deviceSettings each receive a different UserProfileManager, and the
   * flags use appGraph.context() rather than the application context.
   */
  public final ZallaFenGoDevice provideBluetoothDeviceState() {
    ZallaFenGoDevice mInstance = new ZallaFenGoDevice();

    ClubFeatureFlags featureFlag = new ClubFeatureFlags();
    Context context = appGraph.context();
    Preconditions.checkNotNull(context, "Cannot return null from a non-@Nullable component method");
    featureFlag.context = context;
    featureFlag.userDetails = provideConfigStore();
    mInstance.featureFlags = featureFlag;

    PackageManager packageManager = appGraph.packageManager();
    Preconditions.checkNotNull(packageManager, "Cannot return null from a non-@Nullable component method");
    mInstance.packageManager = packageManager;
    mInstance.deviceSettings = provideConfigStore();
    ResourceResolver resources = appGraph.resourceResolver();
    Preconditions.checkNotNull(resources, "Cannot return null from a non-@Nullable component method");
    mInstance.stringProvider = resources;

    return mInstance;
  }

  /**
   * Builds a complete new device through provideBluetoothDeviceState. Its PermissionChecker uses
   * appGraph.context(), while the settings object uses the application context.
   */
  public final ZallaFenGoNotificationSettings provideAdapterState() {
    ZallaFenGoNotificationSettings mInstance = new ZallaFenGoNotificationSettings();
    Context context = appGraph.applicationContext();
    Preconditions.checkNotNull(context, "Cannot return null from a non-@Nullable component method");
    mInstance.context = context;
    NamedValue appInfo = appGraph.getPreferenceStore();
    Preconditions.checkNotNull(appInfo, "Cannot return null from a non-@Nullable component method");
    mInstance.appPackage = appInfo;
    mInstance.zallaFenGo = provideBluetoothDeviceState();

    PermissionChecker permissionChecker = new PermissionChecker();
    Context checkerContext = appGraph.context();
    Preconditions.checkNotNull(checkerContext, "Cannot return null from a non-@Nullable component method");
    permissionChecker.context = checkerContext;
    mInstance.permissionChecker = permissionChecker;

    PackageManager packageManager = appGraph.packageManager();
    Preconditions.checkNotNull(packageManager, "Cannot return null from a non-@Nullable component method");
    mInstance.packageManager = packageManager;

    return mInstance;
  }

  /**
   * Builds the same way as HealthPulseComponent.provideUserProfileManager, with a new instance on
   * every call.
   */
  public final UserProfileManager provideConfigStore() {
    UserProfileManager mInstance = new UserProfileManager();
    Context context = appGraph.applicationContext();
    Preconditions.checkNotNull(context, "Cannot return null from a non-@Nullable component method");
    mInstance.context = context;
    ResourceResolver resources = appGraph.resourceResolver();
    Preconditions.checkNotNull(resources, "Cannot return null from a non-@Nullable component method");
    mInstance.resourceRetriever = resources;
    mInstance.weightConverter = new WeightUnitConverter();
    return mInstance;
  }

  public static final class Builder {
    /**
     * Has no setter; callers assign this public field directly before calling build().
     */
    public AppGraph appGraph;

    public Builder() {
    }

    /**
     * appGraph must be set first; Preconditions.checkBuilderRequirement checks it before the component is built.
     */
    public ComponentContract build() {
      // Throws IllegalStateException when appGraph is still null, so no component is created
      // without it.
      Preconditions.checkBuilderRequirement(appGraph, AppGraph.class);
      // The declared return type is ComponentContract, so callers must cast to HeartRateComponent
      // to reach the provide methods.
      return new HeartRateComponent(appGraph);
    }
  }
}
