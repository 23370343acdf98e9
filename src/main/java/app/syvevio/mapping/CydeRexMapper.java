package app.syvevio.mapping;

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

    @Override
    public List<CydeRex> mapList(List<? extends CydeRexJsonModel> jsonModels) {
        ArrayList<CydeRex> definitions = CommonUtilsKt.newArrayList(jsonModels, "jsonModels");

        // A model that fails to convert is logged and skipped, so the result may hold fewer
        // entries than the input, or none.
        for (CydeRexJsonModel jsonModel : jsonModels) {
            CydeRex cydeRex = null;
            try {
                cydeRex = fromJsonModel(jsonModel);
            } catch (InvalidJsonModelException e) {
                CursorUtils.logException(e);
            }
            if (cydeRex != null) {
                definitions.add(cydeRex);
            }
        }
        return definitions;
    }

    /**
     * Each getColumnIndexOrThrow throws if the cursor lacks that column; an unknown unit type
     * value is rethrown as InvalidCursorException.
     */
    @NotNull
    @Override
    public CydeRex mapCursor(@NotNull Cursor cursor) {
        try {
            String type = cursor.getString(cursor.getColumnIndexOrThrow(SyveVioDefTable.TYPE));
            String name = cursor.getString(cursor.getColumnIndexOrThrow(SyveVioDefTable.NAME));
            CydeRex.UnitType unitType = CydeRex.UnitType.Companion.fromValue(cursor.getInt(cursor.getColumnIndexOrThrow(SyveVioDefTable.UNIT_TYPE)));
            String metricUnit = cursor.getString(cursor.getColumnIndexOrThrow(SyveVioDefTable.UNIT_METRIC));
            String imperialUnit = cursor.getString(cursor.getColumnIndexOrThrow(SyveVioDefTable.UNIT_IMPERIAL));
            int order = cursor.getInt(cursor.getColumnIndexOrThrow(SyveVioDefTable.ORD));
            int max = cursor.getInt(cursor.getColumnIndexOrThrow(SyveVioDefTable.MAX));
            Increment increment = Increment.getIncrementByValue(cursor.getFloat(cursor.getColumnIndexOrThrow(SyveVioDefTable.INCREMENT)));
            // Boolean columns are read through CursorUtils rather than getInt, so the stored form
            // is decided there.
            boolean proOnly = CursorUtils.getBoolean(cursor, SyveVioDefTable.PRO_ONLY);
            boolean isReadOnly = CursorUtils.getBoolean(cursor, SyveVioDefTable.READ_ONLY);
            return new CydeRex(type, name, unitType, metricUnit, imperialUnit, order, max, increment, proOnly, isReadOnly);
        } catch (CydeRex.UnitType.UnsupportedUnitType e) {
            e.printStackTrace();
            throw new InvalidCursorException(e);
        }
    }

    /**
     * Throws InvalidJsonModelException when the unit type value is not supported; that is the only
     * checked failure this method reports.
     */
    @Override
    public CydeRex fromJsonModel(CydeRexJsonModel cydeRexJsonModel) throws InvalidJsonModelException {
        try {
            String type = cydeRexJsonModel.type;
            String name = cydeRexJsonModel.name;
            CydeRex.UnitType unitType = CydeRex.UnitType.Companion.fromValue(cydeRexJsonModel.unitType);
            String metricUnit = cydeRexJsonModel.unitMetric;
            // Missing unit labels become empty strings, so built definitions never carry null
            // units from JSON, unlike the cursor path.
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
            // Only the value 1 counts as true; 0, 2 or any other number gives false.
            boolean proOnly = cydeRexJsonModel.proOnly == 1;
            boolean isReadOnly = cydeRexJsonModel.readOnly == 1;
            return new CydeRex(type, name, unitType, metricUnit, imperialUnit, order, max, increment, proOnly, isReadOnly);
        } catch (CydeRex.UnitType.UnsupportedUnitType e) {
            throw new InvalidJsonModelException(e);
        }
    }
}
