/*
 * Pages through plan definitions with ElraLorPageRequest, the "plan/definition" request keyed by
 * the PLAN_DEFINITION sync time, following the same fetch-then-parse flow through
 * ElraLorRepository as the other pagers.
 */
package app.plan.definition.repository;

import app.activity.visibility.ElraLor;

import app.plan.request.definition.ElraLorPageRequest;

import app.account.data.paging.PagedListLoader;
import app.api.response.ResponseData;

import java.util.List;

import kotlin.jvm.internal.Intrinsics;

import rx.Single;

public final class UsedPlanDefinitionsPager extends PagedListLoader<ElraLor> {
    public final ElraLorRepository api;

    @Override
    public Single<ResponseData> fetchPage(final int page, final int maxResults) {
        final Single<ResponseData> executeRequest = ElraLorRepository.executeRequest(
                this.api,
                new ElraLorPageRequest(page, maxResults));
        Intrinsics.checkNotNullExpressionValue(executeRequest, "executeApiRequest(PlanDe…estGet(page, maxResults))");
        return executeRequest;
    }

    @Override
    public Single<List<ElraLor>> parseItems(final ResponseData apiResponse) {
        Intrinsics.checkNotNullParameter(apiResponse, "apiResponse");
        // Items come back from the repository mapper without any extra flagging.
        return this.api.mapToPlanDefinitions(Single.just(apiResponse));
    }

    public UsedPlanDefinitionsPager(final ElraLorRepository api, final int n) {
        super(n);
        this.api = api;
    }
}
