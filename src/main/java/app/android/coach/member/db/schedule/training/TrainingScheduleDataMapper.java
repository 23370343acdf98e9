package app.android.coach.member.db.schedule.training;

/**
 * The training schedule sync task's store, as AppComponentImpl wires it; no caller stores with it yet.
 */
public class TrainingScheduleDataMapper {
}
