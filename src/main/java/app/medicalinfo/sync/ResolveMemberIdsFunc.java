/*
 * Prepares unsynced rows for upload by filling in a missing remoteMemberId. Rows that already have
 * one, or that have no localMemberId, pass through unchanged. For the others, the member is looked
 * up by localMemberId through the sender's elriTecRepository, and SetMemberIdFunc copies its
 * trainerId into the row. The per-row Singles are zipped into one list, and FilterMemberLinked
 * then drops rows that still lack a remoteMemberId.
 */
package app.medicalinfo.sync;

import app.core.view.ViewUtils;
import app.coach.data.SelectedElriTecQuery;
import app.medicalinfo.mapper.MedicalInfo;
import kotlin.collections.CollectionsKt;
import kotlin.jvm.internal.Intrinsics;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

public final class ResolveMemberIdsFunc<T, R> implements rx.functions.Func1 {
    public final SendUnsyncedMedicalInfo sender;

    public ResolveMemberIdsFunc(SendUnsyncedMedicalInfo sendUnsyncedMedicalInfo) {
        this.sender = sendUnsyncedMedicalInfo;
    }

    @Override
    public Object call(Object obj) {
        List list = (List) obj;

        SendUnsyncedMedicalInfo sendUnsyncedMedicalInfo = this.sender;

        Intrinsics.checkNotNullExpressionValue(list, "it");
        if (sendUnsyncedMedicalInfo == null) {
            throw null;
        }
        List<rx.Single> medicalInfos2 = new ArrayList<>(CollectionsKt.collectionSizeOrDefault(list, 10));
        Iterator it = list.iterator();
        while (it.hasNext()) {
            MedicalInfo medicalInfo = (MedicalInfo) it.next();

            // Look up the remote member id only when it is missing and a local one exists
            rx.Single find ;
            if (medicalInfo.remoteMemberId != null || medicalInfo.localMemberId == null) {
                // An already-completed Single is used so every row yields a Single and the zip
                // below gets one entry per input row.
                rx.Single scalar = rx.internal.util.ScalarSynchronousSingle.create(medicalInfo);
                find = scalar;
            } else {
                SelectedElriTecQuery selectedElriTecQuery = sendUnsyncedMedicalInfo.elriTecRepository;
                if (selectedElriTecQuery != null) {
                    rx.Single lookup = selectedElriTecQuery.findElriTecById(medicalInfo.localMemberId)
                            .map(new SetMemberIdFunc<>(medicalInfo));
                    find = lookup;
                } else {
                    Intrinsics.throwUninitializedPropertyAccessException("elriTecRepository");
                    throw null;
                }
            }
            medicalInfos2.add(find);
        }

        // Combines the per-row Singles into one list. For example, three rows where one lookup
        // finds no member give a zipped list of three and, after filtering, two.
        rx.Single medicalInfos = ViewUtils.zipSingles((List) medicalInfos2);
        rx.Single filtered = medicalInfos.map(FilterMemberLinked.instance);
        Intrinsics.checkNotNullExpressionValue(filtered, "medicalInfos.map { medic…emoteMemberId != null } }");
        return filtered;
    }
}
