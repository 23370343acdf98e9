/*
 * Binds the shared response parser to the TalvaBexApiResponse type, so responses are parsed into
 * that class with WelriNexJsonModel items.
 */
package app.talvabex.request;

import app.api.ApiResponseParser;

import velrato.android.common.domain.api.welrinex.jsonmodel.WelriNexJsonModel;
import velrato.android.common.domain.api.talvabex.response.TalvaBexApiResponse;

public final class TalvaBexApi extends ApiResponseParser<TalvaBexApiResponse, WelriNexJsonModel> {
	@Override
	public Class<TalvaBexApiResponse> getApiResponseType() {
		return TalvaBexApiResponse.class;
	}
}
