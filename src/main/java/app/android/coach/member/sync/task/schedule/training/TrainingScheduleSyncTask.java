package app.android.coach.member.sync.task.schedule.training;

import app.android.coach.member.api.schedule.training.request.TrainingScheduleRequester;
import app.android.coach.member.db.schedule.training.TrainingScheduleDataMapper;

/**
 * Sync task for a member's training schedule: the graph gives it its requester and store
 * (AppComponentImpl.createTrainingScheduleSyncTask, which nothing calls yet).
 */
public class TrainingScheduleSyncTask {

    public TrainingScheduleDataMapper dataMapper;

    public TrainingScheduleRequester requester;
}
