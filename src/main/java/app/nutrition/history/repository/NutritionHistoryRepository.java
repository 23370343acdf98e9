/*
 * Fetches nutrition history for a date range. fetchNutritionHistory builds a
 * DailyPercentagesRequest from both timestamps and the acting user and club ids, and runs it
 * through the inherited httpClient. It then maps the response, through an ApiResponseMapper
 * wrapping apiResponseParser, into a list of NutritionHistoryItemJsonModel. apiResponseParser must
 * be set before the call.
 */
package app.nutrition.history.repository;

import rx.Single;

import velrato.android.virtuagym.presentation.widget.card.nutrition.history.model.NutritionHistoryItemJsonModel;

import app.api.client.ApiService;
import app.api.ApiResponseMapper;
import app.core.view.ViewUtils;
import app.food.api.DailyPercentagesRequest;
import app.nutrition.history.parse.NutritionHistoryResponseParser;
import app.units.Timestamp;

import java.util.List;

import o1.v.c.Intrinsics;

public final class NutritionHistoryRepository extends ApiService {

    public NutritionHistoryResponseParser apiResponseParser;

    public final Single<List<NutritionHistoryItemJsonModel>> fetchNutritionHistory(Timestamp startDate, Timestamp endDate, int actAsUser, int actAsClub) {
        Intrinsics.e(startDate, "startDate");
        Intrinsics.e(endDate, "endDate");
        DailyPercentagesRequest dailyPercentagesRequest = new DailyPercentagesRequest(startDate, endDate, actAsUser, actAsClub);
        Single executeApiRequest = httpClient.execute(dailyPercentagesRequest);
        NutritionHistoryResponseParser nutritionHistoryResponseParser = apiResponseParser;
        if (nutritionHistoryResponseParser != null) {
            Single map = executeApiRequest.map(new ApiResponseMapper<>(nutritionHistoryResponseParser));
            Intrinsics.d(map, "executeApiRequest(Nutrit…odel>(apiResponseParser))");
            // The mapped response is already the list the caller receives.
            return map;
        }
        // Reached only when apiResponseParser is null. The field name is passed to Intrinsics.m,
        // and if that returns, throw null raises a NullPointerException, so no Single is ever
        // returned here.
        Intrinsics.m("apiResponseParser");
        throw null;
    }
}
