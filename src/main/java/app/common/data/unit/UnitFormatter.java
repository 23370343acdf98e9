package app.common.data.unit;

import android.content.Context;

import app.userprofile.UserProfileManager;

/**
 * Formats unit labels for one context in the user's unit system, as DaggerHabitComponent wires it.
 */
public class UnitFormatter {

    public Context context;

    public UserProfileManager userDetails;
}
