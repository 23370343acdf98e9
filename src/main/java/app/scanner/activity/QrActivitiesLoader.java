/*
 * Turns the scanned activity models into one combined Single of activities, given a starting order
 * number. Each model with an activity definition id gets a repository lookup mapped through
 * QrActivityBuilder, which captures the next order number; a model without an id contributes a
 * Single of null. The per-model Singles are then merged through MergedObservableSource.
 */
package app.scanner.activity;

import kotlin.collections.CollectionsKt;
import velrato.android.virtuagym.presentation.screen.scanner.model.QrCodeContentActivityJsonModel;

import activity.plan.Activity;

import app.activity.origin.MergedObservableSource;
import app.activity.store.ActivityDefinitionQuery;

import rx.Single;
import rx.internal.util.ScalarSynchronousSingle;

import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Ref.IntRef;
import o1.v.c.Intrinsics;
import kotlin.jvm.internal.Lambda;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

public final class QrActivitiesLoader extends Lambda<Single<List<Activity>>> implements Function1<Integer, Single<List<Activity>>> {
    public final JsonQrContentInteractor owner;
    public final List models;

    public QrActivitiesLoader(JsonQrContentInteractor jsonQrContentInteractor, List list) {
        super(1);
        this.owner = jsonQrContentInteractor;
        this.models = list;
    }

    @Override
    public final Single<List<Activity>> invoke(Integer obj) {
        int intValue = ((Number) obj).intValue();
        // IntRef holds the running order so each builder created in the loop sees the count at
        // that moment.
        IntRef intRef = new IntRef();
        intRef.element = intValue;
        List list = this.models;
        ArrayList arrayList = new ArrayList(CollectionsKt.collectionSizeOrDefault(list, 10));
        Iterator it = list.iterator();
        while (it.hasNext()) {
            Object next = it.next();
            QrCodeContentActivityJsonModel qrCodeContentActivityJsonModel = (QrCodeContentActivityJsonModel) next;
            // Default for a model without a definition id: a Single emitting null, which neither
            // reads the repository nor uses up an order number.
            Single single = ScalarSynchronousSingle.create((Object) null);
            Intrinsics.d(single, "Single.just(null)");
            Long l = qrCodeContentActivityJsonModel.activityDefinitionId;
            if (l != null) {
                // The repository is only read when some model has an id; with none, it may be
                // unset.
                ActivityDefinitionQuery activityDefinitionQuery = this.owner.syveVioRepository;
                if (activityDefinitionQuery != null) {
                    single = activityDefinitionQuery.selectById(l).map(new QrActivityBuilder(qrCodeContentActivityJsonModel, this, intRef));
                    Intrinsics.d(single, "activityDefinitionReposi\u2026                       })");
                    // Raised after the builder is made, so models with ids take consecutive
                    // numbers. Example: start 5 with models [id, no id, id] gives orders 5 and 6,
                    // and the counter ends at 7.
                    intRef.element++;
                } else {
                    Intrinsics.m("activityDefinitionRepository");
                    throw null;
                }
            }
            arrayList.add(single);
        }
        return Single.create((Single.OnSubscribe) new MergedObservableSource(arrayList));
    }
}
