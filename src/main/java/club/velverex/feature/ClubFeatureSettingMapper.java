/*
 * Builds a ClubFeatureSetting from the current cursor row, resolving the stored name to a
 * ClubFeature through ClubFeature.fromString.
 */
package club.velverex.feature;

import android.database.Cursor;

import velrato.android.common.data.db.InvalidCursorException;

import app.account.data.CursorUtils;
import app.club.feature.ClubFeatureTable;
import app.core.util.MapperBase;

import java.util.ArrayList;

public class ClubFeatureSettingMapper extends MapperBase implements MapperBase.CursorMapper {

    @Override
    public Object mapCursor(Cursor cursor) {
        try {
            return new ClubFeatureSetting(
                    ClubFeature.fromString(cursor.getString(cursor.getColumnIndexOrThrow(ClubFeatureTable.nameColumn))),
                    cursor.getLong(cursor.getColumnIndexOrThrow(ClubFeatureTable.clubIdColumn)),
                    CursorUtils.getBoolean(cursor, ClubFeatureTable.enabledColumn)
                );
        } catch (ClubFeature.UnknownFeatureException e) {
            // An unknown feature name is logged and rethrown as InvalidCursorException; because
            // mapCursor declares no checked exceptions, that type is unchecked, so callers see a
            // runtime failure rather than a skipped row.
            CursorUtils.logException(e);
            throw new InvalidCursorException(e);
        }
    }

    public class CapacityList extends ArrayList {

        public int capacity;

        public CapacityList(int capacity) {
            this.capacity = capacity;
        }
    }
}
