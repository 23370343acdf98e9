package app.feed.load;

import app.api.response.ResponseData;

import kotlin.jvm.functions.Function1;

/**
 * After a successful like, marks the comment row liked and counts the like (a comment row's
 * mutable state: loading = liked by the user, pendingCount = number of likes). Passes the response on.
 */
public final class CommentLikedMapper implements Function1<ResponseData, ResponseData> {
    public final FeedItem commentItem;

    public CommentLikedMapper(FeedItem commentItem) {
        this.commentItem = commentItem;
    }

    @Override
    public ResponseData invoke(ResponseData response) {
        if (!commentItem.loading) {
            commentItem.loading = true;
            commentItem.pendingCount++;
        }
        return response;
    }
}
