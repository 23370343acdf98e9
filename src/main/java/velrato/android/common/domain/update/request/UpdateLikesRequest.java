/*
 * GET request for one page of the users who liked an update.
 */
package velrato.android.common.domain.update.request;

import android.net.Uri;

import androidx.annotation.IntRange;

import app.api.request.GetRequest;

import java.util.Locale;

public class UpdateLikesRequest extends GetRequest {

	public int updateId;
	public int page;
	public int maxResults;

	public UpdateLikesRequest(int updateId, @IntRange(from = 1) int page,
							  @IntRange(from = 1) int maxResults) {
		this.updateId = updateId;
		// The annotations only warn at build time. These lines enforce the floor at run time, so a
		// page of 0 or -3 becomes 1.
		this.page = (page < 1) ? 1 : page;
		this.maxResults = (maxResults < 1) ? 1 : maxResults;
	}

	@Override
	public String urlPath() {
		// Update 5 with 10 results on page 1 gives update/5/likes?max_results=10&page=1.
		return Uri.parse(String.format(Locale.ENGLISH, "update/%s/likes", updateId))
				.buildUpon()
				.appendQueryParameter("max_results", String.valueOf(maxResults))
				.appendQueryParameter("page", String.valueOf(page))
				.build().toString();
	}
}
