/*
 * Error fallback for one create request. When the failure is an ApiException2 whose
 * isMissingOrThrottled() is true, it deletes the captured local row through the sender's
 * dataMapper; any other failure becomes a Single of 0. The error therefore does not leave that
 * row's Single unless the local delete fails.
 */
package app.medicalinfo.sync;

import app.account.data.error.ApiException2;
import app.medical.info.MedicalInfoWriter;
import app.medicalinfo.mapper.MedicalInfo;
import kotlin.jvm.internal.Intrinsics;
import app.common.util.CommonUtilsKt;

public final class PostErrorFallbackFunc<T, R> implements rx.functions.Func1 {
    /**
     * Supplies dataMapper. A null sender throws a NullPointerException before the error is
     * inspected.
     */
    public final SendUnsyncedMedicalInfo sender;

    public PostErrorFallbackFunc(SendUnsyncedMedicalInfo sendUnsyncedMedicalInfo, MedicalInfo medicalInfo2) {
        this.sender = sendUnsyncedMedicalInfo;
        this.medicalInfo = medicalInfo2;
    }

    @Override
    public Object call(Object obj) {
        Throwable th = (Throwable) obj;

        SendUnsyncedMedicalInfo sendUnsyncedMedicalInfo = this.sender;

        MedicalInfo medicalInfo2 = this.medicalInfo;

        Intrinsics.checkNotNullExpressionValue(th, "it");
        if (sendUnsyncedMedicalInfo == null) {
            throw null;
        }
        // On a matching API error the local row is removed; any other error yields 0
        rx.Single observable;
        if (th instanceof ApiException2 && ((ApiException2) th).isMissingOrThrottled()) {
            MedicalInfoWriter medicalInfoWriter = sendUnsyncedMedicalInfo.dataMapper;
            if (medicalInfoWriter != null) {
                observable = medicalInfoWriter.deleteMedicalInfo(medicalInfo2);
                Intrinsics.checkNotNullExpressionValue(observable, "dataMapper.deleteByLocalId(medicalInfo)");
            } else {
                Intrinsics.throwUninitializedPropertyAccessException("dataMapper");
                throw null;
            }
        } else {
            observable = rx.Single.just(0);

        }
        return observable;
    }
    /**
     * The row the failed request tried to create; it is deleted locally on a matching error.
     */
    public final MedicalInfo medicalInfo;
}
