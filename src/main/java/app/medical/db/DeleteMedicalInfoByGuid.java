package app.medical.db;

import app.database.operation.ListSumOperation;
import app.medicalinfo.mapper.MedicalInfo;

import java.util.List;

/**
 * Remove medical info items from the database, should there be an item with the same GUID.
 */
public class DeleteMedicalInfoByGuid extends ListSumOperation {
    
    public DeleteMedicalInfoByGuid(List medicalInfos) {
        super(medicalInfos);
    }
    
    
    @Override
    public int measureItem(Object o) {
        MedicalInfo medicalInfo = (MedicalInfo) o;
        
        // A null GUID becomes the text "null" here, so it matches no real GUID and adds 0 to the
        // total.
        return database.delete(
                "medical_info",
                "guid = ?",
                new String[]{String.valueOf(medicalInfo.guid)}
        );
    }
    
}
