package app.component.holder;

import activity.db.ActivityRepository;

/**
 * Holds the activities' repository that the notes screen saves an activity's notes with (PlayerNotesActivity sets it).
 */
public final class ComponentHolder {
    public ActivityRepository activityDataMapper;
}
