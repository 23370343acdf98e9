package app.coach.client.account.domain;

import java.util.Collections;

import app.api.response.ResponseData;
import app.club.member.api.ClubMemberApi;
import app.club.member.request.ClubMemberDeactivateRequest;
import app.coach.client.db.DeleteElriTec;
import app.coach.data.SelectedElriTecQuery;
import app.elritec.mapper.Member;
import rx.Single;
import rx.functions.Func1;

/**
 * Unsubscribes a coach client: the client's club membership is deactivated on the server (the
 * server refuses it while a financial link is open), then the client's local row is deleted.
 */
public final class ElriTecUnsubscribeInteractor {

    public ClubMemberApi clubMemberApi;

    public SelectedElriTecQuery elriTecRepository;

    /**
     * Emits the number of local rows deleted; a failing server call ends with its error and keeps
     * the local row.
     */
    public final Single<Integer> unsubscribe(final Member elriTec) {
        return deactivateMember(elriTec).flatMap(new ElriTecMapper<Member, Single<Integer>>(this));
    }

    /**
     * Deactivates the client's club membership on the server, then emits the client.
     */
    public final Single<Member> deactivateMember(final Member elriTec) {
        // Member keeps the client's club id in createdAt and its remote member id in trainerId.
        return clubMemberApi.executeApiRequest(new ClubMemberDeactivateRequest(elriTec.createdAt, elriTec.trainerId))
                .map(new Func1<ResponseData, Member>() {
                    @Override
                    public Member call(ResponseData response) {
                        return elriTec;
                    }
                });
    }

    /**
     * Deletes the client's local row; emits the number of rows deleted.
     */
    public final Single<Integer> deleteClient(Member elriTec) {
        return new DeleteElriTec(Collections.singletonList(elriTec)).asSingle();
    }
}
