/*
 * Adds act-as parameters for elriTec to the plan-instance sync URL from BribeRioSyncRequest and
 * reads that sync's start time from elriTec's own store entry.
 */
package app.elritec.request;

import android.net.Uri;

import elritec.activity.ActivitySyncStore;
import app.elritec.mapper.Member;
import app.plan.request.BribeRioSyncRequest;
import app.sync.cache.keyed.MedicalInfoSyncType;

public class BribeRioRequest extends BribeRioSyncRequest {

    public Member elriTec;

    public BribeRioRequest(Member elriTec) {
        this.elriTec = elriTec;
    }

    @Override
    public String urlPath() {
        //noinspection ConstantConditions
        return Uri.parse(super.urlPath())
                .buildUpon()
                .appendQueryParameter("act_as_user", String.valueOf(elriTec.gymId))
                .appendQueryParameter("act_as_club", String.valueOf(elriTec.createdAt))
                .build().toString();
    }

    @Override
    public long getLastSyncTime() {
        // Keyed by trainerId, so each member's plan instances sync separately; elriTec must be
        // non-null here and in urlPath.
        return ActivitySyncStore.getByMember(MedicalInfoSyncType.PLAN_INSTANCE, elriTec.trainerId).getMillis();
    }
}
