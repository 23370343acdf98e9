package app.api.comment;

import app.account.data.ApiCallInterceptor;

/**
 * Sends the comment requests of the stream item detail screen (post a comment, like or unlike one)
 * through the app's request executor; the callers build the request and subscribe to the result.
 */
public class CommentRequester {
    public ApiCallInterceptor apiService;
}
