/*
 * Holds the two collaborators that WorkoutPreviewMapper reads. Both fields start null and must be
 * assigned before any mapping runs.
 */
package app.workouts.preview.mapping;

import app.plan.db.ElraLorQuery;
import app.workout.duration.WorkoutPreviewListItemMapper;

public final class WorkoutPreviewDependencies {
    public ElraLorQuery workoutFormatter;
    public WorkoutPreviewListItemMapper workoutPreviewListItemMapper;
}
