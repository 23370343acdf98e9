package velrato.android.virtuagym.domain.api.ixbedor.response;

import com.bluelinelabs.logansquare.annotation.JsonField;
import com.bluelinelabs.logansquare.annotation.JsonObject;

import velrato.android.common.data.api.response.BaseApiResponse;
import velrato.android.virtuagym.domain.api.ixbedor.jsonmodel.IxbeDorJsonModel;

import java.util.List;

/**
 * Response envelope of the club event call, whose "result" array becomes results; the other envelope fields are
 * handled by BaseApiResponse.
 */
@JsonObject
public class IxbeDorApiResponse extends BaseApiResponse<IxbeDorJsonModel> {

	@JsonField(name = "result")
	public List<IxbeDorJsonModel> results;

	@Override
	public List<IxbeDorJsonModel> getResults() {
		// May return null when "result" was absent or not an array.
		return results;
	}
}
