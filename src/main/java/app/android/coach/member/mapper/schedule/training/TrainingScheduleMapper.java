package app.android.coach.member.mapper.schedule.training;

/**
 * The training schedule requester's mapper, as AppComponentImpl wires it; no caller maps with it yet.
 */
public class TrainingScheduleMapper {
}
