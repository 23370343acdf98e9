/*
 * Loads and saves the user's settings through the inherited API request executor. The fetch path
 * builds a request for the profile's club, parses a successful body with LoganSquare and maps it
 * with userSettingsMapper. A failed response or a parse error gives null instead of an error. The
 * save path wraps the settings in a JSON request for the primary club from app preferences and
 * returns the raw response. Both public fields are injected and must be set before use, or the
 * calls throw UninitializedPropertyAccessException.
 */
package app.usersettings.sync;

import com.bluelinelabs.logansquare.LoganSquare;

import app.account.data.CursorUtils;
import app.api.client.ApiService;
import app.api.response.ResponseData;
import app.base2.BaseApplication;
import app.prefs.UserPreferences;
import app.user.settings.json.UserSettingsJson;
import app.user.settings.request.UserSettingsJsonRequest;
import app.user.settings.request.UserSettingsRequest;
import app.userprofile.UserProfileManager;
import user.settings.UserSettings;
import user.settings.UserSettingsMapper;

import rx.Single;
import rx.functions.Func1;

import velrato.android.common.domain.api.usersettings.response.UserSettingsApiResponse;

import java.io.IOException;

import kotlin.jvm.internal.Intrinsics;

public final class UserSettingsSync extends ApiService {
	public UserSettingsMapper userSettingsMapper;
	public UserProfileManager userDetails;

	public final Single<UserSettings> fetchUserSettings() {
		UserProfileManager profileManager = userDetails;
		// Without userDetails the club id is unknown, so the call fails at once instead of sending
		// a request.
		if (profileManager == null) {
			Intrinsics.throwUninitializedPropertyAccessException("userDetails");
			throw null;
		}
		// The club id comes from the profile manager here, while putUserSettings reads the primary
		// club id from app preferences.
		UserSettingsRequest listRequest = new UserSettingsRequest(profileManager.getClubId());
		// The mapping runs only when the request emits, so userSettingsMapper is checked inside
		// the mapper rather than here.
		Single result = executeApiRequest(listRequest).map(new UserSettingsResponseMapper());
		Intrinsics.checkNotNullExpressionValue(result, "executeApiRequest(UserSe\u2026AppSettingsApiResponse())");
		return result;
	}

	public final Single<ResponseData> putUserSettings(UserSettings userSettings) {
		Intrinsics.checkNotNullParameter(userSettings, "userSettings");
		UserSettingsJsonRequest listRequest;
		// The mapper is required before any request is built, even though this path only
		// serialises the settings into UserSettingsJson.
		if (userSettingsMapper != null) {
			UserSettingsJson settingJson = new UserSettingsJson(userSettings);
			UserPreferences prefs = BaseApplication.appPrefs;
			Intrinsics.checkNotNullExpressionValue(prefs, "BaseApplication.appPrefs");
			listRequest = new UserSettingsJsonRequest(settingJson, prefs.getPrimaryClubId());
		} else {
			Intrinsics.throwUninitializedPropertyAccessException("userSettingsMapper");
			throw null;
		}

		// The raw response is passed back unchanged, so callers must check success themselves.
		Single result = executeApiRequest(listRequest);
		Intrinsics.checkNotNullExpressionValue(result, "executeApiRequest(UserSe\u2026Put(requestBody, clubId))");
		return result;
	}

	/**
	 * Maps a response to UserSettings. It reads the outer instance's userSettingsMapper when it
	 * runs, not when it is created.
	 */
	public final class UserSettingsResponseMapper implements Func1 {
		@Override
		public Object call(Object o) {
			ResponseData response = (ResponseData) o;
			Intrinsics.checkNotNullParameter(response, "response");
			// A response that is not a success becomes a null value and is not turned into an
			// error, so subscribers must handle null.
			return response.isSuccess() ?
				this.call2(response) :
				null;
		}

		public UserSettings call2(ResponseData response) {
			try {
				// An IOException from malformed JSON is caught below and also gives null.
				UserSettingsApiResponse apiResponse = LoganSquare.parse(response.body, UserSettingsApiResponse.class);
				UserSettingsMapper mapper = userSettingsMapper;
				if (mapper == null) {
					Intrinsics.throwUninitializedPropertyAccessException("userSettingsMapper");
					throw null;
				}
				// Only the result part of the parsed response is mapped.
				return mapper.toUserSettings(apiResponse.result);
			} catch (IOException e) {
				CursorUtils.logException(e);
				return null;
			}
		}
	}
}
