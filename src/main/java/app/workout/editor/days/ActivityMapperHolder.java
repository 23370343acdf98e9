/*
 * Holds one public, mutable ActivityRepository field and nothing else.
 */
package app.workout.editor.days;

import activity.db.ActivityRepository;

public final class ActivityMapperHolder {

    public ActivityRepository activityDataMapper;
}
