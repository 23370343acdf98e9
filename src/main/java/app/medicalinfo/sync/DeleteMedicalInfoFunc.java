/*
 * Runs after a remote delete succeeds. It ignores the response and returns the Single from the
 * sender's dataMapper that deletes the captured row locally, so the local row goes only once the
 * server has accepted the delete.
 */
package app.medicalinfo.sync;

import app.api.response.ResponseData;
import app.medical.info.MedicalInfoWriter;
import app.medicalinfo.mapper.MedicalInfo;
import kotlin.jvm.internal.Intrinsics;

public final class DeleteMedicalInfoFunc<T, R> implements rx.functions.Func1 {

    public DeleteMedicalInfoFunc(SendDeletedMedicalInfo sendDeletedMedicalInfo, MedicalInfo medicalInfo) {
        this.sender = sendDeletedMedicalInfo;
        this.medicalInfo = medicalInfo;
    }

    @Override
    public Object call(Object obj) {
        ResponseData responseData = (ResponseData) obj;

        SendDeletedMedicalInfo sendDeletedMedicalInfo = this.sender;

        MedicalInfo medicalInfo = this.medicalInfo;
        // dataMapper is read when the response arrives, not in the constructor. It must be set on
        // the sender by then, otherwise an uninitialized-property exception is thrown.
        MedicalInfoWriter medicalInfoWriter = sendDeletedMedicalInfo.dataMapper;
        if (medicalInfoWriter == null) {
            Intrinsics.throwUninitializedPropertyAccessException("dataMapper");
            throw null;
        }
        rx.Single<Integer> deleteMedicalInfo = medicalInfoWriter.deleteMedicalInfo(medicalInfo);
        Intrinsics.checkNotNullExpressionValue(deleteMedicalInfo, "dataMapper.deleteByLocalId(medicalInfo)");
        return deleteMedicalInfo;
    }

    public final SendDeletedMedicalInfo sender;

    public final MedicalInfo medicalInfo;
}
