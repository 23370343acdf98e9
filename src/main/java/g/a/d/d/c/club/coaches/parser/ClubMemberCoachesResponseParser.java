/*
 * Parser that the coaches repository hands to ApiResponseMapper; it names
 * ClubMemberCoachesApiResponse as the type to read, with ClubMemberCoachesJsonModel as its item
 * model.
 */
package g.a.d.d.c.club.coaches.parser;

import velrato.android.common.domain.api.clubmembercoaches.jsonmodel.ClubMemberCoachesJsonModel;
import velrato.android.common.domain.api.clubmembercoaches.response.ClubMemberCoachesApiResponse;

import app.api.ApiResponseParser;

public final class ClubMemberCoachesResponseParser extends ApiResponseParser<ClubMemberCoachesApiResponse, ClubMemberCoachesJsonModel> {

    @Override
    public Class<ClubMemberCoachesApiResponse> getApiResponseType() {
        return ClubMemberCoachesApiResponse.class;
    }
}
