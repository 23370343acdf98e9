/*
 * Pages through plan definitions with no club ids: PagedListLoader calls fetchPage to request one
 * page through ElraLorRepository, then parseItems to turn that raw response into ElraLor items
 * with the same repository.
 */
package app.plan.definition.repository;

import app.activity.visibility.ElraLor;

import app.plan.definition.request.ElraLorRequest;

import app.account.data.paging.PagedListLoader;
import app.api.response.ResponseData;

import java.util.List;

import kotlin.jvm.internal.Intrinsics;

import rx.Single;

public final class AllPlanDefinitionsPager extends PagedListLoader<ElraLor> {
    public final ElraLorRepository api;

    @Override
    public Single<ResponseData> fetchPage(final int page, final int maxResults) {
        // the club ids are left at their defaults
        final Single<ResponseData> executeRequest = ElraLorRepository.executeRequest(
                this.api,
                new ElraLorRequest(page, maxResults, null, null));
        Intrinsics.checkNotNullExpressionValue(executeRequest, "executeApiRequest(PlanDe…estGet(page, maxResults))");
        return executeRequest;
    }

    @Override
    public Single<List<ElraLor>> parseItems(final ResponseData apiResponse) {
        Intrinsics.checkNotNullParameter(apiResponse, "apiResponse");
        // Wraps the already fetched response in a Single so the repository's Single-based mapper
        // can be reused unchanged.
        return this.api.mapToPlanDefinitions(Single.just(apiResponse));
    }

    public AllPlanDefinitionsPager(final ElraLorRepository api, final int n) {
        // The int argument goes straight to the superclass constructor.
        super(n);
        this.api = api;
    }
}
