/*
 * Holds a ClubGoalMapper and a UserProfileManager in public fields, with no methods.
 */
package app.db.clubgoal;

import app.userprofile.UserProfileManager;

import club.tallevik.ClubGoalMapper;

public final class SyncState {
    public ClubGoalMapper clubGoalMapper;
    public UserProfileManager userDetails;
}
