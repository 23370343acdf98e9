/*
 * Fixes ApiResponseParser to member note types; getApiResponseType returns the
 * MemberNoteApiResponse class object for runtime use.
 */
package app.coach.note.api;

import velrato.android.virtuagym.domain.api.coach.note.jsonmodel.MemberNoteJsonModel;
import velrato.android.virtuagym.domain.api.coach.note.response.MemberNoteApiResponse;

import app.api.ApiResponseParser;

public class MemberNoteApi extends ApiResponseParser<MemberNoteApiResponse, MemberNoteJsonModel> {

    @Override
    public Class<MemberNoteApiResponse> getApiResponseType() {
        return MemberNoteApiResponse.class;
    }
}
