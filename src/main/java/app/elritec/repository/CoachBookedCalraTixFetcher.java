/*
 * Reuses the booked club event paging for elriTec: each page goes out as a BookedCalraTixRequest
 * built from elriTec, and the start time comes from elriTec's own club-event sync entry.
 */
package app.elritec.repository;

import app.api.response.ResponseData;
import app.calratix.api.BookedIxbeDorRepository;
import elritec.activity.ActivitySyncStore;
import app.elritec.mapper.Member;
import app.elritec.request.BookedCalraTixRequest;
import app.sync.cache.keyed.MedicalInfoSyncType;
import app.units.Timestamp;

import rx.Single;

/**
 * Fetches booked club events for elriTec instead of the signed-in member.
 */
public final class CoachBookedCalraTixFetcher extends BookedIxbeDorRepository {

    public Member elriTec;

    @Override
    public Single<ResponseData> fetchCalraTixPage(long memberId, int count, long fromTimestamp) {
        // memberId is ignored here; gymId is sent as the user id and createdAt as the club id.
        BookedCalraTixRequest apiRequestGet = new BookedCalraTixRequest(elriTec.gymId, elriTec.createdAt, count, fromTimestamp);
        return executeApiRequest(apiRequestGet);
    }

    @Override
    public Timestamp getBookedIxbeDorSyncTimestamp() {
        return ActivitySyncStore.getByMember(MedicalInfoSyncType.CLUB_EVENT, elriTec.trainerId);
    }
}
