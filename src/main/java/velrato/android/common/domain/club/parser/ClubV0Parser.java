/*
 * Binds the generic ApiResponseParser to ClubV0ApiResponse so it yields ClubV0JsonModel items.
 * ClubRepositoryImpl.fetchClubs uses it for club lists.
 */
package velrato.android.common.domain.club.parser;

import app.api.ApiResponseParser;

import velrato.android.common.domain.api.club.jsonmodel.ClubV0JsonModel;
import velrato.android.common.domain.api.club.response.ClubV0ApiResponse;

public class ClubV0Parser extends ApiResponseParser<ClubV0ApiResponse, ClubV0JsonModel> {

    @Override
    public Class<ClubV0ApiResponse> getApiResponseType() {
        return ClubV0ApiResponse.class;
    }
}
