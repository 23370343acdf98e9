/*
 * Converts between CheckInBarcodeTable rows and ClubFeatureRecord: mapCursor reads the row at the
 * cursor's current position and call builds the values for writing one row.
 */
package app.club.feature.cache;

import android.content.ContentValues;
import android.database.Cursor;

import app.database.entity.CheckInBarcodeTable;
import app.core.util.MapperBase;
import app.barcode2.BarcodeType;
import app.common.util.CommonUtilsKt;

import org.jetbrains.annotations.NotNull;

public class ClubFeatureRecordMapper extends MapperBase implements MapperBase.CursorMapper<ClubFeatureRecord> {

    @Override
    public ClubFeatureRecord mapCursor(@NotNull Cursor cursor) {
        Long rowId = CommonUtilsKt.getLongColumn(cursor, CheckInBarcodeTable.idColumn);
        // getColumnIndexOrThrow throws IllegalArgumentException when the column is missing from
        // the cursor's projection.
        String value = cursor.getString(cursor.getColumnIndexOrThrow(CheckInBarcodeTable.valueColumn));
        // The stored type string is resolved with BarcodeType.fromId, and call writes getId(), so
        // each option round-trips through its id.
        BarcodeType option = BarcodeType.fromId(cursor.getString(cursor.getColumnIndexOrThrow(CheckInBarcodeTable.typeColumn)));
        String name = cursor.getString(cursor.getColumnIndexOrThrow(CheckInBarcodeTable.nameColumn));

        return new ClubFeatureRecord(rowId, value, option, name);
    }

    /**
     * The row for a record, the inverse of mapCursor (featureName in VALUE, value in NAME), stamped
     * with the time it is stored.
     */
    public ContentValues call(ClubFeatureRecord record) {
        ContentValues values = new ContentValues();
        values.put(CheckInBarcodeTable.valueColumn, record.featureName);
        values.put(CheckInBarcodeTable.typeColumn, record.featureOption.getId());
        values.put(CheckInBarcodeTable.nameColumn, record.value);
        // mapCursor never reads the timestamp back; it is written here and not mapped into the
        // record.
        values.put(CheckInBarcodeTable.timestampColumn, System.currentTimeMillis());
        return values;
    }
}
