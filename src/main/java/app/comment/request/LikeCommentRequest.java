/*
 * Describes a PUT call that sets or clears the like on one comment. The comment id goes into the
 * URL path, and the like flag goes into the JSON body as 1 or 0.
 */
package app.comment.request;

import app.account.data.CursorUtils;
import app.api.request.PutJsonRequest;
import app.common.util.CommonUtilsKt;

import java.util.Locale;

import org.json.JSONException;
import org.json.JSONObject;

public final class LikeCommentRequest extends PutJsonRequest {
	public final long commentId;
	public final boolean like;

	public LikeCommentRequest(long commentId, boolean like) {
		this.commentId = commentId;
		this.like = like;
	}

	@Override
	public String urlPath() {
		// The path comes from the "comment/%s/like" pattern with the comment id filled in under
		// the English locale, so id 15 gives "comment/15/like".
		Locale locale = Locale.ENGLISH;
		return CommonUtilsKt.formatArgsWithLocale(new Object[] { this.commentId }, 1, locale, "comment/%s/like",
			"java.lang.String.format(locale, format, *args)");
	}

	@Override
	public JSONObject createJsonBody() {
		JSONObject postData = new JSONObject();

		try {
			// The boolean is sent as a number, so true gives {"like":1} and false gives
			// {"like":0}. If put fails, the error is logged and an empty body is sent.
			postData.put("like", this.like ? 1 : 0);
		} catch (JSONException e) {
			CursorUtils.logException(e);
		}

		return postData;
	}
}
