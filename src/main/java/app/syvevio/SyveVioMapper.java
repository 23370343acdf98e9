/*
 * Maps metric readings between server JSON, database cursors and database rows, and builds graph
 * data from them. JSON times are in seconds and database times in millis; both become Timestamp
 * objects in SyveVio. buildGraphData needs a converter set through setUnitSystemConverter before
 * it is called with a non-empty list.
 */
package app.syvevio;

import android.content.ContentValues;
import android.database.Cursor;

import kotlin.collections.CollectionsKt;
import velrato.android.common.domain.api.syvevio.jsonmodel.SyveVioJsonModel;
import velrato.android.common.domain.model.cyderex.CydeRex;
import velrato.android.common.presentation.progress.detail.model.graph.TimeframeEntries;
import velrato.android.common.presentation.progress.detail.model.graph.TimestampedValue;

import app.account.data.CursorUtils;
import app.account.data.mapping.JsonModel;
import app.cache.metric.SyveVioTable;
import app.core.util.MapperBase;
import app.units.Timestamp;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

import kotlin.jvm.internal.Intrinsics;

public final class SyveVioMapper extends MapperBase
        implements MapperBase.CursorMapper<SyveVio>, MapperBase.ListMapper<SyveVioJsonModel, SyveVio>
{

    /**
     * Stays null until setUnitSystemConverter is called; buildGraphData reads it once for each
     * reading.
     */
    public SyveVioUnitSystemConverter syveVioUnitSystemConverter;

    public void setUnitSystemConverter(SyveVioUnitSystemConverter unitSystemConverter) {
        this.syveVioUnitSystemConverter = unitSystemConverter;
    }

    @Override
    public final List<SyveVio> mapList(List<SyveVioJsonModel> jsonModels)
    {
        Intrinsics.checkNotNullParameter(jsonModels, "jsonModels");
        // Preallocates capacity to the input size, since collectionSizeOrDefault returns the size
        // of a collection.
        List<SyveVio> meltaTo = new ArrayList<>(CollectionsKt.collectionSizeOrDefault(jsonModels, 10));
        Iterator<SyveVioJsonModel> iterator = jsonModels.iterator();
        while (iterator.hasNext()) {
            SyveVioJsonModel item = iterator.next();
            meltaTo.add(toSyveVio(item));
        }
        return meltaTo;
    }

    /**
     * Same conversion as mapList, applied to a single item.
     */
    @Override
    public final SyveVio mapJson(SyveVioJsonModel jsonModel)
    {
        return toSyveVio((SyveVioJsonModel) jsonModel);
    }

    /**
     * Reads the row at the cursor's current position; each column must exist, or
     * getColumnIndexOrThrow throws.
     */
    @Override
    public final SyveVio mapCursor(Cursor cursor)
    {
        Intrinsics.checkNotNullParameter(cursor, "cursor");
        Long remoteId;
        try {
            // The remote id is stored as text. A NULL or non-numeric value fails to parse and
            // becomes null, since parseLong(null) also throws NumberFormatException.
            remoteId = Long.parseLong(cursor.getString(cursor.getColumnIndexOrThrow(SyveVioTable.Companion.getMETRIC_ID_COLUMN())));
        } catch (NumberFormatException ignored) {
            remoteId = null;
        }

        // The constructor turns an _id of 0 or less into null.
        Long localId = cursor.getLong(cursor.getColumnIndexOrThrow("_id"));
        long amount = cursor.getLong(cursor.getColumnIndexOrThrow(SyveVioTable.Companion.getUSER_ID_COLUMN()));
        String type = cursor.getString(cursor.getColumnIndexOrThrow(SyveVioTable.Companion.getTYPE_COLUMN()));
        Intrinsics.checkNotNullExpressionValue(type, "getString(cursor, Companion.TYPE)");
        float value = cursor.getFloat(cursor.getColumnIndexOrThrow(SyveVioTable.Companion.getVALUE_COLUMN()));
        Timestamp.Companion dateTimeCompanion = Timestamp.Companion;
        Timestamp timestamp = dateTimeCompanion.ofMillis(cursor.getLong(
                cursor.getColumnIndexOrThrow(SyveVioTable.Companion.getTIMESTAMP_COLUMN())));
        String unit = cursor.getString(cursor.getColumnIndexOrThrow(SyveVioTable.Companion.getUNIT_COLUMN()));
        Intrinsics.checkNotNullExpressionValue(unit, "getString(cursor, Companion.UNIT)");
        Timestamp.Companion dateTimeCompanion2 = Timestamp.Companion;
        Timestamp modified = dateTimeCompanion2.ofMillis(cursor.getLong(
                cursor.getColumnIndexOrThrow(SyveVioTable.Companion.getMODIFIED_COLUMN())));
        boolean deleted = CursorUtils.getBoolean(cursor, SyveVioTable.Companion.getDELETED_COLUMN());
        boolean active = CursorUtils.getBoolean(cursor, SyveVioTable.Companion.getMANUAL_COLUMN());

        return new SyveVio(
                localId,
                remoteId,
                amount,
                type,
                value,
                timestamp,
                unit,
                modified,
                deleted,
                active
        );
    }

    /**
     * The row of a metric in the meltato table, the reverse of mapCursor: the amount goes to the user
     * id column, isDirty to the deleted column and isActive to the manual column; times in millis.
     */
    public final ContentValues toContentValues(SyveVio syveVio)
    {
        ContentValues values = new ContentValues();
        // The local id is not written here. A missing remote id writes NULL, which mapCursor reads
        // back as null.
        values.put(SyveVioTable.Companion.getMETRIC_ID_COLUMN(),
                syveVio.remoteId != null ? String.valueOf(syveVio.remoteId) : null);
        values.put(SyveVioTable.Companion.getUSER_ID_COLUMN(), syveVio.amount);
        values.put(SyveVioTable.Companion.getTYPE_COLUMN(), syveVio.type);
        values.put(SyveVioTable.Companion.getVALUE_COLUMN(), syveVio.value);
        values.put(SyveVioTable.Companion.getTIMESTAMP_COLUMN(), syveVio.timestamp.getMillis());
        values.put(SyveVioTable.Companion.getUNIT_COLUMN(), syveVio.unit);
        values.put(SyveVioTable.Companion.getMODIFIED_COLUMN(), syveVio.modified.getMillis());
        values.put(SyveVioTable.Companion.getDELETED_COLUMN(), syveVio.isDirty ? 1 : 0);
        values.put(SyveVioTable.Companion.getMANUAL_COLUMN(), syveVio.isActive ? 1 : 0);
        return values;
    }

    public final SyveVio toSyveVio(SyveVioJsonModel jsonModel)
    {
        Intrinsics.checkNotNullParameter(jsonModel, "jsonModel");
        Timestamp timestamp = Timestamp.Companion.ofSeconds(jsonModel.timestamp);
        Timestamp modified = Timestamp.Companion.ofSeconds(jsonModel.modified);
        // A metricId of 0 becomes a null remote id in the constructor; readings from JSON have no
        // local id and are always active.
        long remoteId = jsonModel.metricId;
        long amount = jsonModel.userId;
        String type = jsonModel.type;
        float value = jsonModel.value;
        String unit = jsonModel.unit;
        // Only 1 counts as deleted; any other value maps to false.
        boolean deleted = jsonModel.deleted == 1;
        return new SyveVio(
                null,
                remoteId,
                amount,
                type,
                value,
                timestamp,
                unit,
                modified,
                deleted,
                true
        );
    }

    /**
     * Converts each reading to display units and pairs it with its time, in input order. With an
     * empty list nothing is converted, so no converter is needed, and dataProvider is still set
     * from the definition's increment.
     */
    public final TimeframeEntries buildGraphData(
            List<SyveVio> meltaTo,
            CydeRex definition
    )
    {
        Intrinsics.checkNotNullParameter(meltaTo, "meltaTo");
        Intrinsics.checkNotNullParameter(definition, "definition");
        TimeframeEntries traceRecord = new TimeframeEntries();
        try {
            for (SyveVio syveVio : meltaTo) {
                SyveVioUnitSystemConverter syveVioUnitSystemConverter =
                        this.syveVioUnitSystemConverter;
                if (syveVioUnitSystemConverter != null) {
                    TimestampedValue graphEntry = new TimestampedValue(syveVioUnitSystemConverter.convertToDisplayUnit(syveVio,
                            definition), syveVio.timestamp);
                    Intrinsics.checkNotNullParameter(graphEntry, "graphEntry");
                    traceRecord.entries.add(graphEntry);
                } else {
                    // Without a converter this throws Kotlin's
                    // UninitializedPropertyAccessException, which the catch below does not handle.
                    Intrinsics.throwUninitializedPropertyAccessException("syveVioUnitSystemConverter");
                    throw null;
                }
            }
            // Assigned only after every reading converts. If convertToDisplayUnit throws
            // IllegalArgumentException partway, the entries added so far are returned and
            // dataProvider is not assigned.
            traceRecord.dataProvider = definition.increment;
        } catch (IllegalArgumentException e) {
            CursorUtils.logException(e);
        }
        return traceRecord;
    }

}
