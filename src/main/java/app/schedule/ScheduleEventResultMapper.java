package app.schedule;

import activity.definition.ActivityDefinition;

import java.util.List;

import rx.functions.Func1;

import velrato.android.common.domain.api.schedule.jsonmodel.SchedeleEventJsonModelRetroFit;

/**
 * Given the activity definitions found for the JSON events held at construction, builds their
 * schedule events (ScheduleEventMapper.fromJsonModels).
 */
public final class ScheduleEventResultMapper<T, R> implements Func1<List<ActivityDefinition>, List<ScheduleEvent>> {
    public final ScheduleEventMapper mapper;
    public final List<SchedeleEventJsonModelRetroFit> jsonModels;

    public ScheduleEventResultMapper(ScheduleEventMapper mapper, List<SchedeleEventJsonModelRetroFit> jsonModels) {
        this.mapper = mapper;
        this.jsonModels = jsonModels;
    }

    @Override
    public List<ScheduleEvent> call(List<ActivityDefinition> activityDefinitions) {
        return mapper.fromJsonModels(jsonModels, activityDefinitions);
    }
}
