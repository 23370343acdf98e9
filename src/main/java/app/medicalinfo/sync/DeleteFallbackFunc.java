/*
 * Error fallback for one remote delete request. Given the failure Throwable, it returns a Single
 * that either deletes the captured local row through the sender's dataMapper or emits 0. Either
 * way the error does not leave that row's Single unless the local delete itself fails.
 */
package app.medicalinfo.sync;

import app.account.data.error.ApiException2;
import app.medical.info.MedicalInfoWriter;
import app.medicalinfo.mapper.MedicalInfo;
import kotlin.jvm.internal.Intrinsics;
import app.common.util.CommonUtilsKt;

public final class DeleteFallbackFunc<T, R> implements rx.functions.Func1 {
    /**
     * Supplies dataMapper for the local delete. A null sender makes call throw a
     * NullPointerException before the error is inspected.
     */
    public final SendDeletedMedicalInfo sender;

    public DeleteFallbackFunc(SendDeletedMedicalInfo sendDeletedMedicalInfo, MedicalInfo medicalInfo) {
        this.sender = sendDeletedMedicalInfo;
        this.medicalInfo = medicalInfo;
    }

    @Override
    public Object call(Object obj) {
        Throwable th = (Throwable) obj;

        SendDeletedMedicalInfo sendDeletedMedicalInfo = this.sender;

        MedicalInfo medicalInfo = this.medicalInfo;

        Intrinsics.checkNotNullExpressionValue(th, "it");
        if (sendDeletedMedicalInfo == null) {
            throw null;
        }
        // On a matching API error the local row is removed; any other error yields 0
        rx.Single observable;
        if (th instanceof ApiException2 && ((ApiException2) th).isMissingOrThrottled()) {
            MedicalInfoWriter medicalInfoWriter = sendDeletedMedicalInfo.dataMapper;
            if (medicalInfoWriter == null) {
                Intrinsics.throwUninitializedPropertyAccessException("dataMapper");
                throw null;
            }
            observable = medicalInfoWriter.deleteMedicalInfo(medicalInfo);
            Intrinsics.checkNotNullExpressionValue(observable, "dataMapper.deleteByLocalId(medicalInfo)");
        } else {
            observable = rx.Single.just(0);
        }
        return observable;
    }

    /**
     * The row this fallback was built for, and the one deleted locally on a matching error.
     */
    public final MedicalInfo medicalInfo;
}
