/*
 * Parser for notification responses. It tells the generic ApiResponseParser to read the API
 * response as NotificationApiResponse, with NotificationJsonModel as the model type.
 */
package app.notification.parse;

import velrato.android.virtuagym.domain.api.notification.jsonmodel.NotificationJsonModel;
import velrato.android.virtuagym.domain.api.notification.response.NotificationApiResponse;

import app.api.ApiResponseParser;

public class NotificationResponseParser extends ApiResponseParser<NotificationApiResponse, NotificationJsonModel> {

    @Override
    public Class<NotificationApiResponse> getApiResponseType() {
        return NotificationApiResponse.class;
    }
}
