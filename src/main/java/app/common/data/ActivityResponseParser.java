package app.common.data;

import app.userprofile.UserProfileManager;

/**
 * Parser of activity responses with its formatter and the user's details, as DaggerHabitComponent
 * wires it (nothing parses through it yet).
 */
public class ActivityResponseParser {

    public ActivityFormatter activityFormatter;

    public UserProfileManager userDetails;
}
