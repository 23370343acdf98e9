/*
 * Supplies the generic ApiResponseParser with ChallengeApiResponse as the class to decode into,
 * typed to ChallengeJsonModel; ChallengeRepository uses it for lookups by id.
 */
package app.challenge.parser;

import velrato.android.virtuagym.domain.api.challenge.response.ChallengeApiResponse;
import velrato.android.virtuagym.domain.model.challenge.ChallengeJsonModel;

import app.api.ApiResponseParser;

public final class ChallengeApiResponseParser extends ApiResponseParser<ChallengeApiResponse, ChallengeJsonModel> {
    @Override
    public Class<ChallengeApiResponse> getApiResponseType() {
        return ChallengeApiResponse.class;
    }
}
