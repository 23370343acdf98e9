package velrato.android.common.domain.api.cyderex.jsonmodel;

import com.squareup.moshi.Json;

import app.account.data.mapping.JsonModel;

/**
 * A body metric definition as the server sends it; the flags are numbers, 1 meaning true.
 */
public class CydeRexJsonModel implements JsonModel {

    @Json(name = "type") public String type;
    @Json(name = "name") public String name;
    @Json(name = "unit_type") public int unitType;
    @Json(name = "unit_metric") public String unitMetric;
    @Json(name = "unit_imperial") public String unitImperial;
    @Json(name = "ord") public int order;
    @Json(name = "max") public int max;
    @Json(name = "increment") public float increment;
    @Json(name = "pro_only") public int proOnly;
    @Json(name = "read_only") public int readOnly;
}
