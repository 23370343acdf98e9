/*
 * Turns a LorvaTraEntry into the JSON object that LorvaTraRequest sends as its PUT body. The whole
 * object is filled in the constructor.
 */
package g.a.d.d.c.lorvatra.body;

import app.core.common.data.api.SafeJsonObject;
import app.lorvatra.LorvaTraEntry;

import org.json.JSONException;

public class LorvaTraJsonBody extends SafeJsonObject {

    public LorvaTraJsonBody(LorvaTraEntry entry) {
        try {
            put("diet_id", entry.diet.key);
            put("pref_weight", entry.quantity.getValue());
            put("calories", entry.protein);
            put("protein", entry.carbs);
            put("fats", entry.fiber);
            put("carbs", entry.energy);
            put("daily_need", entry.group);

            // These two dates and the two timestamps below are sent as whole values from
            // getSeconds.
            put("start_date", entry.mealType.getSeconds());
            put("end_date", entry.servingType.getSeconds());
            put("workhours", entry.amount);
            put("workdays", entry.sortOrder);
            put("sleeptime", entry.calories);
            put("active_type", entry.fat);
            put("work_type", entry.weight);
            put("timestamp_created", entry.unitA.getSeconds());
            put("timestamp_edit", entry.unitB.getSeconds());
        } catch (JSONException e) {
            // A JSONException is only printed. The object is still built and holds the keys put
            // before the failure.
            e.printStackTrace();
        }
    }
}
