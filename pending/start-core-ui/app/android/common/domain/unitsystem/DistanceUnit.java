package app.android.common.domain.unitsystem;

import app.base2.BaseApplication;

/**
 * The user's distance unit setting: distances follow the profile's length setting, imperial
 * (miles) unless lengths use metric (km).
 */
public final class DistanceUnit {

    public boolean isImperial() {
        return !BaseApplication.appPrefs.lengthUsesMetric();
    }
}
