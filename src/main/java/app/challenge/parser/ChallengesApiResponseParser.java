/*
 * Same as the single-challenge parser, but it decodes into ChallengesApiResponse;
 * ChallengeRepository uses it for search results through mapChallenges.
 */
package app.challenge.parser;

import velrato.android.virtuagym.domain.api.challenge.response.ChallengesApiResponse;
import velrato.android.virtuagym.domain.model.challenge.ChallengeJsonModel;

import app.api.ApiResponseParser;

public final class ChallengesApiResponseParser extends ApiResponseParser<ChallengesApiResponse, ChallengeJsonModel> {
    @Override
    public Class<ChallengesApiResponse> getApiResponseType() {
        return ChallengesApiResponse.class;
    }
}
