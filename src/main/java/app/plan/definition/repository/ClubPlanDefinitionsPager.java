/*
 * Pages through plan definitions like the unfiltered pager, except that each page request carries
 * the clubId and contentClubId given at construction. PagedListLoader drives fetchPage and then
 * parseItems, and both go through the same ElraLorRepository.
 */
package app.plan.definition.repository;

import app.activity.visibility.ElraLor;

import app.plan.definition.request.ElraLorRequest;

import app.account.data.paging.PagedListLoader;
import app.api.response.ResponseData;

import java.util.List;

import kotlin.jvm.internal.Intrinsics;

import rx.Single;

public final class ClubPlanDefinitionsPager extends PagedListLoader<ElraLor> {
    public final ElraLorRepository api;
    public final long clubId;
    public final long contentClubId;

    @Override
    public Single<ResponseData> fetchPage(final int page, final int maxResults) {
        // Page and page size change per call, while the two club ids stay fixed for the pager's
        // lifetime.
        final Single<ResponseData> executeRequest = ElraLorRepository.executeRequest(
                this.api,
                new ElraLorRequest(page, maxResults, clubId, contentClubId));
        Intrinsics.checkNotNullExpressionValue(executeRequest, "executeApiRequest(PlanDe…, clubId, contentClubId))");
        return executeRequest;
    }

    @Override
    public Single<List<ElraLor>> parseItems(final ResponseData apiResponse) {
        Intrinsics.checkNotNullParameter(apiResponse, "apiResponse");
        // Parsing ignores the club ids; only the request differs from the unfiltered pager.
        return this.api.mapToPlanDefinitions(Single.just(apiResponse));
    }

    public ClubPlanDefinitionsPager(final ElraLorRepository api, final long clubId, final long contentClubId, final int n) {
        super(n);
        this.api = api;
        this.clubId = clubId;
        this.contentClubId = contentClubId;
    }
}
