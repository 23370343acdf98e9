package app.lorvatra.sync;

import app.android.common.data.db.CursorToEntitiesFunction;
import app.component.holder.QueryBuilder;
import app.core.common.base.db.operation.SelectDatabaseOperation;
import app.core.common.base.http.HttpResponse;
import app.core.logging.Logger;
import app.core.common.base.network.response.ApiResponse;
import app.core.common.domain.api.foodplan.json.FoodPlanJsonModel;
import app.core.common.domain.api.foodplan.request.FoodPlanPostRequest;
import app.core.common.domain.api.foodplan.requester.FoodPlanRequester;
import app.core.common.domain.data.foodplan.FoodPlanDataMapper;
import app.core.common.domain.data.foodplan.FoodPlanRepository;
import app.core.common.domain.data.foodplan.FoodPlanTable;
import app.core.common.domain.data.foodplan.operation.UpdateFoodPlanRemoteIdOperation;
import app.core.common.domain.model.foodplan.FoodPlan;
import app.sync4.SyncErrorHandler;
import app.sync4.TimedAction;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONException;
import org.json.JSONObject;

import rx.Single;
import rx.SingleSubscriber;
import rx.functions.Func1;

/**
 * Uploads every food plan that has no remote id yet or is marked dirty, oldest timestamp first,
 * and stores the returned remote id.
 */
public class SyncUnsyncedFoodPlansTask implements Single.OnSubscribe {
    public FoodPlanRequester lorvaTraRequester;
    public FoodPlanRepository lorvaTraRepository;
    public FoodPlanDataMapper lorvaTraDataMapper;

    @Override
    public void call(Object o) {
        SingleSubscriber subscriber = (SingleSubscriber) o;
        TimedAction onSuccess = new TimedAction<>(subscriber, "unsynced food plans synced");
        SyncErrorHandler onError = new SyncErrorHandler(subscriber);
        FoodPlanRepository lorvaTraRepository = this.lorvaTraRepository;
        QueryBuilder builder = new QueryBuilder();
        builder.select(new String[]{"*"});
        builder.addClauses("FROM", new String[]{FoodPlanTable.TABLE});
        // The builder produces WHERE remote_id IS NULL OR dirty = 1.
        builder.addClause("WHERE", FoodPlanTable.REMOTE_ID);
        builder.isNull();
        builder.addClause("OR", FoodPlanTable.DIRTY);
        builder.isEqualTo(1);
        builder.addClauses("ORDER BY", new String[]{FoodPlanTable.TIMESTAMP});
        new SelectDatabaseOperation(builder.build()).execute().map(new CursorToEntitiesFunction<>(lorvaTraRepository.cursorMapper)).flatMap(new PostFoodPlansFunction()).subscribe(onSuccess, onError);
    }

    private class PostFoodPlansFunction implements Func1 {

        @Override
        public Object call(Object o) {
            List list = (List) o;
            ArrayList singles = new ArrayList<>();
            for (int i = 0; i < list.size(); i++) {
                FoodPlan lorvaTra = (FoodPlan) list.get(i);
                FoodPlanRequester lorvaTraRequester = SyncUnsyncedFoodPlansTask.this.lorvaTraRequester;
                FoodPlanJsonModel jsonModel = new FoodPlanJsonModel(lorvaTra);
                FoodPlanPostRequest request = new FoodPlanPostRequest(jsonModel);
                // One request per plan; with an empty list no request is built.
                singles.add(lorvaTraRequester.apiClient.execute(request).flatMap(new UpdateLorvaTraIdFunction(lorvaTra)));
            }
            // How the Singles are run together is left to the requester.
            return SyncUnsyncedFoodPlansTask.this.lorvaTraRequester.runAll(singles);
        }

        public class UpdateLorvaTraIdFunction implements Func1 {
            public FoodPlan lorvaTra;

            public UpdateLorvaTraIdFunction(FoodPlan lorvaTra) {
                this.lorvaTra = lorvaTra;
            }

            @Override
            public Object call(Object o) {
                // The cast to ApiResponse fails if the api client emits any other type.
                HttpResponse response = (ApiResponse) o;
                // Stays null when the response can't be parsed
                Long planId;
                try {
                    String body = response.body;
                    Logger.debug("Request URL", response.url);
                    Logger.debug("Response JSON", body);
                    // Expects a body such as {"result":{"plan_id":42}}, which gives a remote id of
                    // 42.
                    planId = new JSONObject(body).getJSONObject("result").getLong("plan_id");
                } catch (JSONException e) {
                    Logger.log(e);
                    planId = null;
                }
                FoodPlan lorvaTra = this.lorvaTra;
                // The update still runs when parsing failed, with a null id.
                return new UpdateFoodPlanRemoteIdOperation(lorvaTra, planId).execute();
            }
        }
    }
}
