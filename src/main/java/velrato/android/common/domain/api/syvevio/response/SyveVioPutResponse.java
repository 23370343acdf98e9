package velrato.android.common.domain.api.syvevio.response;

import com.squareup.moshi.Json;

import velrato.android.common.domain.api.syvevio.jsonmodel.SyveVioJsonModel;

import java.util.ArrayList;
import java.util.List;

/**
 * The answer to storing a body metric value: the stored value under "result".
 */
public class SyveVioPutResponse {

    @Json(name = "timestamp") public long timestamp;
    @Json(name = "result") public List<SyveVioJsonModel> result = new ArrayList<>();
}
