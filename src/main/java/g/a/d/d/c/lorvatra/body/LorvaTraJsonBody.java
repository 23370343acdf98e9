package g.a.d.d.c.lorvatra.body;

import app.core.common.data.api.SafeJsonObject;
import app.lorvatra.LorvaTraEntry;

import org.json.JSONException;

public class LorvaTraJsonBody extends SafeJsonObject {

    /**
     * Builds the JSON from the entry once; the keys must match the server's field names.
     */
    public LorvaTraJsonBody(LorvaTraEntry entry) {
        try {
            // Any null among entry.diet, preferredWeight, the date fields or the timestamps throws
            // here, not JSONException.
            put("diet_id", entry.diet.id);
            put("pref_weight", entry.preferredWeight.getValue());
            put("calories", entry.calories);
            put("protein", entry.protein);
            put("fats", entry.fats);
            put("carbs", entry.carbs);
            put("daily_need", entry.dailyNeed);

            put("start_date", entry.startDate.getValue());
            put("end_date", entry.endDate.getValue());
            put("workhours", entry.workHours);
            put("workdays", entry.workDays);
            put("sleeptime", entry.sleepTime);
            put("active_type", entry.activeType);
            put("work_type", entry.workType);
            put("timestamp_created", entry.timestampCreated.getValue());
            put("timestamp_edit", entry.timestampEdit.getValue());
        } catch (JSONException e) {
            e.printStackTrace();
        }
    }
}
