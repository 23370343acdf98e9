/*
 * Describes a GET call for the profile of a given club on API version V1. Unlike the POST and PUT
 * variants, it takes the club id from the constructor, not from preferences.
 */
package app.welrinex.request;

import android.net.Uri;

import app.api.request.ApiRequest;
import app.api.request.GetRequest;

import kotlin.jvm.internal.Intrinsics;

import java.util.Arrays;

public final class WelriNexRequest extends GetRequest {
	public final long clubId;

	public WelriNexRequest(long clubId) {
		this.clubId = clubId;
	}

	@Override
	public String urlPath() {
		// The format has no placeholder; the club id is only sent as query parameter
		Object[] formatArgs = new Object[] {clubId};
		// Extra arguments are ignored by String.format, so path is always "coach_profiles".
		String path = String.format("coach_profiles", Arrays.copyOf(formatArgs, formatArgs.length));

		Intrinsics.checkNotNullExpressionValue(path, "java.lang.String.format(format, *args)");
		// For clubId 7 the result is "coach_profiles?club_id=7".
		String uri = Uri.parse(path)
			.buildUpon()
			.appendQueryParameter("club_id", String.valueOf(this.clubId))
			.build()
			.toString();

		Intrinsics.checkNotNullExpressionValue(uri, "uri.toString()");
		return uri;
	}

	@Override
	public ApiRequest.ApiVersion getApiVersion() {
		return ApiRequest.ApiVersion.V1;
	}
}
