/*
 * Builds the GET path activity/{activityId}/heart_rate for one activity; the id is formatted with
 * the English locale, so 42 gives activity/42/heart_rate.
 */
package activity.heartrate.url;

import app.api.request.GetRequest;
import app.common.util.CommonUtilsKt;

import java.util.Locale;

public class HeartRateUrl extends GetRequest {

    public final long activityId;

    public HeartRateUrl(long activityId) {
        this.activityId = activityId;
    }

    @Override
    public String urlPath() {
        return CommonUtilsKt.formatArgsWithLocale(new Object[] {activityId}, 1, Locale.ENGLISH, "activity/%s/heart_rate", "java.lang.String.format(locale, format, *args)");
    }

}
