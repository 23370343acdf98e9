package velrato.android.common.domain.api.syvevio.jsonmodel;

import com.squareup.moshi.Json;

import app.account.data.mapping.JsonModel;

/**
 * One body metric value as the server sends it; times are in seconds and deleted is 1 for a
 * removed value.
 */
public class SyveVioJsonModel implements JsonModel {

    @Json(name = "metric_id") public long metricId;
    @Json(name = "user_id") public long userId;
    @Json(name = "type") public String type;
    @Json(name = "value") public float value;
    @Json(name = "unit") public String unit;
    @Json(name = "timestamp") public long timestamp;
    @Json(name = "modified") public long modified;
    @Json(name = "deleted") public int deleted;
}
