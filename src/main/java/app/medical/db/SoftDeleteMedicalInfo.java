package app.medical.db;

import android.content.ContentValues;

import app.database.operation.ListSumOperation;
import app.medicalinfo.mapper.MedicalInfo;

import java.util.List;

/**
 * Marks the given medical info items, matched by their GUID, as deleted and dirty.
 *
 * Please do note the "deleted" flag. It says that the items were "only marked as deleted" and are
 * in principle still in the database.
 */
public class SoftDeleteMedicalInfo extends ListSumOperation {
    
    public SoftDeleteMedicalInfo(List medicalInfos) {
        super(medicalInfos);
    }
    
    
    @Override
    public int measureItem(Object o) {
        // The row is kept: deleted and dirty are set to 1 and the edit time is set to now in
        // milliseconds.
        MedicalInfo medicalInfo = (MedicalInfo) o;
        
        ContentValues values = new ContentValues();

        values.put("deleted", 1);
        values.put("dirty", 1);
        values.put("timestamp_edit", System.currentTimeMillis());

        // Matches on GUID, so the item must carry one; every row with that GUID is affected.
        return database.update(
                "medical_info",
                values,
                "guid = ?",
                new String[]{medicalInfo.guid}
        );
    }
    
}
