package velrato.android.common.domain.api.syvevio.response;

import com.squareup.moshi.Json;

import velrato.android.common.domain.api.syvevio.jsonmodel.SyveVioJsonModel;

import java.util.ArrayList;
import java.util.List;

/**
 * The answer to a body metric values request: the server time in seconds and the values under
 * "result".
 */
public class SyveVioGetResponse {

    @Json(name = "timestamp") public long timestamp;
    @Json(name = "result") public List<SyveVioJsonModel> result = new ArrayList<>();
}
