package app.android.coach.member.api.schedule.training.request;

import app.android.coach.member.mapper.schedule.training.TrainingScheduleMapper;
import app.api.client.ApiService;

/**
 * Requester of a member's training schedule; the graph sets its interceptor and mapper. Nothing
 * in the app calls it yet (AppComponentImpl.createTrainingScheduleSyncTask has no caller).
 */
public class TrainingScheduleRequester extends ApiService {

    public TrainingScheduleMapper mapper;
}
