package app.feed.load;

import app.api.response.ResponseData;

import kotlin.jvm.functions.Function1;

/**
 * After a successful unlike, clears the comment row's liked mark and takes the like off its count
 * (see CommentLikedMapper). Passes the response on.
 */
public final class CommentUnlikedMapper implements Function1<ResponseData, ResponseData> {
    public final FeedItem commentItem;

    public CommentUnlikedMapper(FeedItem commentItem) {
        this.commentItem = commentItem;
    }

    @Override
    public ResponseData invoke(ResponseData response) {
        if (commentItem.loading) {
            commentItem.loading = false;
            commentItem.pendingCount = Math.max(0, commentItem.pendingCount - 1);
        }
        return response;
    }
}
