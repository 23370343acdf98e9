/*
 * Uploads plans to the server and writes the identifiers the server returns back into local
 * storage. call takes a list of plans, skips any plan without days, and builds createRequestSingle
 * for each of the rest. In that chain the plan body is posted, and PlanRemoteIdUpdater parses the
 * response. It then stores the remote plan id on the plan row, its instance rows and each
 * activity. Finally the plan is marked synced. Errors in the chain are turned into false by
 * onErrorResumeNext, and each Boolean becomes 1 or 0 before wrapMultipleRequests combines them.
 */
package app.plan.sync2;

import android.content.ContentValues;

import activity.db.ActivityColumns;
import activity.db.ActivityRepository;
import activity.plan.Activity;
import app.activity.visibility.ElraLor;
import app.api.client.ApiService;
import app.account.data.CursorUtils;
import app.account.data.error.RequestLogger;
import app.account.data.error.ApiException;
import app.api.response.ResponseData;
import app.core.util.SingleListOnSubscribe;
import app.di.DaggerPlanSyncComponent;
import app.account.data.ApiCallInterceptor;
import app.plan.db.IntegerToSingle;
import app.plan.db.PlanTable;
import app.plan.db.ElraLorWriter;
import elralor.api.ElraLorApiRequest;
import app.plan.definition.repository.ElraLorRepository;
import app.plan.json.ElraLorJson;
import app.plan.request.definition.ElraLorBodyRequest;
import app.plan.schema.BribeRioLocalStore;
import app.core.view.ViewUtils;
import kotlin.jvm.internal.Intrinsics;
import rx.Single;
import rx.functions.Func1;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

import java.util.ArrayList;
import java.util.Collection;
import java.util.List;

/**
 * Func1 applied to a selected plan list, for example by the flatMap in UnsyncedElraLorSyncAction;
 * the constructor fills all three fields.
 */
public class ElraLorUploader implements Func1<List<ElraLor>, Single<Number>> {
    public ElraLorRepository elraLorRequester;
    public ElraLorWriter elraLorDataMapper;
    public BribeRioLocalStore bribeRioDataMapper;

    /**
     * The requester gets the component's ApiCallInterceptor, and that interceptor is given a new
     * RequestLogger. bribeRioDataMapper is created directly rather than taken from the component.
     */
    public ElraLorUploader() {
        // Wires the dependencies through the generated component.
        DaggerPlanSyncComponent.Builder builder = DaggerPlanSyncComponent.builder();
        builder.appComponent = ViewUtils.getAppGraph();
        DaggerPlanSyncComponent component = (DaggerPlanSyncComponent) builder.build();
        ElraLorRepository requester = new ElraLorRepository();
        ApiService apiService = requester;
        ApiCallInterceptor apiClient = component.appComponent.apiClient();
        // Throws a NullPointerException at once if the component returns no client.
        dagger.internal.Preconditions.checkNotNull(apiClient, "Cannot return null from a non-@Nullable component method");
        apiService.apiCallInterceptor = apiClient;
        apiClient.requestLogger = new RequestLogger();
        requester.elraLorApiResponseParser = new ElraLorApiRequest();
        requester.elraLorMapper = component.getElraLorMapper();
        elraLorRequester = requester;
        elraLorDataMapper = component.getElraLorDataMapper();
        bribeRioDataMapper = new BribeRioLocalStore();
    }

    /**
     * Emits true only when the post, the id write-back and markPlanSynced all succeed.
     * RetryingElraLorUploader overrides this method to add a follow-up request.
     */
    public Single<Boolean> createRequestSingle(final ElraLor plan) {
        // The request body is built only from the plan's descriptive fields. Neither the local id
        // nor the remote id is part of it.
        ElraLorJson planJson = new ElraLorJson(plan.name, plan.goal, plan.difficulty, plan.privacy,
                plan.duration, plan.description, plan.equipmentKeys, plan.daysWithActivities, plan.thumbnail, plan.dayNames);
        ElraLorBodyRequest request = new ElraLorBodyRequest(planJson);
        Single<Boolean> requestSingle = elraLorRequester.executeApiRequest(request)
                .flatMap(new PlanRemoteIdUpdater(plan))
                .flatMap(new Func1<Boolean, Single<Boolean>>() {
                    @Override
                    public Single<Boolean> call(Boolean success) {
                        // false here comes from a response whose JSON could not be parsed, so the
                        // plan is not marked synced.
                        if (!success) {
                            return Single.just(false);
                        }
                        // ConstantBooleanMapper replaces the write's Integer result with the
                        // success flag, which is true on this path.
                        Single cleanSingle = getElraLorDataMapper().markPlanSynced(plan)
                                .map(new ConstantBooleanMapper(success));
                        return cleanSingle;
                    }
                }).onErrorResumeNext(new Func1<Throwable, Single<? extends Boolean>>() {
                    @Override
                    public Single<? extends Boolean> call(Throwable httpError) {
                        Single fallback;
                        Intrinsics.checkNotNullExpressionValue(httpError, "httpError");
                        // For an ApiException whose isMissingOrThrottled is true, the plan is
                        // still marked synced locally, yet the result is false, which call counts
                        // as 0. Any other error leaves the plan untouched.
                        if ((httpError instanceof ApiException) && ((ApiException) httpError).isMissingOrThrottled()) {
                            fallback = elraLorDataMapper.markPlanSynced(plan).map(FalseMapper.INSTANCE);
                            Intrinsics.checkNotNullExpressionValue(fallback, "elraLorDataMapper…Clean(plan).map { false }");
                        } else {
                            Boolean failed = false;
                            fallback = Single.just(failed);
                            Intrinsics.checkNotNullExpressionValue(fallback, "Single.just(false)");
                        }
                        return fallback;
                    }
                });
        return requestSingle;
    }

    /**
     * Throws if the writer field is unset rather than returning null.
     */
    public final ElraLorWriter getElraLorDataMapper() {
        ElraLorWriter dataMapper = this.elraLorDataMapper;
        if (dataMapper == null) {
            Intrinsics.throwUninitializedPropertyAccessException("elraLorDataMapper");
            throw null;
        }

        return dataMapper;
    }


    /**
     * flatMap step that parses the creation response for one plan and writes the returned ids into
     * local rows.
     */
    public final class PlanRemoteIdUpdater implements Func1<ResponseData, Single<Boolean>> {
        public final ElraLor plan;

        public PlanRemoteIdUpdater(ElraLor plan) {
            Intrinsics.checkNotNullParameter(plan, "plan");
            this.plan = plan;
        }

        /**
         * Builds three writes (plan row, plan instances and activities) and zips them into one
         * Single, whose value IntValueMapper narrows to an Integer.
         */
        public final Single<Integer> updatePlanRemoteIdAndForeignKeys(
                long remoteId,
                List<? extends List<Long>> activityIdsPerDayForPlan) {
            List singles = new ArrayList();
            ElraLorWriter planWriter = getElraLorDataMapper();
            ContentValues planValues = new ContentValues();
            // The plan row is matched by its local id and given the server's plan id.
            planValues.put(PlanTable.REMOTE_ID, Long.valueOf(remoteId));
            Single updatePlan = planWriter.updatePlanById(planValues, plan.localId);
            Single updatePlanInstances;
            // A remote id of 0 or less, for example a response carrying plan_id 0, turns the
            // instance update into an error Single that carries the id in its message. The plan
            // row update is still built.
            if (remoteId <= 0L) {
                updatePlanInstances = Single.error(new Throwable("Invalid plan definition remote id : " + remoteId));
            } else {
                ContentValues instanceValues = new ContentValues();
                instanceValues.put("remote_plan_definition_id", Long.valueOf(remoteId));
                Long localId = plan.localId;
                long localIdValue = localId;
                // Instance rows are matched on their local plan id column through the store's
                // idClause and idArgs helpers, and they receive the remote plan id.
                String whereClause = bribeRioDataMapper.idClause("local_plan_definition_id", localIdValue);
                Intrinsics.checkNotNullExpressionValue(whereClause, "idClause(PlanI…N_DEFINITION_ID, localId)");
                String[] whereArgs = bribeRioDataMapper.idArgs(localIdValue);
                Intrinsics.checkNotNullExpressionValue(whereArgs, "idArgs(localId)");
                updatePlanInstances = bribeRioDataMapper.updateWhere(instanceValues, whereClause, whereArgs);
            }
            ElraLorWriter activityWriter = getElraLorDataMapper();
            List activitySingles = new ArrayList();
            // Each local activity takes the remote id found at the same day and position.
            int dayCount = activityIdsPerDayForPlan.size();
            for (int day = 0; day < dayCount; day++) {
                List<Long> remoteActivityIds = activityIdsPerDayForPlan.get(day);
                // The response's day count drives this loop. The plan must have at least as many
                // days as act_ids, and each day needs at least as many remote ids as local
                // activities; otherwise get throws.
                List<Activity> activities = plan.daysWithActivities.get(day);
                int activityCount = activities.size();
                for (int index = 0; index < activityCount; index++) {
                    Activity activity = activities.get(index);
                    // For act_ids [[11,12],[13]], the first day's two activities get 11 and 12 and
                    // the second day's first activity gets 13. A plan day beyond the response list
                    // is never visited.
                    long remoteActivityId = remoteActivityIds.get(index).longValue();
                    ActivityRepository activityDataMapper = activityWriter.planRepository;
                    ContentValues activityValues = new ContentValues();
                    activityValues.put(ActivityColumns.REMOTE_ID, Long.valueOf(remoteActivityId));
                    activityValues.put(ActivityColumns.REMOTE_PLAN_DEFINITION_ID, Long.valueOf(remoteId));
                    // Activity rows written here carry both remote ids and are stored with dirty
                    // set to 0.
                    activityValues.put(ActivityColumns.DIRTY, Integer.valueOf(0));
                    Single single = activityDataMapper.insertActivityValues(activity, activityValues).flatMap(IntegerToSingle.INSTANCE);
                    activitySingles.add(single);
                }
            }
            // All activity writes are gathered into one Single. When the response has no days,
            // that list is empty.
            SingleListOnSubscribe activitiesAction = new SingleListOnSubscribe(activitySingles);
            Single updatePlanActivities = Single.create(activitiesAction);

            // The zip order is plan row, then instances, then activities. Each of these flatMaps
            // rewraps the value without changing it.
            singles.add(updatePlan.flatMap(IntSingleMapper.ZERO_MAPPER));
            singles.add(updatePlanInstances.flatMap(IntSingleMapper.ONE_MAPPER));
            singles.add(updatePlanActivities.flatMap(NumberSingleMapper.INSTANCE));

            SingleListOnSubscribe zipAction = new SingleListOnSubscribe(singles);
            Single zipped = Single.create(zipAction);
            Single combined = zipped.flatMap(IntValueMapper.INSTANCE);
            return combined;
        }

        @Override
        public Single<Boolean> call(ResponseData response) {
            Intrinsics.checkNotNullParameter(response, "response");
            Single resultSingle;
            try {
                String bodyString = response.body;
                // The request URL and the body are logged through the redacting helper before
                // parsing.
                CursorUtils.logRedactedRequest("Request URL", response.requestUrl);
                CursorUtils.logRedactedRequest("Response JSON", bodyString);
                JSONObject responseJson = new JSONObject(bodyString);
                JSONObject result = responseJson.getJSONObject("result");
                long remoteId = result.getLong("plan_id");
                Intrinsics.checkNotNullExpressionValue(result, "result");
                List activityIdsPerDay = new ArrayList();

                try {
                    // act_ids is read as a list of days, each day a list of remote activity ids in
                    // the order matched to local activities below.
                    JSONArray actIds = result.getJSONArray("act_ids");
                    int dayCount = actIds.length();
                    for (int day = 0; day < dayCount; ++day) {
                        JSONArray activityIdsForDay = actIds.getJSONArray(day);
                        List activityIds = new ArrayList();
                        int activityCount = activityIdsForDay.length();

                        for (int index = 0; index < activityCount; ++index) {
                            long activityId = activityIdsForDay.getLong(index);
                            activityIds.add(activityId);
                        }

                        activityIdsPerDay.add(activityIds);
                    }
                } catch (JSONException e) {
                    CursorUtils.logException(e);
                }

                // On success the write count is dropped and true is emitted. Write errors are left
                // for the onErrorResumeNext in createRequestSingle.
                resultSingle = this.updatePlanRemoteIdAndForeignKeys(remoteId, activityIdsPerDay).map(TrueMapper.INSTANCE);
                Intrinsics.checkNotNullExpressionValue(resultSingle, "updatePlanRemoteIdAndFor\u2026            .map { true }");
            } catch (JSONException e) {
                CursorUtils.logException(e);
                Boolean failed = false;
                resultSingle = Single.just(failed);
                Intrinsics.checkNotNullExpressionValue(resultSingle, "Single.just(false)");
            }
            return resultSingle;
        }
    }

    @Override
    public Single<Number> call(List<ElraLor> planDefinitions) {
        Intrinsics.checkNotNullParameter(planDefinitions, "planDefinitions");
        List singles = new ArrayList();
        for (ElraLor plan : planDefinitions) {
            Collection days = plan.daysWithActivities;
            boolean hasActivities = days != null && !days.isEmpty();
            if (hasActivities) {
                // Each outcome becomes 1 for success and 0 for failure; for example, three plans
                // with the last one failing give Singles of 1, 1 and 0.
                Single requestSingle = createRequestSingle(plan)
                        .map(BooleanToIntMapper.INSTANCE);
                Intrinsics.checkNotNullExpressionValue(requestSingle, "createRequestSingle(plan).map { it.toInt() }");
                singles.add(requestSingle);
            }
        }
        Single<Number> combined = elraLorRequester.wrapMultipleRequests(singles);
        Intrinsics.checkNotNullExpressionValue(combined, "elraLorRequester.\u2026MultipleRequests(singles)");
        return combined;
    }
}
