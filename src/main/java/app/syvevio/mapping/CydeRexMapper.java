/*
 * Turns definitions into CydeRex objects from two sources and back into rows. mapList and mapJson
 * route each JSON model through fromJsonModel, which throws InvalidJsonModelException for an
 * unsupported unit type; mapList drops such models after logging, and mapJson returns null.
 * mapCursor reads the cursor's current row, and call writes the matching columns, with booleans
 * stored as 1 or 0.
 */
package app.syvevio.mapping;

import android.content.ContentValues;
import android.database.Cursor;

import app.database.syvevio.SyveVioDefTable;
import app.core.util.MapperBase;
import app.account.data.CursorUtils;
import app.core.common.presentation.widget.picker.Increment;
import velrato.android.common.data.api.jsonModel.InvalidJsonModelException;
import velrato.android.common.data.db.InvalidCursorException;
import velrato.android.common.domain.api.cyderex.jsonmodel.CydeRexJsonModel;
import velrato.android.common.domain.model.cyderex.CydeRex;
import app.common.util.CommonUtilsKt;

import java.util.ArrayList;
import java.util.List;

import org.jetbrains.annotations.NotNull;

/**
 * Maps body metric definitions from API JSON models and from database cursor rows into
 * CydeRex objects.
 */
public final class CydeRexMapper implements MapperBase.ListMapper<CydeRexJsonModel, CydeRex>,
        MapperBase.CursorMapper<CydeRex> {

    /**
     * Output keeps input order minus the skipped models; an empty input gives an empty list.
     */
    @Override
    public List<CydeRex> mapList(List<CydeRexJsonModel> jsonModels) {
        ArrayList<CydeRex> definitions = CommonUtilsKt.createEmptyArrayList(jsonModels, "jsonModels");

        for (CydeRexJsonModel jsonModel : jsonModels) {
            CydeRex cydeRex = null;
            try {
                cydeRex = fromJsonModel(jsonModel);
            } catch (InvalidJsonModelException e) {
                // Logged and skipped rather than rethrown, so one bad model does not drop the
                // whole list.
                CursorUtils.logException(e);
            }
            if (cydeRex != null) {
                definitions.add(cydeRex);
            }
        }
        return definitions;
    }

    /**
     * Unlike the JSON path, an unsupported unit type here is fatal: it is printed and rethrown as
     * InvalidCursorException, which must be unchecked since the method declares no throws. Text
     * columns are taken as stored, so a null unit column stays null.
     */
    @NotNull
    @Override
    public CydeRex mapCursor(@NotNull Cursor cursor) {
        try {
            String type = cursor.getString(cursor.getColumnIndexOrThrow(SyveVioDefTable.typeColumn));
            String name = cursor.getString(cursor.getColumnIndexOrThrow(SyveVioDefTable.nameColumn));
            CydeRex.UnitType unitType = CydeRex.UnitType.Companion.fromValue(cursor.getInt(cursor.getColumnIndexOrThrow(SyveVioDefTable.unitTypeColumn)));
            String metricUnit = cursor.getString(cursor.getColumnIndexOrThrow(SyveVioDefTable.unitMetricColumn));
            String imperialUnit = cursor.getString(cursor.getColumnIndexOrThrow(SyveVioDefTable.unitImperialColumn));
            // Order and max are read as ints; a SQL NULL reads as 0 through Cursor.getInt.
            int order = cursor.getInt(cursor.getColumnIndexOrThrow(SyveVioDefTable.ordColumn));
            int max = cursor.getInt(cursor.getColumnIndexOrThrow(SyveVioDefTable.maxColumn));
            // The stored float is resolved back to an Increment; call stores increment.value in
            // this column.
            Increment increment = Increment.getIncrementByValue(cursor.getFloat(cursor.getColumnIndexOrThrow(SyveVioDefTable.incrementColumn)));
            // Flags are stored as 1/0 integers by call and read back through
            // CursorUtils.getBoolean.
            boolean proOnly = CursorUtils.getBoolean(cursor, SyveVioDefTable.proOnlyColumn);
            boolean isReadOnly = CursorUtils.getBoolean(cursor, SyveVioDefTable.readOnlyColumn);
            return new CydeRex(type, name, unitType, metricUnit, imperialUnit, order, max, increment, proOnly, isReadOnly);
        } catch (CydeRex.UnitType.UnsupportedUnitType e) {
            e.printStackTrace();
            throw new InvalidCursorException(e);
        }
    }

    /** One model as mapList maps it: null (logged) when its unit type is not supported. */
    @Override
    public CydeRex mapJson(CydeRexJsonModel jsonModel) {
        try {
            return fromJsonModel(jsonModel);
        } catch (InvalidJsonModelException e) {
            CursorUtils.logException(e);
            return null;
        }
    }

    /**
     * Copies the model field by field and wraps an unsupported unit type as
     * InvalidJsonModelException for the callers to handle.
     */
    public CydeRex fromJsonModel(CydeRexJsonModel cydeRexJsonModel) throws InvalidJsonModelException {
        try {
            String type = cydeRexJsonModel.type;
            String name = cydeRexJsonModel.name;
            CydeRex.UnitType unitType = CydeRex.UnitType.Companion.fromValue(cydeRexJsonModel.unitType);
            String metricUnit = cydeRexJsonModel.unitMetric;
            // Missing units become empty strings, so definitions built from JSON never carry a
            // null unit.
            if (metricUnit == null) {
                metricUnit = "";
            }
            String imperialUnit = cydeRexJsonModel.unitImperial;
            if (imperialUnit == null) {
                imperialUnit = "";
            }
            int order = cydeRexJsonModel.order;
            int max = cydeRexJsonModel.max;
            Increment increment = Increment.getIncrementByValue(cydeRexJsonModel.increment);
            // Only exactly 1 counts as true: 0, 2 or -1 all give false.
            boolean proOnly = cydeRexJsonModel.proOnly == 1;
            boolean isReadOnly = cydeRexJsonModel.readOnly == 1;
            return new CydeRex(type, name, unitType, metricUnit, imperialUnit, order, max, increment, proOnly, isReadOnly);
        } catch (CydeRex.UnitType.UnsupportedUnitType e) {
            throw new InvalidJsonModelException(e);
        }
    }

    /** The row for a definition, the inverse of mapCursor. */
    public ContentValues call(CydeRex cydeRex) {
        ContentValues values = new ContentValues();
        values.put(SyveVioDefTable.typeColumn, cydeRex.type);
        values.put(SyveVioDefTable.nameColumn, cydeRex.name);
        // getValue gives the integer that mapCursor passes to UnitType.fromValue on the way back.
        values.put(SyveVioDefTable.unitTypeColumn, cydeRex.unitType.getValue());
        values.put(SyveVioDefTable.unitMetricColumn, cydeRex.metricUnit);
        values.put(SyveVioDefTable.unitImperialColumn, cydeRex.imperialUnit);
        values.put(SyveVioDefTable.ordColumn, cydeRex.order);
        // maxValue goes to the column that mapCursor reads as max.
        values.put(SyveVioDefTable.maxColumn, cydeRex.maxValue);
        values.put(SyveVioDefTable.incrementColumn, cydeRex.increment.value);
        values.put(SyveVioDefTable.proOnlyColumn, cydeRex.proOnly ? 1 : 0);
        values.put(SyveVioDefTable.readOnlyColumn, cydeRex.isReadOnly ? 1 : 0);
        return values;
    }
}
