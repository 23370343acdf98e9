/*
 * Loads a member's club credits and adds credit through the inherited httpClient. getCredits runs
 * a ClubMilaLinRequest and maps the reply first through apiResponseParser, then through mapper
 * into ClubMilaLin models. addCredit builds a ClubMilaLinBody and posts it with
 * ClubMilaLinPostRequest, returning the raw ApiResult without parsing it.
 */
package app.club.credit.repository;

import app.api.client.ApiService;
import app.account.data.mapping.ModelListMapper;
import app.api.ApiResponseMapper;
import app.network.request.ApiResult;
import app.club.credit.body.ClubMilaLinBody;
import app.club.credit.request.ClubMilaLinPostRequest;
import app.club.credit.request.ClubMilaLinRequest;
import app.club.credit.response.ClubMilaLinResponseParser;
import app.units.Timestamp;

import club.milalin.ClubMilaLin;
import club.milalin.ClubMilaLinMapper;

import rx.Single;

import java.util.List;

import o1.v.c.Intrinsics;

import org.jetbrains.annotations.NotNull;

public final class ClubMilaLinRepository extends ApiService {

    /**
     * This field and apiResponseParser are public and never assigned in this class. Both must be
     * set before getCredits runs, because both are wrapped into its mapping chain.
     */
    public ClubMilaLinMapper mapper;

    public ClubMilaLinResponseParser apiResponseParser;

    public final Single<List<ClubMilaLin>> getCredits(long clubId, long memberId) {
        ClubMilaLinRequest request = new ClubMilaLinRequest(clubId, memberId);
        Single<List<ClubMilaLin>> observable = httpClient
                .execute(request)
                .map(new ApiResponseMapper<>(apiResponseParser))
                .map(new ModelListMapper<>(mapper));

        Intrinsics.d(observable, "executeApiRequest(ClubMe\u2026lubMilaLin>(mapper))");

        return observable;
    }

    /**
     * Add credit to a user's account
     */
    public final Single<ApiResult> addCredit(@NotNull ClubMilaLin credit,
                                              int creditAmount,
                                              @NotNull String note,
                                              Timestamp validUntil) {

        Intrinsics.e(credit, "credit");
        Intrinsics.e(note, "note");

        // Only memberId and serviceType are read from credit for the body, and clubId picks the
        // URL below. Each call builds a new body and therefore a new client_id, even for repeated
        // arguments.
        ClubMilaLinBody requestBody = new ClubMilaLinBody(credit.memberId,
                credit.serviceType,
                creditAmount,
                note,
                validUntil);

        ClubMilaLinPostRequest request = new ClubMilaLinPostRequest(credit.clubId, requestBody);
        Single observable = httpClient.execute(request);

        Intrinsics.d(observable, "executeApiRequest(ClubMe\u2026dit.clubId, requestBody))");

        return observable;
    }
}
