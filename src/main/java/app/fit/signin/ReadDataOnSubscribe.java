/*
 * Performs a history read for a Single: on each subscription it waits on the client's read task
 * and delivers the response as a FitReadResult, or the failure as an error. Because the wait
 * blocks the subscribing thread, GoogleFitClient.executeReadRequest subscribes on the I/O
 * scheduler.
 */
package app.fit.signin;

import com.google.android.gms.common.api.Status;
import com.google.android.gms.fitness.data.Bucket;
import com.google.android.gms.fitness.data.DataSet;

import java.util.List;

import kotlin.jvm.internal.Intrinsics;
import com.google.android.gms.fitness.HistoryClient;
import com.google.android.gms.fitness.request.DataReadRequest;
import com.google.android.gms.fitness.result.DataReadResponse;
import com.google.android.gms.tasks.Tasks;
import rx.Single;
import rx.SingleSubscriber;

public final class ReadDataOnSubscribe<T> implements Single.OnSubscribe {
    public final HistoryClient client;
    public final DataReadRequest readRequest;

    public ReadDataOnSubscribe(HistoryClient cVar, DataReadRequest aVar) {
        this.client = cVar;
        this.readRequest = aVar;
    }

    @Override
    public void call(Object obj) {
        SingleSubscriber subscriber = (SingleSubscriber) obj;
        // blocks until the read request completes
        DataReadResponse response;
        try {
            response = Tasks.await(this.client.readData(this.readRequest));
        } catch (Exception e) {
            // Any failure, a failed task or an interrupted wait included, ends the Single with
            // that exception, and nothing else is emitted.
            subscriber.onError(e);
            return;
        }
        Intrinsics.checkNotNullExpressionValue(response, "response");
        Status status = response.getStatus();
        Intrinsics.checkNotNullExpressionValue(status, "response.status");
        List<Bucket> list = response.getBuckets();
        Intrinsics.checkNotNullExpressionValue(list, "response.buckets");
        List<DataSet> list2 = response.getDataSets();
        Intrinsics.checkNotNullExpressionValue(list2, "response.dataSets");
        // The status is passed on as returned, without being checked.
        subscriber.onSuccess(new FitReadResult(status, list, list2));
    }
}
