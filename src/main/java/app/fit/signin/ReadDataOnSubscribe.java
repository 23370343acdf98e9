package app.fit.signin;

import com.google.android.gms.common.api.Status;
import com.google.android.gms.fitness.data.Bucket;
import com.google.android.gms.fitness.data.DataSet;

import java.util.List;

import kotlin.jvm.internal.Intrinsics;
import p0.i.a.e.h.p.a0;
import p0.i.a.e.h.p.d0;
import p0.i.a.e.m.j.r0;
import p0.i.a.e.m.l.t0;
import rx.Single;
import rx.SingleSubscriber;

/**
 * Performs one Fitness read per subscription and emits the status, buckets and data sets as a
 * FitReadResult.
 */
public final class ReadDataOnSubscribe<T> implements Single.OnSubscribe {
    public final p0.i.a.e.k.c client;
    public final p0.i.a.e.k.e.a readRequest;

    public ReadDataOnSubscribe(p0.i.a.e.k.c cVar, p0.i.a.e.k.e.a aVar) {
        this.client = cVar;
        this.readRequest = aVar;
    }

    @Override
    public void call(Object obj) {
        SingleSubscriber subscriber = (SingleSubscriber) obj;
        p0.i.a.e.h.l.b bVar = this.client;
        p0.i.a.e.k.e.a aVar = this.readRequest;
        p0.i.a.e.h.l.c apiClient = bVar.g;
        p0.i.a.e.h.l.d pendingResult = apiClient.g(new r0(apiClient, aVar));
        p0.i.a.e.k.f.a emptyResponse = new p0.i.a.e.k.f.a();
        d0 d0Var = new d0(emptyResponse);
        p0.i.a.e.h.p.o.b bVar3 = p0.i.a.e.h.p.o.a;
        p0.i.a.e.u.h taskSource = new p0.i.a.e.u.h<>();
        // The listener bridges the pending result into the task that is awaited below.
        pendingResult.b(new a0(pendingResult, taskSource, d0Var, bVar3));
        // blocks until the read request completes
        p0.i.a.e.h.l.h response = (p0.i.a.e.k.f.a) t0.f(taskSource.a_5);
        Intrinsics.checkNotNullExpressionValue(response, "response");
        Status status = ((p0.i.a.e.k.f.b) response.a).h;
        Intrinsics.checkNotNullExpressionValue(status, "response.status");
        List<Bucket> list = ((p0.i.a.e.k.f.b) response.a).i;
        Intrinsics.checkNotNullExpressionValue(list, "response.buckets");
        List<DataSet> list2 = ((p0.i.a.e.k.f.b) response.a).g;
        Intrinsics.checkNotNullExpressionValue(list2, "response.dataSets");
        // Success is emitted whatever the status holds, so subscribers must inspect the status
        // themselves.
        subscriber.onSuccess(new FitReadResult(status, list, list2));
    }
}
