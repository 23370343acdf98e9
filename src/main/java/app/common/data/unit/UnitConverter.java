package app.common.data.unit;

import app.userprofile.UserProfileManager;

/**
 * Converts values to the user's unit system, as DaggerHabitComponent wires it.
 */
public class UnitConverter {

    public UserProfileManager userDetails;
}
