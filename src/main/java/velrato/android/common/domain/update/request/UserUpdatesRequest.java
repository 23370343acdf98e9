/*
 * GET request for one page of a user's update feed. It is filtered by a ContentFilter value and
 * can act on behalf of a club.
 */
package velrato.android.common.domain.update.request;

import android.net.Uri;

import app.api.request.GetRequest;

import velrato.android.common.domain.update.feed.UpdateFeedRepository;

import java.util.Locale;

public class UserUpdatesRequest extends GetRequest {

	public int userId;
	public long actAsClubId;
	public UpdateFeedRepository.ContentFilter contentType;
	public int page;
	public int maxResults;

	public UserUpdatesRequest(int userId, long actAsClubId, UpdateFeedRepository.ContentFilter contentType, int page, int results) {
		this.userId = userId;
		this.actAsClubId = actAsClubId;
		this.contentType = contentType;
		this.page = page;
		this.maxResults = results;
	}

	@Override
	public String urlPath() {
		// contentType must not be null, because its id is read here. User 3 with FOLLOWING, page 1
		// and 20 results gives user/3/updates?content=buddies&max_results=20&page=1.
		Uri.Builder builder = Uri.parse(String.format(Locale.ENGLISH, "user/%s/updates", userId)).buildUpon()
				.appendQueryParameter("content", contentType.getId())
				.appendQueryParameter("max_results", String.valueOf(maxResults))
				.appendQueryParameter("page", String.valueOf(page));

		// A zero or negative club id leaves act_as_club out of the query.
		if (actAsClubId > 0) {
			builder.appendQueryParameter("act_as_club", String.valueOf(actAsClubId));
		}

		return builder.build().toString();
	}
}
