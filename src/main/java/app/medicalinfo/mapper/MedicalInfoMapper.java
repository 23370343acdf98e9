/*
 * Converts medical info three ways. mapCursor reads a stored row, toContentValues builds the
 * columns to write one, and mapJson (with mapList for a whole response) builds a clean object from
 * server data. The private millis and seconds helpers are where the two time units meet: a null
 * column becomes a null Timestamp, and so does a server timestamp of zero or less.
 */
package app.medicalinfo.mapper;

import android.content.ContentValues;
import android.database.Cursor;

import java.util.ArrayList;
import java.util.List;

import app.account.data.CursorUtils;
import app.core.util.MapperBase;
import app.units.Timestamp;
import velrato.android.virtuagym.domain.api.coach.medical.jsonmodel.MedicalInfoJsonModel;

/**
 * Maps medical info between the medical_info table (timestamps in milliseconds), the server's
 * JSON (timestamps in seconds) and MedicalInfo.
 */
public class MedicalInfoMapper extends MapperBase
        implements MapperBase.CursorMapper<MedicalInfo>, MapperBase.ListMapper<MedicalInfoJsonModel, MedicalInfo> {

    @Override
    public MedicalInfo mapCursor(Cursor cursor) {
        // Nullable id columns go through getNullableLong, so a missing local or remote id stays
        // null instead of becoming 0. getColumnIndexOrThrow makes a missing column fail rather
        // than read a wrong index.
        return new MedicalInfo(
                CursorUtils.getNullableLong(cursor, "_id"),
                cursor.getString(cursor.getColumnIndexOrThrow("guid")),
                CursorUtils.getNullableLong(cursor, "local_member_id"),
                CursorUtils.getNullableLong(cursor, "member_id"),
                cursor.getLong(cursor.getColumnIndexOrThrow("club_id")),
                cursor.getString(cursor.getColumnIndexOrThrow("type")),
                cursor.getString(cursor.getColumnIndexOrThrow("value")),
                millis(cursor, "timestamp_end_date"),
                millis(cursor, "timestamp_created"),
                millis(cursor, "timestamp_edit"),
                CursorUtils.getBoolean(cursor, "deleted"),
                CursorUtils.getBoolean(cursor, "dirty"));
    }

    /** The row's columns; _id is left to the caller (null means a new row). */
    public ContentValues toContentValues(MedicalInfo info) {
        ContentValues values = new ContentValues();
        values.put("guid", info.guid);
        values.put("local_member_id", info.localMemberId);
        values.put("member_id", info.remoteMemberId);
        values.put("club_id", info.clubId);
        values.put("type", info.type);
        values.put("value", info.value);
        // An unset timestamp is written as SQL NULL, which millis turns back into null when the
        // row is read.
        values.put("timestamp_end_date", info.timestampEndDate != null ? info.timestampEndDate.getMillis() : null);
        values.put("timestamp_created", info.timestampCreated != null ? info.timestampCreated.getMillis() : null);
        values.put("timestamp_edit", info.timestampEdit != null ? info.timestampEdit.getMillis() : null);
        values.put("deleted", info.deleted);
        values.put("dirty", info.dirty);
        return values;
    }

    /** A row from the server is stored clean; it has no local member id yet. */
    @Override
    public MedicalInfo mapJson(MedicalInfoJsonModel json) {
        // The new object has no local row id and no local member id. seconds converts each server
        // timestamp, so one sent as 0 is kept as null.
        return new MedicalInfo(null, json.guid, null, json.memberId, json.clubId, json.type, json.value,
                seconds(json.timestampEndDate), seconds(json.timestampCreated), seconds(json.timestampCreated),
                json.deleted, false);
    }

    @Override
    public List<MedicalInfo> mapList(List<MedicalInfoJsonModel> items) {
        // The list is sized to the input and filled in the same order, one object per JSON item,
        // so an empty input gives an empty list.
        List<MedicalInfo> infos = new ArrayList<>(items.size());
        for (MedicalInfoJsonModel item : items) {
            infos.add(mapJson(item));
        }
        return infos;
    }

    private static Timestamp millis(Cursor cursor, String column) {
        Long value = CursorUtils.getNullableLong(cursor, column);
        return value != null ? Timestamp.Companion.ofMillis(value) : null;
    }

    /**
     * Example: 90 gives the Timestamp of 90 seconds, while 0 or a negative value gives null and is
     * treated as absent.
     */
    private static Timestamp seconds(long value) {
        return value > 0 ? Timestamp.Companion.ofSeconds(value) : null;
    }
}
