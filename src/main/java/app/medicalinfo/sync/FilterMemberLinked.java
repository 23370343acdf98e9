/*
 * Keeps only the rows that have a remoteMemberId and returns them in a new list, leaving the input
 * unchanged. It holds no state, so the one shared instance is reused.
 */
package app.medicalinfo.sync;

import app.medicalinfo.mapper.MedicalInfo;
import kotlin.jvm.internal.Intrinsics;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

public final class FilterMemberLinked<T, R> implements rx.functions.Func1 {
    public static final FilterMemberLinked instance = new FilterMemberLinked<>();

    @Override
    public Object call(Object obj) {

         List list = (List) obj;

        Intrinsics.checkNotNullExpressionValue(list, "it");
        ArrayList arrayList = new ArrayList();
        Iterator it = list.iterator();
        while (it.hasNext()) {
            MedicalInfo medicalInfo = (MedicalInfo) it.next();
            // Rows whose member lookup found nothing still have a null remoteMemberId and are
            // dropped here, so they are not posted.
            if (medicalInfo.remoteMemberId != null) {
                arrayList.add(medicalInfo);
            }
        }
        return arrayList;
    }
}
