/*
 * Describes a GET call for the comments on one message, with the message id in the path; for
 * example, id 9 gives "message/9/comments".
 */
package app.comment.request;

import app.api.request.GetRequest;

import java.util.Locale;

public class MessageCommentsRequest extends GetRequest {
	public int messageId;

	public MessageCommentsRequest(int messageId) {
		this.messageId = messageId;
	}

	@Override
	public String urlPath() {
		return String.format(Locale.ENGLISH, "message/%s/comments", Integer.valueOf(this.messageId));
	}
}
