/*
 * Describes a GET call for the comments on one update, keyed by a long id; for example, id 5 gives
 * "update/5/comments".
 */
package app.comment.request;

import app.api.request.GetRequest;

import java.util.Locale;

public class UpdateCommentsRequest extends GetRequest {
	public long updateId;

	public UpdateCommentsRequest(long updateId) {
		this.updateId = updateId;
	}

	@Override
	public String urlPath() {
		return String.format(Locale.ENGLISH, "update/%s/comments", Long.valueOf(this.updateId));
	}
}
