/*
 * Turns a list of locally deleted rows into one Single. For each row it builds a delete-by-id
 * request on the sender's requester, chains a local delete on success and a fallback on failure,
 * then hands all per-row Singles to executeMultipleRequests. The Number that call emits is the
 * result. An empty list still reaches executeMultipleRequests, with an empty request list.
 */
package app.medicalinfo.sync;

import app.api.client.ApiService;
import app.medicalinfo.mapper.MedicalInfo;
import app.coach.medical.request.MedicalInfoByIdRequest;
import kotlin.collections.CollectionsKt;
import kotlin.jvm.internal.Intrinsics;

import java.util.ArrayList;
import java.util.List;

public final class DeleteMedicalInfosFunc<T, R> implements rx.functions.Func1 {
    public final SendDeletedMedicalInfo sender;

    public DeleteMedicalInfosFunc(SendDeletedMedicalInfo sendDeletedMedicalInfo) {
        this.sender = sendDeletedMedicalInfo;
    }

    @Override
    public Object call(Object obj) {
        List<MedicalInfo> list = (List) obj;

        SendDeletedMedicalInfo sendDeletedMedicalInfo = this.sender;

        Intrinsics.checkNotNullExpressionValue(list, "it");
        if (sendDeletedMedicalInfo == null) {
            throw null;
        }
        // Capacity is the list size, or 10 when the input is not a Collection; it only presizes
        // the ArrayList.
        List<rx.Single<Integer>> deleteRequests = new ArrayList<>(CollectionsKt.collectionSizeOrDefault(list, 10));
        for (MedicalInfo medicalInfo : list) {
            ApiService apiService = sendDeletedMedicalInfo.requester;
            if (apiService == null) {
                Intrinsics.throwUninitializedPropertyAccessException("requester");
                throw null;
            }
            MedicalInfo current = medicalInfo;

            MedicalInfoByIdRequest request = new MedicalInfoByIdRequest(current);
            // Order matters here. flatMap handles only the success path, and onErrorResumeNext
            // placed after it also catches errors from the local delete, not only from the
            // request.
            rx.Single deleteRequest = apiService.executeApiRequest(request).flatMap(new DeleteMedicalInfoFunc<>(sendDeletedMedicalInfo, current)).onErrorResumeNext(new DeleteFallbackFunc<>(sendDeletedMedicalInfo, current));

            Intrinsics.checkNotNullExpressionValue(deleteRequest, "requester.delete(medical…Fatal(medicalInfo, it) })");
            deleteRequests.add(deleteRequest);
        }
        // requester is checked again here because an empty list skips the loop and the null check
        // inside it.
        ApiService apiService2 = sendDeletedMedicalInfo.requester;
        if (apiService2 != null) {
            rx.Single<Number> result = apiService2.executeMultipleRequests(deleteRequests);
            Intrinsics.checkNotNullExpressionValue(result, "requester.executeMultipleRequests(deleteRequests)");
            return result;
        }
        Intrinsics.throwUninitializedPropertyAccessException("requester");
        throw null;
    }
}
