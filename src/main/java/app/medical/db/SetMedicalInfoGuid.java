/*
 * Writes a GUID onto one medical info row, matched by _id, and clears its dirty flag in the same
 * update. It returns the updated row count, or 0 without touching the database when the GUID is
 * null or empty.
 */
package app.medical.db;

import android.content.ContentValues;
import android.text.TextUtils;

import app.database.operation.IntTransactionOperation;
import app.medicalinfo.mapper.MedicalInfo;

/**
 * Update the given medical info's GUID if the given one isn't missing.
 */
public class SetMedicalInfoGuid extends IntTransactionOperation {
    
    public final MedicalInfo medicalInfo;
    public final String guid;
    
    public SetMedicalInfoGuid(MedicalInfo medicalInfo, String guid) {
        this.medicalInfo = medicalInfo;
        this.guid = guid;
    }
    
    
    @Override
    public int computeResult() {
        String guid = this.guid;
        if (guid != null && !TextUtils.isEmpty(guid)) {
            ContentValues values = new ContentValues();

            values.put("guid", this.guid);
            values.put("dirty", Boolean.FALSE);
            // Unboxing the Long id throws NullPointerException for an unsaved medical info.
            long medicalInfoId = this.medicalInfo.id;
            return this.database.update("medical_info", values, this.idClause("_id", medicalInfoId),
                                        this.idArgs(medicalInfoId));
        } else {
            return 0;
        }
    }
}
