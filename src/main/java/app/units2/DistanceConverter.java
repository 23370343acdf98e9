package app.units2;

import app.userprofile.UserProfileManager;

/**
 * Utility class to convert distance values between kilometers and miles and the other way around
 */
public class DistanceConverter {

    public UserProfileManager context;

    public void setAppSettings(UserProfileManager appSettings) {
        this.context = appSettings;
    }

    /**
     * Converts Kilometers to miles
     */
    public float kmToMiles(float km) {
        // The sign is dropped, so -5 km gives about 3.107 miles.
        return (float) ((Math.abs(km) * 1.0F) / 1.60934F);
    }

    /**
     * Converts miles to kilometers
     */
    public float milesToKm(float miles) {
        // The sign is dropped, so any input gives a non-negative result.
        return (float) (Math.abs(miles) * 1.60934F);
    }

}
