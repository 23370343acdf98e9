package app.medical.db;

import app.core.view.ViewUtils;
import app.database.operation.ListSumOperation;
import app.di.component.ConnectComponent;
import app.medicalinfo.mapper.MedicalInfo;
import app.medicalinfo.mapper.MedicalInfoMapper;

import java.util.Collections;

/**
 * Update a medical info item based on its GUID. Unlike a REPLACE, this is an explicit UPDATE.
 */
public class UpdateMedicalInfoByGuid extends ListSumOperation {
    
    public UpdateMedicalInfoByGuid(MedicalInfo medicalInfo) {
        super(Collections.singletonList(medicalInfo));
        // Builds the DI component; the mapper below is then created directly
        ConnectComponent.Builder builder = ConnectComponent.builder();
        builder.appGraph = ViewUtils.getAppGraph();
        builder.build();
        medicalInfoMapper = new MedicalInfoMapper();
    }
    
    
    public MedicalInfoMapper medicalInfoMapper;
    
    
    @Override
    public int measureItem(Object o) {
        // Overwrites every mapped column of the row whose GUID matches; no row is inserted when
        // nothing matches.
        MedicalInfo medicalInfo = (MedicalInfo) o;
        
        String guid = medicalInfo.guid;
        return database.update(
                "medical_info",
                medicalInfoMapper.toContentValues(medicalInfo),
                String.format("%s = ?", "guid"),
                new String[]{guid}
        );
    }
    
}
