/*
 * Names ClubMilaLinApiResponse as the response class for credit list replies.
 * ClubMilaLinRepository.getCredits passes this parser to ApiResponseMapper before mapping the
 * models.
 */
package app.club.credit.response;

import app.api.ApiResponseParser;

import velrato.android.common.domain.api.clubmembercredit.jsonmodel.ClubMilaLinJsonModel;
import velrato.android.common.domain.api.clubmembercredit.response.ClubMilaLinApiResponse;

public final class ClubMilaLinResponseParser extends ApiResponseParser<ClubMilaLinApiResponse, ClubMilaLinJsonModel> {

    @Override
    public Class<ClubMilaLinApiResponse> getApiResponseType() {
        return ClubMilaLinApiResponse.class;
    }
}
