/*
 * Ties the shared ApiResponseParser to group answers. It returns GroupApiResponse as the type, and
 * the items are GroupJsonModel. GroupSearchInteractor.fetchGroups reads through it.
 */
package g.a.d.d.c.group.api;

import app.api.ApiResponseParser;

import velrato.android.common.domain.api.group.jsonmodel.GroupJsonModel;
import velrato.android.common.domain.api.group.response.GroupApiResponse;

public class GroupApiParser extends ApiResponseParser<GroupApiResponse, GroupJsonModel> {

    @Override
    public Class<GroupApiResponse> getApiResponseType() {
        return GroupApiResponse.class;
    }
}
