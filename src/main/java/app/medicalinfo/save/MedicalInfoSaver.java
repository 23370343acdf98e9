package app.medicalinfo.save;

import app.base2.BaseApplication;
import app.medical.db.UpsertMedicalInfo;
import app.medical.info.MedicalInfoRepository;
import app.medical.info.MedicalInfoWriter;
import app.medicalinfo.mapper.MedicalInfo;
import app.prefs.UserPreferences;

import java.util.Collections;
import java.util.List;

import kotlin.jvm.internal.Intrinsics;

import rx.Observable;

public final class MedicalInfoSaver {

    /** Repository used to query medical info */
    public MedicalInfoRepository medicalInfoRepository;

    /** Data mapper that writes medical info */
    public MedicalInfoWriter dataMapper;

    /**
     * Get the id of current user
     *
     * @return user id
     */
    public final long getUserId() {
        // The returned value is the primary club id from preferences, not a user id; callers get
        // whatever getPrimaryClubId returns.
        UserPreferences prefs = BaseApplication.appPrefs;
        Intrinsics.checkNotNullExpressionValue(prefs, "BaseApplication.appPrefs");
        return prefs.getPrimaryClubId();
    }

    /**
     * Replace the stored medical info
     *
     * @param medicalInfo medical info to store
     */
    public final Observable<Integer> replaceMedicalInfo(final MedicalInfo medicalInfo) {
        Intrinsics.checkNotNullParameter(medicalInfo, "medicalInfo");
        MedicalInfoWriter medicalInfoWriter = this.dataMapper;
        if (medicalInfoWriter == null) {
            // Intrinsics.m throws, so this throw is never reached; it only tells the compiler the
            // method ends here.
            Intrinsics.throwUninitializedPropertyAccessException("dataMapper");
            throw null;
        }
        List<MedicalInfo> dataSet = Collections.singletonList(medicalInfo);
        // The writer is only checked for null; the upsert is built directly from a one-element
        // list, so exactly one record is written.
        Observable<Integer> asSingle = new UpsertMedicalInfo(dataSet).asSingle().toObservable();
        Intrinsics.checkNotNullExpressionValue(asSingle, "dataMapper.replace(medicalInfo)");
        return asSingle;
    }

}
