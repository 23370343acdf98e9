/*
 * Writes whole sets of medical info rows for one type and supplies the id put on new records.
 * saveMedicalInfos first soft-deletes every row of the type for the member and club, then inserts
 * the given list, so the stored set becomes exactly the new one.
 */
package app.injury.store;

import app.base2.BaseApplication;
import app.core.view.ViewUtils;
import app.medical.db.InsertMedicalInfo;
import app.medical.db.SoftDeleteAllMedicalInfo;
import app.medical.info.MedicalInfoRepository;
import app.medical.info.MedicalInfoWriter;
import app.medicalinfo.mapper.MedicalInfo;
import app.medicalinfo.mapper.MedicalInfoType;
import app.prefs.UserPreferences;

import java.util.List;

import kotlin.jvm.internal.Intrinsics;

import rx.Observable;
import rx.functions.Func1;

/**
 * Stores injury, disease and other medical info records
 */
public final class InjuryDiseaseStore {

    /**
     * Used by the injury presenter and its callbacks to build and run queries.
     */
    public MedicalInfoRepository medicalInfoRepository;
    /**
     * Data mapper for medical info
     */
    public MedicalInfoWriter dataMapper;

    /**
     * Replace all medical info of a type with the given values
     *
     * @param type type
     * @param medicalInfos values
     */
    public final Observable<Integer> saveMedicalInfos(final MedicalInfoType type,
            final List<MedicalInfo> medicalInfos) {
        Intrinsics.checkNotNullParameter(type, "type");
        Intrinsics.checkNotNullParameter(medicalInfos, "medicalInfos");
        MedicalInfoWriter medicalInfoWriter = this.dataMapper;
        if (medicalInfoWriter == null) {
            Intrinsics.throwUninitializedPropertyAccessException("dataMapper");
            throw null;
        }
        // These ids scope the soft delete to this member and club; dataMapper must be set or the
        // check above throws.
        long userId = medicalInfoWriter.elriTecRepository.getRemoteMemberId();
        long clubId = new app.userprofile.UserProfileManager().getClubId();
        // flatMap starts the insert only after the delete succeeds; if the delete fails, nothing
        // is inserted and the error reaches the subscriber. An empty list therefore just clears
        // the type.
        Observable observer = new SoftDeleteAllMedicalInfo(userId, clubId, type).asSingle().flatMap(new Func1() {
            @Override
            public Object call(Object o) {
                if (InjuryDiseaseStore.this.dataMapper == null) {
                    Intrinsics.throwUninitializedPropertyAccessException("dataMapper");
                    throw null;
                }
                return new InsertMedicalInfo(medicalInfos).asSingle();
            }
        }).toObservable();
        Intrinsics.checkNotNullExpressionValue(observer, "dataMapper.softDeleteAll\u2026er.insert(medicalInfos) }");
        return ViewUtils.applySchedulers(observer);
    }

    /**
     * Get the id of current user
     *
     * @return user id
     */
    public final long getUserId() {
        // Reads the primary club id from the app preferences; a null prefs object makes the check
        // throw.
        UserPreferences prefs = BaseApplication.appPrefs;
        Intrinsics.checkNotNullExpressionValue(prefs, "prefs");
        return prefs.getPrimaryClubId();
    }
}
