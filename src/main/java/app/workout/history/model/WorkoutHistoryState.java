/*
 * Mutable holder pairing a user profile manager with a workout history repository.
 */
package app.workout.history.model;

import app.userprofile.UserProfileManager;

public final class WorkoutHistoryState {

    public UserProfileManager userDetails;
    public WorkoutHistoryItemRepository repository;
}
