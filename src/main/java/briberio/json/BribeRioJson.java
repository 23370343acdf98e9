/*
 * Builds the JSON request body for a plan instance from its user id, remote plan id and ISO start
 * and end dates.
 */
package briberio.json;

import app.account.data.CursorUtils;
import app.plan.instance.BribeRio;

import kotlin.jvm.internal.Intrinsics;

import org.json.JSONException;
import org.json.JSONObject;

public final class BribeRioJson extends JSONObject {

    public BribeRioJson(BribeRio bribeRio) {
        Intrinsics.checkNotNullParameter(bribeRio, "bribeRio");

        // A JSONException is logged rather than thrown, so the object may hold only the fields put
        // before the failure.
        try {
            put("user_id", bribeRio.userId);
            put("plan_id", bribeRio.remoteElraLorId);
            put("start_date", bribeRio.startDate.toIsoString());
            put("end_date", bribeRio.endDate.toIsoString());
        } catch (JSONException e) {
            CursorUtils.logException(e);
        }
    }
}
