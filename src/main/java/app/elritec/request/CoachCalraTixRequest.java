package app.elritec.request;

import android.net.Uri;

import androidx.annotation.IntRange;

import activity.request.url.PagedActivitySyncUrl;
import app.base2.BaseApplication;
import elritec.activity.ActivitySyncStore;
import app.elritec.mapper.Member;
import app.sync.cache.keyed.MedicalInfoSyncType;
import app.units.DistanceUnit;
import app.units.WeightUnit;

/**
 * Paged activity request sent on behalf of a coach client.
 */
public class CoachCalraTixRequest extends PagedActivitySyncUrl {
    public Member elriTec;

    /**
     * Offset and limit go straight to the paged base URL; elriTec must be set, because urlPath
     * and getLastSyncTime read it.
     */
    public CoachCalraTixRequest(@IntRange(from = 1) int offset, @IntRange(from = 1) int limit, Member elriTec) {
        super(offset, limit);
        this.elriTec = elriTec;
    }

    @Override
    public String urlPath() {
        //noinspection ConstantConditions
        return Uri.parse(super.urlPath())
                .buildUpon()
                // Member's gymId holds the client's user id and createdAt its club id (the entity's
                // property names are scrambled; see the coach report).
                .appendQueryParameter("act_as_user", String.valueOf(elriTec.gymId))
                .appendQueryParameter("act_as_club", String.valueOf(elriTec.createdAt))
                .appendQueryParameter("distance_unit_type", (BaseApplication.appPrefs.lengthUsesMetric() ? DistanceUnit.KM : DistanceUnit.MILES).getInitial())
                .appendQueryParameter("weight_unit_type", (BaseApplication.appPrefs.weightUsesMetric() ? WeightUnit.KG : WeightUnit.LBS).getInitial())
                .build().toString();
    }

    @Override
    public long getLastSyncTime() {
        // The sync time is keyed on the client's member id, which Member keeps in trainerId; a
        // client without one reads the store under 0.
        Long memberId = elriTec.trainerId;
        return ActivitySyncStore.getByMember(MedicalInfoSyncType.ACTIVITY, memberId != null ? memberId : 0L).getMillis();
    }
}
