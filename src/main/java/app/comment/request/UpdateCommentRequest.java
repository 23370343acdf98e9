/*
 * Describes a PUT call that adds a comment to an update. It mirrors the message comment request
 * but uses a long update id and the "update" path prefix.
 */
package app.comment.request;

import app.account.data.CursorUtils;
import app.api.request.PutJsonRequest;

import java.util.Locale;

import org.json.JSONException;
import org.json.JSONObject;

public class UpdateCommentRequest extends PutJsonRequest {
	public long updateId;
	public String commentText;

	public UpdateCommentRequest(long updateId, String commentText) {
		this.updateId = updateId;
		this.commentText = commentText;
	}

	@Override
	public String urlPath() {
		// For update id 1234567890123 this gives "update/1234567890123/comment"; the long id
		// avoids overflow beyond int range.
		return String.format(Locale.ENGLISH, "update/%s/comment", Long.valueOf(this.updateId));
	}

	@Override
	public JSONObject createJsonBody() {
		JSONObject postData = new JSONObject();

		try {
			// A failed put is logged rather than thrown, so the body may be sent without the
			// comment.
			postData.put("comment", this.commentText);
		} catch (JSONException e) {
			CursorUtils.logException(e);
		}

		return postData;
	}
}
