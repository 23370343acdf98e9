package app.medical.db;

import android.content.ContentValues;

import app.database.operation.IntTransactionOperation;
import app.medicalinfo.mapper.MedicalInfoType;

/**
 * Marks every medical info item of one type, for one member in one club, as deleted and dirty.
 * The rows stay in the database until the next sync has sent the deletions.
 */
public class SoftDeleteAllMedicalInfo extends IntTransactionOperation {

    private final long memberId;
    private final long clubId;
    private final MedicalInfoType type;

    public SoftDeleteAllMedicalInfo(long memberId, long clubId, MedicalInfoType type) {
        this.memberId = memberId;
        this.clubId = clubId;
        this.type = type;
    }

    @Override
    public int computeResult() {
        ContentValues values = new ContentValues();
        values.put("deleted", 1);
        values.put("dirty", 1);
        values.put("timestamp_edit", System.currentTimeMillis());
        // Returns how many rows were marked.
        return database.update(
                "medical_info",
                values,
                "member_id = ? AND club_id = ? AND type = ?",
                new String[]{String.valueOf(memberId), String.valueOf(clubId), type.getTechnicalValue()}
        );
    }
}
