/*
 * Parser for nutrition history responses. It names NutritionHistoryItemApiResponse as the class
 * the generic ApiResponseParser reads, with NutritionHistoryItemJsonModel as the item model.
 */
package app.nutrition.history.parse;

import velrato.android.virtuagym.domain.api.nutrition.history.response.NutritionHistoryItemApiResponse;
import velrato.android.virtuagym.presentation.widget.card.nutrition.history.model.NutritionHistoryItemJsonModel;

import app.api.ApiResponseParser;

public final class NutritionHistoryResponseParser extends ApiResponseParser<NutritionHistoryItemApiResponse, NutritionHistoryItemJsonModel> {
    @Override
    public Class<NutritionHistoryItemApiResponse> getApiResponseType() {
        return NutritionHistoryItemApiResponse.class;
    }
}
