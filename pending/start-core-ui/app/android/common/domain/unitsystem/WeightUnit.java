package app.android.common.domain.unitsystem;

import app.base2.BaseApplication;

/** The user's weight unit setting: imperial (lbs) unless the profile's weight uses metric (kg). */
public final class WeightUnit {

    public boolean isImperial() {
        return !BaseApplication.appPrefs.weightUsesMetric();
    }
}
