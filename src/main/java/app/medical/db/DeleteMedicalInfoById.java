package app.medical.db;

import app.database.operation.ListSumOperation;
import app.medicalinfo.mapper.MedicalInfo;

import java.util.List;

/**
 * Delete a list of medical info items by their row ID, should there be a row with that ID.
 */
public class DeleteMedicalInfoById extends ListSumOperation {
    
    public DeleteMedicalInfoById(List medicalInfos) {
        super(medicalInfos);
    }
    
    
    @Override
    public int measureItem(Object o) {
        // A null id becomes the text "null", which matches no row, so such an item adds 0 to the
        // total.
        MedicalInfo info = (MedicalInfo) o;
        
        return database.delete(
                "medical_info",
                "_id = ?",
                new String[]{String.valueOf(info.id)}
        );
    }
    
    
}
