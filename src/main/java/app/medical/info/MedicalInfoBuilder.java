/*
 * Creates a new, unsaved medical info for the selected coach client, taking its local and remote
 * member ids from the query object and stamping the end date and creation date with the current
 * time.
 */
package app.medical.info;

import app.coach.data.SelectedElriTecQuery;
import app.medicalinfo.mapper.MedicalInfo;
import app.medicalinfo.mapper.MedicalInfoType;
import app.units.Timestamp;

public final class MedicalInfoBuilder {
    
    /**
     * Must be set before createMedicalInfo is called, or that call throws NullPointerException.
     */
    public SelectedElriTecQuery elriTecRepository;
    
    public MedicalInfo createMedicalInfo(MedicalInfoType type, String value, long clubId) {
        Long localMemberId = this.elriTecRepository.getLocalMemberId();
        Long remoteMemberId = this.elriTecRepository.getRemoteMemberId();
        String typeId = type.getTechnicalValue();
        // Two separate now() calls, so the end and created timestamps can differ slightly.
        Timestamp endDate = Timestamp.Companion.now();
        Timestamp createdDate = Timestamp.Companion.now();
        
        return new MedicalInfo(null,
                               null,
                               localMemberId,
                               remoteMemberId,
                               clubId,
                               typeId,
                               value,
                               endDate,
                               createdDate,
                               (Timestamp)null,
                               false,
                               true);
    }
    
    
}
