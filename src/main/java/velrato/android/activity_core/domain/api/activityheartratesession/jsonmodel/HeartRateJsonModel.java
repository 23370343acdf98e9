package velrato.android.activity_core.domain.api.activityheartratesession.jsonmodel;

import com.bluelinelabs.logansquare.annotation.JsonField;
import com.bluelinelabs.logansquare.annotation.JsonObject;

/**
 * One heart rate sample: beats per minute at a moment in epoch milliseconds.
 */
@JsonObject
public class HeartRateJsonModel {

    @JsonField(name = "value")
    public int value;

    @JsonField(name = "timestamp")
    public long timestamp;
}
