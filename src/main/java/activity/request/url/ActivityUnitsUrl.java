/*
 * Describes a PUT of an ActivityJsonBody to one activity's path, acting as the primary club. It
 * adds the user's unit settings as query parameters: distance_unit_type is the kilometre initial
 * when lengths are metric and the mile initial otherwise, and weight_unit_type likewise picks the
 * kilogram or pound initial from the weight setting.
 */
package activity.request.url;

import android.net.Uri;

import activity.request.body.ActivityJsonBody;

import app.api.request.PutJsonRequest;
import app.base2.BaseApplication;
import app.units.DistanceUnit;
import app.units.WeightUnit;

import org.json.JSONObject;

public final class ActivityUnitsUrl extends PutJsonRequest {

    /**
     * Unlike activityId this field is not final, so the body can be replaced after construction;
     * createJsonBody returns whatever it holds at send time.
     */
    public ActivityJsonBody requestBody;
    public final long activityId;
    public ActivityUnitsUrl(ActivityJsonBody requestBody, long activityId) {
        super();
        this.requestBody = requestBody;
        this.activityId = activityId;
    }

    @Override
    public String urlPath() {
        return Uri.parse("activity")
                .buildUpon()
                .appendPath(String.valueOf(activityId))
                .appendQueryParameter("act_as_club", String.valueOf(BaseApplication.appPrefs.getPrimaryClubId()))
                .appendQueryParameter("distance_unit_type", BaseApplication.appPrefs.lengthUsesMetric() ? DistanceUnit.KM.getInitial() : DistanceUnit.MILES.getInitial())
                .appendQueryParameter("weight_unit_type", BaseApplication.appPrefs.weightUsesMetric() ? WeightUnit.KG.getInitial() : WeightUnit.LBS.getInitial())

                .build()
                .toString();
    }

    @Override
    public JSONObject createJsonBody() {
        return requestBody;
    }
}
