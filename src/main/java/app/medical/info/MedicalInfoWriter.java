package app.medical.info;

import android.text.TextUtils;

import androidx.annotation.Nullable;

import app.coach.data.SelectedElriTecQuery;
import app.database.query.QueryHelper;
import app.medical.db.DeleteMedicalInfoById;
import app.medical.db.SoftDeleteMedicalInfo;
import app.medicalinfo.mapper.MedicalInfo;

import rx.Single;

import java.util.Collections;

/**
 * Deletes medical info rows, either outright or by marking them deleted.
 */
public class MedicalInfoWriter extends QueryHelper {
    
    public SelectedElriTecQuery elriTecRepository;
    
    /**
     * Removes the given MedicalInfo, based on its row id.
     *
     * @param medicalInfo The medical info
     * @return The number of rows affected by the delete.
     */
    public Single<Integer> deleteMedicalInfo(
            MedicalInfo medicalInfo)
    {
        return new DeleteMedicalInfoById(
                Collections.singletonList(medicalInfo)
        ).asSingle();
    }
    
    
    /**
     * Marks the item as deleted when it has a GUID and a row id, otherwise deletes it by row id.
     */
    public Single<Integer> deleteMedicalInfoSafely(
            @Nullable MedicalInfo medicalInfo)
    {
        // A soft delete needs both a GUID to match on and a row id; a null item or one missing
        // either falls through to the hard delete by row id.
        boolean useSoftDelete = medicalInfo != null && !TextUtils.isEmpty(medicalInfo.guid) && medicalInfo.id != null;
        if (useSoftDelete) {
            return new SoftDeleteMedicalInfo(
                    Collections.singletonList(medicalInfo)
            ).asSingle();
        }
        else {
            return deleteMedicalInfo(medicalInfo);
        }
    }
    
}
