/*
 * Holds one history read's status, buckets and data sets; ReadDataOnSubscribe builds it and
 * MeltaToMapper reads only the data sets.
 */
package app.fit.signin;

import com.google.android.gms.common.api.Status;
import com.google.android.gms.fitness.data.Bucket;
import com.google.android.gms.fitness.data.DataSet;

import java.util.List;

import kotlin.jvm.internal.Intrinsics;

public final class FitReadResult {
    public final List<Bucket> buckets;
    public final List<DataSet> dataSets;
    public final Status status;

    /**
     * Rejects a null argument with an exception, so readers need no null checks on the fields.
     */
    public FitReadResult(Status status2, List<Bucket> list, List<DataSet> list2) {
        Intrinsics.checkNotNullParameter(status2, "status");
        Intrinsics.checkNotNullParameter(list, "buckets");
        Intrinsics.checkNotNullParameter(list2, "dataSets");
        this.status = status2;
        this.buckets = list;
        this.dataSets = list2;
    }
}
