package app.medical.db;

import app.core.view.ViewUtils;
import app.database.operation.ListSumOperation;
import app.di.component.ConnectComponent;
import app.medicalinfo.mapper.MedicalInfo;
import app.medicalinfo.mapper.MedicalInfoMapper;

import java.util.List;

/**
 * Replace a medical info based on its row ID.
 * This is actually an INSERT with On Conflict REPLACE.
 */
public class ReplaceMedicalInfo extends ListSumOperation {

    public ReplaceMedicalInfo(List medicalInfos) {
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
        // Each item adds 1 when REPLACE returns a positive row id, so the sum is the number of
        // rows written.
        MedicalInfo medicalInfo = (MedicalInfo) o;


        // REPLACE deletes any row clashing on a unique key and inserts the new values.
        long rowId =
                database.replace("medical_info",
                null,
                medicalInfoMapper.toContentValues(medicalInfo)
                );
        
        return rowId > 0 ? 1 : 0;
    }
}
