package app.remoteconfig;

import com.google.firebase.remoteconfig.FirebaseRemoteConfig;
import com.google.firebase.remoteconfig.FirebaseRemoteConfigSettings;

public final class RemoteConfigHelper {

    public FirebaseRemoteConfig remoteConfig;

    /**
     * Uses the "firebase" namespace with settings from a default builder.
     */
    public RemoteConfigHelper() {
        FirebaseRemoteConfig firebaseRemoteConfig = FirebaseRemoteConfig.getInstance();
        FirebaseRemoteConfigSettings settings = new FirebaseRemoteConfigSettings.Builder().build();
        firebaseRemoteConfig.setConfigSettingsAsync(settings);
        remoteConfig = firebaseRemoteConfig;
    }

    // Check if the user has the feature enabled, if not, return false
    public final boolean isShowMyPlanTipEnabled() {
        // An active value takes precedence over the default, and a missing value counts as 0.
        // Only 1 enables the tip, so any other number, such as 2, reads as disabled.
        long value = remoteConfig.getLong("show_my_plan_tip");
        return value == 1L;
    }

}
