package schedule.activity.mapping;

import app.activity.store.ActivityDefinitionStore;
import app.schedule.ScheduleEventMapper;

/**
 * Injected dependencies for schedule sync; both fields are public and must be set before use.
 */
public final class ScheduleSyncDependencies {
    public ActivityDefinitionStore activityDefinitionRepository;
    public ScheduleEventMapper scheduleEventMapper;
}
