package app.feed.load;

import app.api.comment.CommentRequester;

/** Posts a comment on a message or social update (SendCommentClickListener builds the request). */
public class SendCommentInteractor {
    public CommentRequester commentRequester;
}
