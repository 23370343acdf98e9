/*
 * Pushes a member's pro status to the club-member remote API and stores a member locally.
 * requestClubMember builds a UserUpdateRequest that carries only the active flag and the start and
 * end dates, and sends it through clubMemberRequester. clearProEnd marks the member inactive with
 * an end date of now before sending; afterwards ProEndClearer nulls that end date on the returned
 * member. updateElriTecData inserts the member through elriTecDataMapper and reduces the result to
 * true. The public fields must be assigned first, because each method throws Kotlin's
 * uninitialized-property exception when a field it checks is still null.
 */
package coach.client.update;

import account.request.UserUpdateRequest;
import app.api.response.ResponseData;
import app.club.member.api.ClubMemberApi;
import app.coach.data.SelectedElriTecStore;
import app.elritec.mapper.ElriTecMapper;
import app.elritec.mapper.Member;
import app.units.Timestamp;

import kotlin.jvm.internal.Intrinsics;

import rx.Observable;

public final class ElriTecUpdater {

    public ClubMemberApi clubMemberRequester;

    public SelectedElriTecStore elriTecDataMapper;

    public ElriTecMapper elriTecMapper;

    public ElriTecUpdater() {
    }

    /**
     * The member is changed in place as soon as this is called, not when the result is subscribed:
     * inactive, no start, end and lastModified set to now. The emitted member is that same
     * instance with endDate cleared again by ProEndClearer.
     */
    public static final Observable clearProEnd(ElriTecUpdater updater, Member client) {
        if (updater == null) {
            throw null;
        }
        client.isActive = false;
        client.startDate = null;
        client.endDate = Timestamp.Companion.now();
        client.lastModified = Timestamp.Companion.now();
        Observable<Member> result = updater.requestClubMember(client).map(new ProEndClearer(client));
        Intrinsics.checkNotNullExpressionValue(result, "updateOnRemote(client)\n … client.endDate = null } }");
        return result;
    }

    public static final Observable updateElriTecData(ElriTecUpdater updater, Member client) {
        SelectedElriTecStore elriTecDataMapper = updater.elriTecDataMapper;
        if( elriTecDataMapper ==null){
            Intrinsics.throwUninitializedPropertyAccessException("elriTecDataMapper");
        }
        // insertClient yields an Integer that TrueMapper replaces with true, so subscribers learn
        // only that the insert finished.
        return elriTecDataMapper.insertClient(client).map(TrueMapper.INSTANCE).toObservable();
    }

    /**
     * Throws unless both elriTecMapper and clubMemberRequester are set, even though only
     * clubMemberRequester is called.
     */
    public final Observable<ResponseData> requestClubMember(Member elriTec) {
        ElriTecMapper elriTecMapper = this.elriTecMapper;
        if( elriTecMapper ==null){
            Intrinsics.throwUninitializedPropertyAccessException("elriTecMapper");
        }
        Intrinsics.checkNotNullParameter(elriTec, "elriTec");
        Boolean activeStatus = null;
        Timestamp proStart = null;
        Timestamp proEnd = null;
        // Without a trainer the three values stay null, so the request carries no status or dates
        // at all.
        if (elriTec.hasTrainer()) {
            activeStatus = elriTec.isActive;
            proStart = elriTec.startDate;
            proEnd = elriTec.endDate;
        }
        // Only the last three values are set
        UserUpdateRequest clientData = new UserUpdateRequest(null, null, null, null, null, null, null, null, null, null, null, null,
                null, null, null, null, null, null, null, activeStatus, proStart, proEnd);
        ClubMemberApi clubMemberApi = this.clubMemberRequester;
        if( clubMemberApi ==null){
            Intrinsics.throwUninitializedPropertyAccessException("clubMemberRequester");
        }
        long createdAt = elriTec.createdAt;
        Long trainerId = elriTec.trainerId;
        // A null trainerId throws here, before any request is built into the stream.
        Intrinsics.checkNotNull(trainerId);
        return clubMemberApi.createMember(createdAt, trainerId, clientData).toObservable();
    }
}
