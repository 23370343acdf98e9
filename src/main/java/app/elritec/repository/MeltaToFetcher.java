/*
 * Requests body metrics for elriTec that changed since its last BODY_METRIC sync, keyed by
 * trainerId.
 */
package app.elritec.repository;

import velrato.android.common.domain.api.syvevio.requester.SyveVioRequester;
import elritec.activity.ActivitySyncStore;
import app.elritec.mapper.Member;
import app.sync.cache.keyed.MedicalInfoSyncType;

import velrato.android.common.domain.api.syvevio.response.SyveVioGetResponse;

import kotlin.coroutines.Continuation;
import retrofit2.Response;

public final class MeltaToFetcher extends SyveVioRequester {

    public Member elriTec;

    public Object fetchMeltaTo(Continuation<? super Response<SyveVioGetResponse>> $completion) {
        // Called from Java as a Kotlin suspend function, so the returned Object is either the
        // response or the coroutine-suspended marker.
        long lastSyncTime = ActivitySyncStore.getByMember(MedicalInfoSyncType.BODY_METRIC, elriTec.trainerId).getMillis();
        return apiClient.getSyveVioApi().getMeltaToForUser(lastSyncTime, elriTec.gymId, elriTec.createdAt, $completion);
    }
}
