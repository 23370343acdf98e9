package app.common.data;

import android.content.Context;

import app.userprofile.UserProfileManager;

/**
 * Builder of activity requests for the signed-in user, as DaggerHabitComponent wires it (nothing
 * builds through it yet).
 */
public class ActivityRequestBuilder {

    public UserProfileManager userDetails;

    public Context context;
}
