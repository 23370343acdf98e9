/*
 * Builds a GET request for one member's medical info in a club, asking only for entries since that
 * member's last stored medical info sync.
 */
package app.coach.medical.request;

import android.net.Uri;

import app.api.request.ApiRequest.ApiVersion;
import app.api.request.GetRequest;
import app.sync.cache.keyed.MedicalInfoSyncType;

import elritec.activity.ActivitySyncStore;

public class MedicalInfoByMemberRequest extends GetRequest {

    public final long clubId;
    public final long memberId;

    public MedicalInfoByMemberRequest(long clubId, long memberId) {
        this.clubId = clubId;
        this.memberId = memberId;
    }

    @Override
    public String urlPath() {
        // The sync time is read on each urlPath call, not at construction, so a later stored sync
        // changes sync_from.
        final long lastSyncForMember = ActivitySyncStore
                .getByMember(MedicalInfoSyncType.MEDICAL_INFO, memberId)
                .getMillis();

        // Example: club 3, member 9, sync 1500 gives
        // medical_info?member_id=9&act_as_club=3&sync_from=1500.
        return Uri.parse("medical_info").buildUpon()
                .appendQueryParameter("member_id", String.valueOf(memberId))
                .appendQueryParameter("act_as_club", String.valueOf(clubId))
                .appendQueryParameter("sync_from", String.valueOf(lastSyncForMember))
                .build().toString();
    }

    @Override
    public ApiVersion getApiVersion() {
        return ApiVersion.V1;
    }


}
