/*
 * Describes a POST that uploads heart-rate values for one activity: the path identifies the
 * activity from the body, the primary club id is added as act_as_club, and the same body object is
 * sent as the JSON payload.
 */
package activity.heartrate.url;

import android.net.Uri;

import app.api.request.PostJsonRequest;
import app.base2.BaseApplication;
import app.common.util.CommonUtilsKt;
import app.heartrate.json.HeartRateValuesJson;

import java.util.Locale;

import org.json.JSONObject;

public final class HeartRateRequestUrl extends PostJsonRequest {

    public final HeartRateValuesJson requestBody;

    public HeartRateRequestUrl(HeartRateValuesJson requestBody) {
        super();
        this.requestBody = requestBody;
    }

    @Override
    public String urlPath() {
        // The path segment is the activity's remote id, which the body carries as startTime; the English locale
        // keeps its digits ASCII.
        String activityIdPath = CommonUtilsKt.formatArgsWithLocale(new Object[] {requestBody.startTime}, 1, Locale.ENGLISH, "activity/%s/heart_rate", "java.lang.String.format(locale, format, *args)");

        // Read from preferences on every urlPath call rather than stored in the constructor, so
        // the current primary club is used.
        long primaryClubId = BaseApplication.appPrefs.getPrimaryClubId();
        return Uri.parse(activityIdPath)
                .buildUpon()
                .appendQueryParameter("act_as_club", String.valueOf(primaryClubId))
                .build()
                .toString();
    }

    @Override
    public JSONObject createJsonBody() {
        // Returns the object held in the field itself, so any change made to it after construction
        // is part of what is sent.
        return requestBody;
    }
}
