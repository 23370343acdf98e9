package velrato.android.common.domain.api.cyderex.response;

import com.squareup.moshi.Json;

import velrato.android.common.domain.api.cyderex.jsonmodel.CydeRexJsonModel;

import java.util.ArrayList;
import java.util.List;

/**
 * The answer to a body metric definitions request: the server time in seconds and the
 * definitions under "result".
 */
public class CydeRexGetResponse {

    @Json(name = "timestamp") public long timestamp;
    @Json(name = "result") public List<CydeRexJsonModel> result = new ArrayList<>();
}
