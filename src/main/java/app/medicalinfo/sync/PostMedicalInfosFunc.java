/*
 * Sends every given row to the server as a create request and combines the outcomes. For each row
 * it builds a MedicalInfoBody, wraps it in a create request with the row's clubId and runs it on
 * the sender's requester. On success ParsePostResponseFunc stores the new guid; on failure
 * PostErrorFallbackFunc takes over. The per-row Singles go together to executeMultipleRequests,
 * and its Single is returned.
 */
package app.medicalinfo.sync;

import app.api.client.ApiService;
import app.medicalinfo.mapper.MedicalInfo;
import app.coach.medical.body.MedicalInfoBody;
import app.coach.medical.request.MedicalInfoCreateRequest;
import app.coach.medical.store.MedicalInfoStore;
import kotlin.collections.CollectionsKt;
import kotlin.jvm.internal.Intrinsics;

import java.util.ArrayList;
import java.util.List;

public final class PostMedicalInfosFunc<T, R> implements rx.functions.Func1 {
    public final SendUnsyncedMedicalInfo sender;

    public PostMedicalInfosFunc(SendUnsyncedMedicalInfo sendUnsyncedMedicalInfo) {
        this.sender = sendUnsyncedMedicalInfo;
    }

    @Override
    public Object call(Object obj) {
        List<MedicalInfo> list = (List) obj;

        SendUnsyncedMedicalInfo sendUnsyncedMedicalInfo = this.sender;

        Intrinsics.checkNotNullExpressionValue(list, "it");
        if (sendUnsyncedMedicalInfo == null) {
            throw null;
        }
        List<rx.Single<Integer>> postRequests = new ArrayList<>(CollectionsKt.collectionSizeOrDefault(list, 10));
        for (MedicalInfo medicalInfo : list) {
            MedicalInfoStore medicalInfoStore = sendUnsyncedMedicalInfo.requester;
            if (medicalInfoStore == null) {
                Intrinsics.throwUninitializedPropertyAccessException("requester");
                throw null;
            }
            // The store's repository must be set. A null one throws a NullPointerException and
            // stops the whole batch, not just this row.
            if (medicalInfoStore.repository == null) {
                throw null;
            }
            MedicalInfo medicalInfo2 = medicalInfo;


            rx.Single postRequest;
            Intrinsics.checkNotNullParameter(medicalInfo2, "medicalInfo");
            MedicalInfoBody medicalInfoBody = new MedicalInfoBody(medicalInfo2);
            long clubId = medicalInfo2.clubId;
            MedicalInfoCreateRequest createRequest = new MedicalInfoCreateRequest(clubId, medicalInfoBody);

            // onErrorResumeNext comes after flatMap, so a failure while storing the guid also goes
            // to the fallback, not only a failed request.
            postRequest = medicalInfoStore.executeApiRequest(createRequest).flatMap(new ParsePostResponseFunc<>(sendUnsyncedMedicalInfo, medicalInfo2)).onErrorResumeNext(new PostErrorFallbackFunc<>(sendUnsyncedMedicalInfo, medicalInfo2));

            Intrinsics.checkNotNullExpressionValue(postRequest, "requester.post(medicalIn…Fatal(medicalInfo, it) })");

            postRequests.add(postRequest);
        }

        // Read again here because with an empty list the loop and its null check never run. A
        // MedicalInfoStore is used here as an ApiService.
        ApiService apiService = sendUnsyncedMedicalInfo.requester;
        if (apiService == null) {
            Intrinsics.throwUninitializedPropertyAccessException("requester");
            throw null;
        }

        rx.Single<Number> result = apiService.executeMultipleRequests(postRequests);
        Intrinsics.checkNotNullExpressionValue(result, "requester.executeMultipleRequests(postRequests)");
        return result;
    }
}
