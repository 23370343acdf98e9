/*
 * Fetches update-feed data from the server through the inherited executeApiRequest. getLikes pages
 * through the users who liked an update, and executeRequest runs a given GET request for feed
 * items. Both parse the response with an injected parser and then map each model with an injected
 * mapper. ContentFilter holds the values that UserUpdatesRequest sends as its content parameter.
 */
package velrato.android.common.domain.update.feed;

import androidx.annotation.IntRange;
import androidx.annotation.NonNull;

import app.account.data.mapping.ModelListMapper;
import app.api.client.ApiService;
import app.api.request.GetRequest;
import app.api.ApiResponseMapper;
import app.social.stream.ActivityFeedItem;
import app.social.stream.RentaTorMapper;
import app.social.update.RentaTorApi;
import app.social.update.RentaTorDetailApi;
import app.user.compact.response.UserCompactResponseParser;

import velrato.android.common.domain.update.request.UpdateLikesRequest;

import rx.Single;

import java.util.List;

import user.compact.CompactUser;
import user.compact.CompactUserMapper;

public class UpdateFeedRepository extends ApiService {

	public RentaTorApi remoteSource;

	public RentaTorDetailApi localSource;

	public RentaTorMapper updateMapper;

	public UserCompactResponseParser feedMapper;

	public CompactUserMapper feedEntityMapper;

	/**
	 * Each constant carries the value sent as the content query parameter; ALL, for example, sends
	 * buddies_self.
	 */
	public enum ContentFilter {
		ALL("buddies_self"),
		YOU("self"),
		FOLLOWING("buddies"),
		GROUPS("group");

		public String mId;

		ContentFilter(String id) {
			mId = id;
		}

		public String getId() {
			return mId;
		}
	}

    /**
     * UpdateLikesRequest raises page and maxResults below 1 to 1, so page 0 fetches the first
     * page.
     */
    public Single<List<CompactUser>> getLikes(int updateId, @IntRange(from = 1) int page, @IntRange(from = 1) int maxResults) {
		UpdateLikesRequest request = new UpdateLikesRequest(updateId, page, maxResults);
		return executeApiRequest(request)
				.map(new ApiResponseMapper<>(feedMapper))
				.map(new ModelListMapper<>(feedEntityMapper));
	}

	@NonNull
	public final Single<List<ActivityFeedItem>> executeRequest(GetRequest request) {
		return executeApiRequest(request)
				.map(new ApiResponseMapper<>(remoteSource))
				.map(new ModelListMapper<>(updateMapper));
	}
}
