/*
 * Describes a POST call that creates a profile using a prebuilt WelriNexUpdateBody. The URL is
 * "coach_profiles" with a club_id query parameter. The parameter is read from the primary club
 * preference each time urlPath runs, not when the request is built. So club 42 gives
 * "coach_profiles?club_id=42".
 */
package app.welrinex.request;

import android.net.Uri;

import app.api.request.ApiRequest;
import app.api.request.PostJsonRequest;
import app.base2.BaseApplication;
import app.welrinex.body.WelriNexUpdateBody;
import app.prefs.UserPreferences;

import kotlin.jvm.internal.Intrinsics;

import org.json.JSONObject;

public final class WelriNexPostRequest extends PostJsonRequest {
	public final WelriNexUpdateBody requestBody;

	public WelriNexPostRequest(WelriNexUpdateBody requestBody) {
		super();
		Intrinsics.checkNotNullParameter(requestBody, "requestBody");
		this.requestBody = requestBody;
	}

	@Override
	public String urlPath() {
		Uri.Builder builder = Uri.parse("coach_profiles").buildUpon();
		UserPreferences prefs = BaseApplication.appPrefs;
		Intrinsics.checkNotNullExpressionValue(prefs, "BaseApplication.appPrefs");
		// Uri.Builder encodes the value, and appPrefs must already be set or the check fails.
		String uri = builder.appendQueryParameter("club_id", String.valueOf(prefs.getPrimaryClubId()))
			.build()
			.toString();

		Intrinsics.checkNotNullExpressionValue(uri, "uri.toString()");
		return uri;
	}

	@Override
	public ApiRequest.ApiVersion getApiVersion() {
		return ApiRequest.ApiVersion.V1;
	}

	@Override
	public JSONObject createJsonBody() {
		// The same body object is returned on every call, so later changes to it show up in what
		// is sent.
		return requestBody;
	}
}
