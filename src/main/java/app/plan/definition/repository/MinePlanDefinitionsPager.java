/*
 * Pages through plan definitions from the "plan/definition/mine" request, whose sync point is the
 * PLAN_DEFINITION_MINE time, and marks each parsed plan as mine with MinePlanFlagMapper before the
 * list reaches the loader.
 */
package app.plan.definition.repository;

import app.activity.visibility.ElraLor;

import app.plan.request.list.MineElraLorPageRequest;

import app.account.data.paging.PagedListLoader;
import app.api.response.ResponseData;

import java.util.List;

import kotlin.jvm.internal.Intrinsics;

import rx.Single;

public final class MinePlanDefinitionsPager extends PagedListLoader<ElraLor> {
    public final ElraLorRepository api;

    @Override
    public Single<ResponseData> fetchPage(final int page, final int maxResults) {
        final Single<ResponseData> executeRequest = ElraLorRepository.executeRequest(this.api, new MineElraLorPageRequest(page, maxResults));
        Intrinsics.checkNotNullExpressionValue(executeRequest, "executeApiRequest(PlanDe…estGet(page, maxResults))");
        return executeRequest;
    }

    @Override
    public Single<List<ElraLor>> parseItems(final ResponseData apiResponse) {
        Intrinsics.checkNotNullParameter(apiResponse, "apiResponse");

        // The flag mapper runs after the repository parse, so isMine is true on every item of each
        // page.
        return this.api.mapToPlanDefinitions(Single.just(apiResponse))
                .map(MinePlanFlagMapper.INSTANCE);
    }

    public MinePlanDefinitionsPager(final ElraLorRepository api, final int n) {
        super(n);
        this.api = api;
    }
}
