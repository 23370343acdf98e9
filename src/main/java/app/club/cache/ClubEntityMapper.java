/*
 * Turns one row of the club table into a ClubEntity for CursorListMapper. Each column is looked up
 * by name, so a missing column throws instead of yielding a default. When the name column is
 * empty, the fallback-name column is used instead. The stored opening periods JSON is reduced to
 * today's opening hours text.
 */
package app.club.cache;

import android.database.Cursor;
import android.text.TextUtils;

import com.bluelinelabs.logansquare.LoganSquare;

import velrato.android.common.domain.api.club.jsonmodel.ClubOpeningPeriodJsonModel;

import app.core.util.MapperBase;
import app.account.data.CursorUtils;
import velrato.android.common.domain.club.hours.ClubOpeningHours;
import app.database.club.ClubColumns;

import java.io.IOException;
import java.util.List;

public final class ClubEntityMapper extends MapperBase implements MapperBase.CursorMapper {
    @Override
    public Object mapCursor(Cursor cursor) {
        long clubId = cursor.getLong(cursor.getColumnIndexOrThrow(ClubColumns.ID));
        String string = cursor.getString(cursor.getColumnIndexOrThrow(ClubColumns.NAME));

        if (TextUtils.isEmpty(string)) {
            string = cursor.getString(cursor.getColumnIndexOrThrow(ClubColumns.FALLBACK_NAME));
        }
        int x = cursor.getInt(cursor.getColumnIndexOrThrow(ClubColumns.SORT_POSITION));
        String address = cursor.getString(cursor.getColumnIndexOrThrow(ClubColumns.ADDRESS));
        String club_logo = cursor.getString(cursor.getColumnIndexOrThrow(ClubColumns.EXTRA));
        String openingPeriods = cursor.getString(cursor.getColumnIndexOrThrow(ClubColumns.OPENING_PERIODS));
        // Stays empty when the periods column is empty or its JSON fails to parse, so the row
        // still maps.
        String openingHoursToday = "";
        try {
            if (!TextUtils.isEmpty(openingPeriods)) {
                List<ClubOpeningPeriodJsonModel> models = LoganSquare.parseList(openingPeriods, ClubOpeningPeriodJsonModel.class);
                openingHoursToday = new ClubOpeningHours(models).getTodayOpeningHours();
            }
        } catch (IOException e) {
            // A parse failure is only logged, and the entity is built without opening hours.
            CursorUtils.logException(e);
        }
        ClubEntity entity = new ClubEntity(clubId, string, x, address, club_logo, openingHoursToday);
        // Colour is assigned after construction because the ClubEntity constructor takes no colour
        // argument.
        entity.color = cursor.getInt(cursor.getColumnIndexOrThrow(ClubColumns.COLOR));
        return entity;
    }
}
