/*
 * Maps sync types to last-sync timestamps read through LastSyncPrefs, either by the type's own key
 * or by a per-member key.
 */
package elritec.activity;

import android.content.Context;
import androidx.annotation.NonNull;
import app.sync.cache.NotificationSyncType;
import app.sync.cache.keyed.MedicalInfoSyncType;
import app.base2.BaseApplication;
import app.units.Timestamp;
import app.prefs.UserPreferences;
import app.db.clubgoal.LastSyncPrefs;

public final class ActivitySyncStore {
    @NonNull
    public static String memberKey(MedicalInfoSyncType syncType, long memberId) {
        // For a type whose key is K and member 42 this gives "K.member_id.42", the key getByMember
        // reads.
        return syncType.getKey() + ".member_id." + memberId;
    }

    public static Timestamp getByKey(NotificationSyncType syncType) {
        return LastSyncPrefs.getLastSyncByKey(syncType.getKey());
    }

    public static Timestamp getByMember(MedicalInfoSyncType syncType, long memberId) {
        return LastSyncPrefs.getLastSyncByKey(memberKey(syncType, memberId));
    }

    public static void clearMember(MedicalInfoSyncType syncType) {
        // The prefix ends in ".member_id.", so it covers the per-member keys of every member for
        // this type.
        UserPreferences.clearWithPrefix(BaseApplication.instance.getSharedPreferences("VelratoApp.LastSync", Context.MODE_PRIVATE), syncType.getKey() + ".member_id.");
    }
}
