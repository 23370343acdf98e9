/*
 * Clears the dirty flag of one medical info row, matched by its _id, and returns how many rows
 * were updated.
 */
package app.medical.db;

import android.content.ContentValues;

import app.database.operation.IntTransactionOperation;
import app.medicalinfo.mapper.MedicalInfo;

/**
 * Update a medical info to be "not dirty".
 */
public class MarkMedicalInfoClean extends IntTransactionOperation {
    
    public final MedicalInfo medicalInfo;
    
    public MarkMedicalInfoClean(MedicalInfo medicalInfo) {
        this.medicalInfo = medicalInfo;
    }
    
    
    @Override
    public int computeResult() {
        ContentValues values = new ContentValues();
        values.put("dirty", Boolean.FALSE);
        // The id is a Long unboxed to long here, so a medical info without an id throws
        // NullPointerException before any update.
        long medicalInfoId = this.medicalInfo.id;
        return this.database.update("medical_info", values, this.idClause("_id", medicalInfoId),
                                    this.idArgs(medicalInfoId));
    }
    
}
