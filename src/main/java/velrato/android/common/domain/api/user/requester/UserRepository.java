/*
 * Fetches and updates the current user's profile over the API. Fetching runs the response through
 * a fixed chain: record the server clock offset, parse the body, map each JSON model to a
 * UserProfile and keep the first. Updating maps the profile to an edit request body, sends it, and
 * afterwards may push the user's height in a blocking call when a preference flag asks for it.
 */
package velrato.android.common.domain.api.user.requester;

import app.base2.BaseApplication;
import app.core.util.NamedValue;
import app.account.data.CursorUtils;
import app.api.client.ApiService;
import app.account.data.mapping.ModelListMapper;
import app.api.request.GetRequest;
import app.api.response.ResponseData;
import app.api.ApiResponseMapper;
import app.units.Timestamp;
import o1.a.a.a.v0.m.j1.CoroutineHelpers;
import velrato.android.common.domain.api.syvevio.requester.SyveVioRequester;
import g.a.d.d.c.user.parser.UserCurrentResponseParser;
import g.a.d.d.c.user.profile.ProfileEditRequest;
import app.user.request.CurrentUserRequest;
import app.user.request.UserUrlRequest;
import app.syvevio.SyveVioMapper;
import app.measure.quantity.ProfileMapper;
import app.measure.quantity.UserProfile;

import rx.Single;
import rx.functions.Func1;

import kotlin.jvm.internal.Intrinsics;

import org.json.JSONException;
import org.json.JSONObject;

public class UserRepository extends ApiService implements UserRemoteSource {

    /**
     * Used in both directions: toCacheEntry builds the edit body, and ModelListMapper uses it to
     * turn parsed models into profiles.
     */
    public ProfileMapper userMapper;
    public SyveVioRequester userSettingsStore;
    public UserCurrentResponseParser apiResponseParser;
    public SyveVioMapper userCache;
    public NamedValue appPackage;

    @Override
    public Single<UserProfile> getCurrentUser() {
        UserUrlRequest request = new UserUrlRequest(appPackage);

        return executeRequest(request);
    }

    @Override
    public Single<ResponseData> updateUser(UserProfile remoteUser) {
        ProfileEditRequest editProfileRequest = userMapper.toCacheEntry(remoteUser);
        CurrentUserRequest apiRequest = new CurrentUserRequest(editProfileRequest);

        // The height step runs only after the edit request's response arrives, and that response
        // passes through unchanged.
        return executeApiRequest(apiRequest)
                .map(new ProfileHeightPusher(remoteUser));
    }

    /**
     * ServerTimeSync must come first because it reads the raw response body; after the parser step
     * the data is no longer ResponseData.
     */
    public final Single<UserProfile> executeRequest(GetRequest request) {
        return executeApiRequest(request)
                .map(new ServerTimeSync())
                .map(new ApiResponseMapper<>(apiResponseParser))
                .map(new ModelListMapper<>(userMapper))
                .map(FirstElementMapper.firstElement);
    }

    // Starts sending the user's height when the preference marks it as pending
    public final class ProfileHeightPusher implements Func1<ResponseData, ResponseData> {

        public final UserProfile remoteUser;

        public ProfileHeightPusher(UserProfile mUser) {
            Intrinsics.checkNotNullParameter(mUser, "mUser");
            this.remoteUser = mUser;
        }

        @Override
        public ResponseData call(ResponseData apiResponse) {
            Intrinsics.checkNotNullParameter(apiResponse, "apiResponse");

            boolean should_push_height = BaseApplication.appPrefs.prefs.getBoolean("profile.need_to_push_height", false);

            // The flag defaults to false, so nothing extra is sent unless it was set to true.
            if (should_push_height) {
                // Waits for the height send; the update's result does not depend on the height
                // send.
                CoroutineHelpers.<kotlin.Unit>runBlocking(null, (scope, continuation) -> new SendUserHeightCoroutine(UserRepository.this, remoteUser).run(continuation), 1, null);
            }

            return apiResponse;
        }
    }

    // Stores the offset between the device clock and the server clock
    public final class ServerTimeSync implements Func1<ResponseData, ResponseData> {
        @Override
        public ResponseData call(ResponseData apiResponse) {
            Timestamp syncTimeStamp;
            try {
                JSONObject json = new JSONObject(apiResponse.body);
                long serverTime = json.getLong("timestamp");

                syncTimeStamp = apiResponse.versions.contains("v0")
                        ? Timestamp.Companion.ofSeconds(serverTime)
                        : Timestamp.Companion.ofSeconds(serverTime);
            } catch (JSONException e) {
                // If the body has no readable timestamp, the device's own time is used, which
                // stores an offset of about zero.
                CursorUtils.logException(e);
                syncTimeStamp = Timestamp.Companion.now();
            }

            long serverTimeS = syncTimeStamp.getSeconds();
            // Example: a server time of 1000 s and a device time of 1030 s store an offset of 30;
            // a zero or negative server time leaves the stored offset alone.
            if (serverTimeS > 0) {
                long diff = Timestamp.Companion.now().getSeconds() - serverTimeS;
                app.common.util.CommonUtilsKt.putLongPreference(BaseApplication.appPrefs.prefs, "device_server_time_offset_seconds", diff);
            }

            return apiResponse;
        }
    }
}
