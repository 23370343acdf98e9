/*
 * Repository for one club member's coaches: each method builds a request object from the ids and
 * runs it through the inherited executeApiRequest. Assign and delete return the raw ResponseData
 * untouched, while the load path parses the body and reduces it to coach member ids.
 */
package g.a.d.d.c.club.coaches.repository;

import rx.Single;

import app.api.client.ApiService;
import app.api.response.ResponseData;
import app.api.ApiResponseMapper;
import g.a.d.d.c.club.coaches.parser.ClubMemberCoachesResponseParser;
import g.a.d.d.c.club.coaches.request.ClubMemberCoachAssignRequest;
import g.a.d.d.c.club.coaches.request.ClubMemberCoachDeleteRequest;
import g.a.d.d.c.club.coaches.request.ClubMemberCoachesRequest;

import java.util.List;

import kotlin.jvm.internal.Intrinsics;

public final class ClubMemberCoachesRepository extends ApiService {

    /**
     * Must be set before loadCoachMemberIds runs, because the ApiResponseMapper is built around it
     * at call time.
     */
    public ClubMemberCoachesResponseParser coachesParser;

    public final Single<ResponseData> assignCoach(long clubId, long memberId, long coachMemberId) {
        ClubMemberCoachAssignRequest request = new ClubMemberCoachAssignRequest(clubId, memberId, coachMemberId);

        Single<ResponseData> observable = executeApiRequest(request);
        Intrinsics.checkNotNullExpressionValue(observable, "executeApiRequest(request)");
        return observable;
    }

    public final Single<List<Long>> loadCoachMemberIds(long clubId, long memberId) {
        ClubMemberCoachesRequest request = new ClubMemberCoachesRequest(clubId, memberId);

        // Chain order matters: the parser first turns the response into a list of JSON models, and
        // only then can CoachMemberIdMapper pull each coach id out.
        Single coachMemberIds = executeApiRequest(request)
                .map(new ApiResponseMapper<>(coachesParser))
                .map(CoachMemberIdMapper.coachMemberIds);

        Intrinsics.checkNotNullExpressionValue(coachMemberIds, "executeApiRequest(reques…p { it.coach_member_id }}");

        return coachMemberIds;
    }

    public final Single<ResponseData> deleteCoach(long clubId, long memberId, long coachId) {
        ClubMemberCoachDeleteRequest request = new ClubMemberCoachDeleteRequest(clubId, memberId, coachId);

        Single<ResponseData> observable = executeApiRequest(request);
        Intrinsics.checkNotNullExpressionValue(observable, "executeApiRequest(request)");
        return observable;
    }
}
