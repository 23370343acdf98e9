/*
 * Runs after a successful update request for one row. It ignores the response body and returns a
 * Single that marks the captured row clean locally through MarkMedicalInfoClean.
 */
package app.medicalinfo.sync;

import app.api.response.ResponseData;
import app.medical.info.MedicalInfoWriter;
import app.medical.db.MarkMedicalInfoClean;
import app.medicalinfo.mapper.MedicalInfo;
import kotlin.jvm.internal.Intrinsics;

public final class MarkCleanFunc<T, R> implements rx.functions.Func1 {
    public final MedicalInfoSyncer sender;

    public MarkCleanFunc(MedicalInfoSyncer medicalInfoSyncer, MedicalInfo medicalInfo2) {
        this.sender = medicalInfoSyncer;
        this.medicalInfo = medicalInfo2;
    }

    @Override
    public Object call(Object obj) {
        ResponseData responseData = (ResponseData) obj;

        MedicalInfoSyncer medicalInfoSyncer = this.sender;

        MedicalInfo medicalInfo2 = this.medicalInfo;
        // The syncer's dataSource must be set for this step to run. A null one throws an
        // uninitialized-property exception reported under the name dataMapper.
        MedicalInfoWriter medicalInfoWriter = medicalInfoSyncer.dataSource;
        if (medicalInfoWriter == null) {
            Intrinsics.throwUninitializedPropertyAccessException("dataMapper");
            throw null;
        }

        rx.Single<Integer> markClean = new MarkMedicalInfoClean(medicalInfo2).asSingle();
        Intrinsics.checkNotNullExpressionValue(markClean, "dataMapper.markClean(medicalInfo)");
        return markClean;
    }

    public final MedicalInfo medicalInfo;
}
