/*
 * Describes a PUT call that adds a comment to a message. The message id goes into the path and the
 * comment text goes into a JSON body. Both fields are public and mutable, so they can change until
 * the request is built.
 */
package app.comment.request;

import app.account.data.CursorUtils;
import app.api.request.PutJsonRequest;

import java.util.Locale;

import org.json.JSONException;
import org.json.JSONObject;

public class MessageCommentRequest extends PutJsonRequest {
	public int messageId;
	public String commentText;

	public MessageCommentRequest(int messageId, String commentText) {
		this.messageId = messageId;
		this.commentText = commentText;
	}

	@Override
	public String urlPath() {
		// For message id 9 this gives "message/9/comment".
		return String.format(Locale.ENGLISH, "message/%s/comment", Integer.valueOf(this.messageId));
	}

	@Override
	public JSONObject createJsonBody() {
		JSONObject postData = new JSONObject();

		try {
			// A failed put is only logged, so the request still goes out with a body that has no
			// "comment" key.
			postData.put("comment", this.commentText);
		} catch (JSONException e) {
			CursorUtils.logException(e);
		}

		return postData;
	}
}
