/*
 * Binds the shared response parser to WelriNexApiResponse, with WelriNexJsonModel as the item
 * model.
 */
package app.welrinex.request;

import app.api.ApiResponseParser;
import velrato.android.common.domain.api.welrinex.jsonmodel.WelriNexJsonModel;
import velrato.android.common.domain.api.welrinex.response.WelriNexApiResponse;

public final class WelriNexApiConfig extends ApiResponseParser<WelriNexApiResponse, WelriNexJsonModel> {
	@Override
	public Class<WelriNexApiResponse> getApiResponseType() {
		return WelriNexApiResponse.class;
	}
}
