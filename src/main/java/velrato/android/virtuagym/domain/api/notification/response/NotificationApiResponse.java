/*
 * Response envelope that reads the "result" JSON array into a list of notifications, leaving the
 * other fields to BaseApiResponse.
 */
package velrato.android.virtuagym.domain.api.notification.response;

import com.bluelinelabs.logansquare.annotation.JsonField;
import com.bluelinelabs.logansquare.annotation.JsonObject;

import velrato.android.common.data.api.response.BaseApiResponse;
import velrato.android.virtuagym.domain.api.notification.jsonmodel.NotificationJsonModel;

import java.util.List;

@JsonObject
public class NotificationApiResponse extends BaseApiResponse<NotificationJsonModel> {

	@JsonField(name = "result")
	public List<NotificationJsonModel> results;

	/**
	 * Null when the response had no "result" key or its value was not an array.
	 */
	@Override
    public List<NotificationJsonModel> getResults() {
		return results;
	}
}
