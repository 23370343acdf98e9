/*
 * Fetches one page of the users who liked a message and returns them as an RxJava Observable of
 * compact users.
 */
package app.message.data;

import androidx.annotation.IntRange;

import rx.Observable;

import java.util.List;

import app.account.data.ServiceLocator;
import app.api.client.ApiService;
import app.account.data.mapping.ModelListMapper;
import app.api.ApiResponseMapper;
import app.api.request.ApiRequest;
import app.feed.video.VideoMessageMapper;
import app.message.request.MessageLikesRequest;
import app.userprofile.UserProfileManager;
import app.user.compact.response.UserCompactResponseParser;
import user.compact.CompactUser;
import user.compact.CompactUserMapper;

public final class MessageRepository extends ApiService {
    public UserProfileManager database;
    public ServiceLocator apiRequestExecutor;
    public VideoMessageMapper messageMapper;
    /**
     * These public fields are set from outside, and fetchMessagesPage needs
     * userCompactApiResponseParser and userCompactMapper in place before it runs.
     */
    public UserCompactResponseParser userCompactApiResponseParser;
    public CompactUserMapper userCompactMapper;

    /**
     * Runs a likes request through ApiService.executeApiRequest and turns the result into an
     * Observable. It then parses the raw response with the compact-user parser and maps each
     * parsed item to a CompactUser. If page or amountToFetch is below 1, the request clamps it to
     * 1.
     */
    public final Observable<List<CompactUser>> fetchMessagesPage(int messageId, @IntRange(from = 1) int page, @IntRange(from = 1) int amountToFetch) {
        ApiRequest request = new MessageLikesRequest(messageId, page, amountToFetch);
        Observable<List<CompactUser>> mapToModels = executeApiRequest(request).toObservable().map(new ApiResponseMapper<>(userCompactApiResponseParser)).map(new ModelListMapper<>(userCompactMapper));
        return mapToModels;
    }
}
