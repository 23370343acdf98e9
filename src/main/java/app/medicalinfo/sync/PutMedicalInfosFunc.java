/*
 * Pushes local edits to the server. Each row becomes an update request carrying its clubId, its
 * guid and a body built from the row, run on the syncer's requester. A success marks the row clean
 * through MarkCleanFunc, and a failure goes to PutErrorFallbackFunc. All per-row Singles go to
 * executeMultipleRequests, whose Single is the result, so the caller sees one value for the whole
 * list.
 */
package app.medicalinfo.sync;

import app.api.client.ApiService;
import app.medicalinfo.mapper.MedicalInfo;
import app.coach.medical.body.MedicalInfoBody;
import app.coach.medical.request.MedicalInfoUpdateRequest;
import app.coach.medical.store.MedicalInfoStore;
import kotlin.collections.CollectionsKt;
import kotlin.jvm.internal.Intrinsics;

import java.util.ArrayList;
import java.util.List;

public final class PutMedicalInfosFunc<T, R> implements rx.functions.Func1 {
    public final MedicalInfoSyncer sender;

    public PutMedicalInfosFunc(MedicalInfoSyncer medicalInfoSyncer) {
        this.sender = medicalInfoSyncer;
    }

    @Override
    public Object call(Object obj) {
        List<MedicalInfo> list = (List) obj;

        MedicalInfoSyncer medicalInfoSyncer = this.sender;

        Intrinsics.checkNotNullExpressionValue(list, "it");
        if (medicalInfoSyncer == null) {
            throw null;
        }
        List<rx.Single<Integer>> putRequests = new ArrayList<>(CollectionsKt.collectionSizeOrDefault(list, 10));
        for (MedicalInfo medicalInfo : list) {
            // requester is re-read on every pass, so a null one fails on the first row and no
            // later requests are built.
            MedicalInfoStore medicalInfoStore = medicalInfoSyncer.requester;
            if (medicalInfoStore == null) {
                Intrinsics.throwUninitializedPropertyAccessException("requester");
                throw null;
            }
            if (medicalInfoStore.repository == null) {
                throw null;
            }
            MedicalInfo medicalInfo2 = medicalInfo;

            rx.Single putRequest;
            Intrinsics.checkNotNullParameter(medicalInfo2, "medicalInfo");
            MedicalInfoBody medicalInfoBody = new MedicalInfoBody(medicalInfo2);
            long clubId = medicalInfo2.clubId;
            // The guid is passed to the request alongside clubId and the body.
            String str2 = medicalInfo2.guid;
            MedicalInfoUpdateRequest updateRequest = new MedicalInfoUpdateRequest(clubId, str2, medicalInfoBody);

            // The fallback sits after flatMap, so it also covers errors from marking the row
            // clean.
            putRequest = medicalInfoStore.executeApiRequest(updateRequest).flatMap(new MarkCleanFunc<>(medicalInfoSyncer, medicalInfo2)).onErrorResumeNext(new PutErrorFallbackFunc<>(medicalInfoSyncer, medicalInfo2));

            Intrinsics.checkNotNullExpressionValue(putRequest, "requester.put(medicalInf…Fatal(medicalInfo, it) })");
            putRequests.add(putRequest);
        }
        // Checked again because an empty list never enters the loop.
        ApiService apiService = medicalInfoSyncer.requester;
        if (apiService == null) {
            Intrinsics.throwUninitializedPropertyAccessException("requester");
            throw null;
        }
        rx.Single<Number> result = apiService.executeMultipleRequests(putRequests);
        Intrinsics.checkNotNullExpressionValue(result, "requester.executeMultipleRequests(putRequests)");

        return result;
    }
}
