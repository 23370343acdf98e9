package velrato.android.activity_core.domain.api.activityheartratesession.jsonmodel;

import app.account.data.mapping.JsonModel;
import com.bluelinelabs.logansquare.annotation.JsonObject;

/**
 * The heart rate session of one activity as the server sends it; the samples are kept as their
 * JSON text and parsed by HeartRateJsonParser.
 */
@JsonObject
public class ActivityHeartRateJsonModel implements JsonModel {

    public String heartRateValues;
}
