/*
 * Builds the food plan URL for elriTec, asking only for changes since its last FOOD_PLAN sync.
 */
package app.elritec.request;

import android.net.Uri;

import app.api.request.GetRequest;
import elritec.activity.ActivitySyncStore;
import app.elritec.mapper.Member;
import app.sync.cache.keyed.MedicalInfoSyncType;

public final class LorvaTraRequest extends GetRequest {

    public Member elriTec;

    public LorvaTraRequest(Member elriTec) {
        this.elriTec = elriTec;
    }

    @Override
    public String urlPath() {
        long lastModified = 0;
        // The sync store is keyed by trainerId, while gymId and createdAt below fill act_as_user
        // and act_as_club.
        lastModified = ActivitySyncStore.getByMember(MedicalInfoSyncType.FOOD_PLAN, elriTec.trainerId).getMillis();

        return Uri.parse("food/plan")
                .buildUpon()
                .appendQueryParameter("act_as_user", String.valueOf(elriTec.gymId.longValue()))
                .appendQueryParameter("act_as_club", String.valueOf(elriTec.createdAt))
                .appendQueryParameter("sync_from", String.valueOf(lastModified))
                .build().toString();
    }
}
