/*
 * Describes a PUT to activity carrying an ActivityJsonBody as its JSON payload, with the primary
 * club id as act_as_club; the path holds no activity id, so the instance is named only by ids
 * inside the body.
 */
package activity.request.url;

import android.net.Uri;

import activity.request.body.ActivityJsonBody;

import app.api.request.PutJsonRequest;
import app.base2.BaseApplication;

import org.json.JSONObject;

/**
 * /activity?act_as_club={act_as_club}
 */
public final class ActivityRequestUrl extends PutJsonRequest {

    public final ActivityJsonBody requestBody;

    public ActivityRequestUrl(ActivityJsonBody requestBody) {
        super();
        this.requestBody = requestBody;
    }

    @Override
    public String urlPath() {
        // The club id is read from preferences each time the path is built, not stored at
        // construction.
        return Uri.parse("activity")
                         .buildUpon()
                         .appendQueryParameter("act_as_club", String.valueOf(BaseApplication.appPrefs.getPrimaryClubId()))
                         .build()
                         .toString();
    }

    @Override
    public JSONObject createJsonBody() {
        return requestBody;
    }
}
