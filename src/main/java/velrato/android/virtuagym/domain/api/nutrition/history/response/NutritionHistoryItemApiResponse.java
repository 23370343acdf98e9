/*
 * Response envelope whose "result" JSON array becomes a typed list of nutrition history items,
 * with every other field supplied by BaseApiResponse.
 */
package velrato.android.virtuagym.domain.api.nutrition.history.response;

import com.bluelinelabs.logansquare.annotation.JsonField;
import com.bluelinelabs.logansquare.annotation.JsonObject;

import velrato.android.common.data.api.response.BaseApiResponse;
import velrato.android.virtuagym.presentation.widget.card.nutrition.history.model.NutritionHistoryItemJsonModel;

import java.util.List;

@JsonObject
public class NutritionHistoryItemApiResponse extends BaseApiResponse<NutritionHistoryItemJsonModel> {

	@JsonField(name = "result")
	public List<NutritionHistoryItemJsonModel> results;

	/**
	 * Returns null if "result" was missing or held something other than an array.
	 */
	@Override
    public List<NutritionHistoryItemJsonModel> getResults() {
		return results;
	}
}
