package app.lorvatra.sync;

import androidx.annotation.NonNull;

import app.core.common.base.network.mapping.MapJsonModelsFunction;
import app.core.common.base.transform.ParseResponseFunction;
import app.core.common.domain.api.foodplan.request.FoodPlanGetRequest;
import app.core.common.domain.api.foodplan.requester.FoodPlanRequester;
import app.core.common.domain.data.foodplan.FoodPlanDataMapper;
import app.core.common.domain.model.foodplan.FoodPlan;
import app.sync4.SyncErrorHandler;
import app.sync4.TimedAction;
import app.sync4.SyncType;
import app.sync4.SaveClubIdAction;

import java.util.List;

import rx.Single;
import rx.SingleSubscriber;

/**
 * Requests all food plans, parses and maps the response, stores the plans, and reports a tracked
 * food plan sync.
 */
public class DownloadFoodPlansTask implements Single.OnSubscribe {
    public FoodPlanRequester lorvaTraRequester;
    public FoodPlanDataMapper lorvaTraDataMapper;

    @NonNull
    public TimedAction createSuccessAction(SingleSubscriber<? super Long> subscriber) {
        return new SaveClubIdAction(subscriber, getSuccessMessage(), SyncType.FOOD_PLAN);
    }

    public Single<List<FoodPlan>> requestFoodPlans() {
        FoodPlanRequester lorvaTraRequester = this.lorvaTraRequester;
        FoodPlanGetRequest request = new FoodPlanGetRequest();
        // First the raw response is parsed, then the JSON models are mapped to food plans.
        return lorvaTraRequester.apiClient.execute(request).map(new ParseResponseFunction<>(lorvaTraRequester.parser)).map(new MapJsonModelsFunction<>(lorvaTraRequester.mapper));
    }

    @Override
    public void call(Object o) {
        SingleSubscriber subscriber = (SingleSubscriber) o;
        TimedAction onSuccess = createSuccessAction(subscriber);
        SyncErrorHandler onError = new SyncErrorHandler(subscriber);
        requestFoodPlans().flatMap(new StoreFoodPlansFunction(this)).subscribe(onSuccess, onError);
    }

    @NonNull
    public String getSuccessMessage() {
        return "food plans downloaded : sync task finished";
    }
}
