package app.workout.editor.days;

import activity.db.ActivityDataMapper;

/**
 * Only holds an injected mapper reference.
 */
public final class ActivityMapperHolder {

    public ActivityDataMapper activityDataMapper;
}
