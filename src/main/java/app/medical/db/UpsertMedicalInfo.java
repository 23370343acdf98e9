package app.medical.db;

import android.content.ContentValues;

import app.core.view.ViewUtils;
import app.database.operation.ListSumOperation;
import app.di.component.ConnectComponent;
import app.medicalinfo.mapper.MedicalInfo;
import app.medicalinfo.mapper.MedicalInfoMapper;

import java.util.List;

/**
 * Updates or inserts the given medical info item into the database.
 * The row ID specified in the medical info determines whether an insert or an update is required.
 */
public class UpsertMedicalInfo extends ListSumOperation {
    
    public UpsertMedicalInfo(List medicalInfos) {
        super(medicalInfos);
        // Builds the DI component; the mapper below is then created directly
        ConnectComponent.Builder builder = ConnectComponent.builder();
        builder.appGraph = ViewUtils.getAppGraph();
        builder.build();
        medicalInfoMapper = new MedicalInfoMapper();
    }
    
    
    public MedicalInfoMapper medicalInfoMapper;
    
    
    @Override
    public int measureItem(Object o) {
            MedicalInfo medicalInfo = (MedicalInfo) o;
    
            // A null id lets the database assign a new row id; a set id makes REPLACE overwrite
            // that row.
            Long medicalInfoId = medicalInfo.id;
            ContentValues values = medicalInfoMapper.toContentValues(medicalInfo);
    
            // Do an insert based on specified row ID, if the ID was specified (i.e. it isn't null)
            if (medicalInfoId != null) {
                // Puts the row id into the values, overwriting whatever the mapper set for _id.
                values.put("_id", medicalInfoId);
            }

        return database.replace("medical_info", null, values) > 0 ? 1 : 0;
    }
    
}
