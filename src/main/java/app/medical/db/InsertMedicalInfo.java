package app.medical.db;

import app.database.operation.ListSumOperation;
import app.medicalinfo.mapper.MedicalInfo;
import app.medicalinfo.mapper.MedicalInfoMapper;

import java.util.List;

/**
 * Inserts the given medical info items as new rows; the result is how many were inserted.
 */
public class InsertMedicalInfo extends ListSumOperation {

    public final MedicalInfoMapper medicalInfoMapper = new MedicalInfoMapper();

    public InsertMedicalInfo(List medicalInfos) {
        super(medicalInfos);
    }

    @Override
    public int measureItem(Object o) {
        MedicalInfo medicalInfo = (MedicalInfo) o;
        return database.insert("medical_info", null, medicalInfoMapper.toContentValues(medicalInfo)) > 0 ? 1 : 0;
    }
}
