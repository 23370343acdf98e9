/*
 * Names ClubMilaLinHistoryApiResponse as the response class that the shared ApiResponseParser base
 * works with for credit history replies, paired with ClubMilaLinHistoryJsonModel as its JSON model
 * type.
 */
package app.club.credit.history.response;

import app.api.ApiResponseParser;

import velrato.android.common.domain.api.clubmembercredithistory.jsonmodel.ClubMilaLinHistoryJsonModel;
import velrato.android.common.domain.api.clubmembercredithistory.response.ClubMilaLinHistoryApiResponse;

public final class ClubMilaLinHistoryResponseParser extends ApiResponseParser<ClubMilaLinHistoryApiResponse, ClubMilaLinHistoryJsonModel> {

    @Override
    public Class<ClubMilaLinHistoryApiResponse> getApiResponseType() {
        return ClubMilaLinHistoryApiResponse.class;
    }
}
