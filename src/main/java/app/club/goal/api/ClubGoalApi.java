/*
 * Gives the generic response parser ClubGoalApiResponse as its response class object, paired with
 * ClubGoalJsonModel as the model type for club goal data.
 */
package app.club.goal.api;

import app.api.ApiResponseParser;

import velrato.android.common.domain.api.clubgoal.ClubGoalJsonModel;
import velrato.android.common.domain.api.clubgoal.response.ClubGoalApiResponse;

public final class ClubGoalApi extends ApiResponseParser<ClubGoalApiResponse, ClubGoalJsonModel> {
    @Override
    public Class<ClubGoalApiResponse> getApiResponseType() {
        return ClubGoalApiResponse.class;
    }
}
