package app.common.data.unit;

import app.userprofile.UserProfileManager;

/**
 * Formats weights in the user's unit system, as DaggerHabitComponent wires it.
 */
public class WeightFormatter {

    public UnitConverter unitConverter;

    public UserProfileManager userDetails;
}
