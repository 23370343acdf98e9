/*
 * Works like GroupApiParser but for the single-group detail answer. Its response type is
 * GroupDetailApiResponse, and it still yields GroupJsonModel items.
 * GroupSearchInteractor.requestGroupDetails reads through it.
 */
package g.a.d.d.c.group.api;

import app.api.ApiResponseParser;

import velrato.android.common.domain.api.group.jsonmodel.GroupJsonModel;
import velrato.android.common.domain.api.group.response.GroupDetailApiResponse;

public class GroupDetailApiParser extends ApiResponseParser<GroupDetailApiResponse, GroupJsonModel> {

    public GroupDetailApiParser() {
    }

    @Override
    public Class<GroupDetailApiResponse> getApiResponseType() {
        return GroupDetailApiResponse.class;
    }
}
