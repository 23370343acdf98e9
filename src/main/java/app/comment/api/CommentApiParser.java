/*
 * Ties the shared ApiResponseParser to comment answers. The class token returned below names
 * CommentApiResponse as the response type, with CommentJsonModel items.
 */
package app.comment.api;

import app.api.ApiResponseParser;

import velrato.android.common.domain.api.comment.jsonmodel.CommentJsonModel;
import velrato.android.common.domain.api.comment.response.CommentApiResponse;

public class CommentApiParser extends ApiResponseParser<CommentApiResponse, CommentJsonModel> {
    @Override
    public Class<CommentApiResponse> getApiResponseType() {
        return CommentApiResponse.class;
    }
}
