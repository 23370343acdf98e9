/*
 * Wraps a heart-rate values string as a JSON object holding it as an array under
 * "heart_rate_values"; startTime is kept only as a field.
 */
package app.heartrate.json;

import app.core.common.data.api.SafeJsonObject;

import app.account.data.CursorUtils;

import org.json.JSONArray;
import org.json.JSONException;

public final class HeartRateValuesJson extends SafeJsonObject {

    public final long startTime;

    public HeartRateValuesJson(final long startTime, final String heartRateValues) {

        this.startTime = startTime;

        try {

            final JSONArray valuesJsonArray = new JSONArray(heartRateValues);

            put("heart_rate_values", valuesJsonArray);

        } catch (JSONException e) {

            // Malformed input leaves the object without the array instead of failing construction.
            CursorUtils.logException(e);

        }
    }
}
