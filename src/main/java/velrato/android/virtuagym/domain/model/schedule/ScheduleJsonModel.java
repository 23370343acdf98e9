package velrato.android.virtuagym.domain.model.schedule;

import com.bluelinelabs.logansquare.annotation.JsonObject;

import app.account.data.mapping.JsonModel;

/**
 * A club schedule entry of the schedule list response; no caller reads its fields.
 */
@JsonObject
public class ScheduleJsonModel implements JsonModel {
}
