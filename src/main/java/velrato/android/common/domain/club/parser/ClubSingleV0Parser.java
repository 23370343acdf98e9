/*
 * Binds the generic ApiResponseParser to ClubSingleV0ApiResponse so it yields ClubV0JsonModel
 * items. ClubRepositoryImpl.request uses it for single-club answers.
 */
package velrato.android.common.domain.club.parser;

import app.api.ApiResponseParser;

import velrato.android.common.domain.api.club.jsonmodel.ClubV0JsonModel;
import velrato.android.common.domain.api.club.response.ClubSingleV0ApiResponse;

public class ClubSingleV0Parser extends ApiResponseParser<ClubSingleV0ApiResponse, ClubV0JsonModel> {

    @Override
    public Class<ClubSingleV0ApiResponse> getApiResponseType() {
        return ClubSingleV0ApiResponse.class;
    }
}
