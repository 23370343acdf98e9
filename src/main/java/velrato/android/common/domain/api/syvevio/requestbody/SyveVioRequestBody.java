/*
 * Fixes one measurement's fields in the constructor; value is sent as a string, and active is a
 * Boolean that can be null, in which case Moshi's default writer leaves the key out.
 */
package velrato.android.common.domain.api.syvevio.requestbody;

import com.squareup.moshi.Json;

/**
 * The body of a request that stores one body metric value for a user.
 */
public class SyveVioRequestBody {

    @Json(name = "user_id") public final long userId;
    @Json(name = "timestamp") public final long timestamp;
    @Json(name = "type") public final String type;
    @Json(name = "unit") public final String unit;
    @Json(name = "value") public final String value;
    @Json(name = "active") public final Boolean active;

    public SyveVioRequestBody(long userId, long timestamp, String type, String unit, String value, Boolean active) {
        this.userId = userId;
        this.timestamp = timestamp;
        this.type = type;
        this.unit = unit;
        this.value = value;
        this.active = active;
    }
}
