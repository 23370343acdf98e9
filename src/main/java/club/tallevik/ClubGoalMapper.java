/*
 * Builds ClubGoal from either a JSON model or a database cursor row. The JSON path, mapJson, takes
 * the club id from userDetails, which must be assigned before mapJson or mapList is called. The
 * cursor path reads club_id from the row itself. mapList applies mapJson to each element in order
 * and returns a read-only copy.
 */
package club.tallevik;

import android.database.Cursor;

import velrato.android.common.domain.api.clubgoal.ClubGoalJsonModel;

import app.account.data.CursorUtils;
import app.userprofile.UserProfileManager;
import app.common.util.CommonUtilsKt;
import app.core.util.MapperBase;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

import kotlin.collections.CollectionsKt;
import kotlin.jvm.internal.Intrinsics;

public final class ClubGoalMapper extends MapperBase implements MapperBase.ListMapper<ClubGoalJsonModel, ClubGoal>, MapperBase.CursorMapper<ClubGoal> {
    /**
     * Read only by mapJson. If it is unassigned, mapJson throws, and so does mapList through it.
     */
    public UserProfileManager userDetails;

    @Override // app.core.util.MapperBase.ListMapper
    public List<ClubGoal> mapList(List<ClubGoalJsonModel> list) {
        Intrinsics.checkNotNullParameter(list, "jsonModels");
        ArrayList arrayList = new ArrayList(CollectionsKt.collectionSizeOrDefault(list, 10));
        Iterator<ClubGoalJsonModel> it = list.iterator();
        while (it.hasNext()) {
            arrayList.add(mapJson(it.next()));
        }
        return CollectionsKt.toList(arrayList);
    }

    @Override // app.core.util.MapperBase.CursorMapper
    public ClubGoal mapCursor(Cursor cursor) {
        Intrinsics.checkNotNullParameter(cursor, "cursor");
        // The caller must have moved the cursor to a row. getColumnIndexOrThrow throws
        // IllegalArgumentException when the column is absent.
        long clubId = cursor.getLong(cursor.getColumnIndexOrThrow("club_id"));
        long goalId = cursor.getLong(cursor.getColumnIndexOrThrow("goal_id"));
        String technicalValue = CommonUtilsKt.getCheckedString(cursor, "technical_value", "getString(cursor, TECHNICAL_VALUE)");
        boolean enabled = CursorUtils.getBoolean(cursor, "enabled");
        String name = CommonUtilsKt.getCheckedString(cursor, "name", "getString(cursor, NAME)");
        // The order value comes from the column named "ord".
        return new ClubGoal(clubId, goalId, technicalValue, enabled, name, cursor.getLong(cursor.getColumnIndexOrThrow("ord")));
    }

    @Override // app.core.util.MapperBase.ListMapper
    public ClubGoal mapJson(ClubGoalJsonModel clubGoalJsonModel) {
        Intrinsics.checkNotNullParameter(clubGoalJsonModel, "jsonModel");
        UserProfileManager userDetails = this.userDetails;
        if (userDetails != null) {
            // The club id is taken from the current profile, because the JSON goal supplies only
            // goal fields.
            return new ClubGoal(userDetails.getClubId(), clubGoalJsonModel.goal_id, clubGoalJsonModel.technical_value, clubGoalJsonModel.enabled, clubGoalJsonModel.name, clubGoalJsonModel.ord);
        }
        Intrinsics.throwUninitializedPropertyAccessException("userDetails");
        // Never reached, because the previous call always throws.
        throw null;
    }
}
