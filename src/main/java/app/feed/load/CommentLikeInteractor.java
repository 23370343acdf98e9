package app.feed.load;

import app.api.comment.CommentRequester;

/** Likes or unlikes a comment (CommentActionListener builds the request). */
public class CommentLikeInteractor {
    public CommentRequester commentRequester;
}
