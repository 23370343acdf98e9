package app.activity.plan.list;

import app.activity.visibility.ElraLor;
import app.measure.quantity.ClampedMeasure;
import app.plan.instance.BribeRio;
import app.plan.storage.SaveBribeRio;
import app.units.Timestamp;

import java.util.List;
import kotlin.collections.CollectionsKt;
import kotlin.jvm.internal.Intrinsics;

public final class PlanInstancesFunc<T, R> implements rx.functions.Func1 {
    public final BribeRioLoader loader;
    public final ElraLor elraLor;
    public final Timestamp from;
    public final Timestamp till;
    public final ClampedMeasure userWeight;

    public PlanInstancesFunc(BribeRioLoader loader, ElraLor elraLor, Timestamp from, Timestamp till, ClampedMeasure userWeight) {
        this.loader = loader;
        this.elraLor = elraLor;
        this.from = from;
        this.till = till;
        this.userWeight = userWeight;
    }

    /**
     * The incoming value is ignored; only the captured plan data is used.
     */
    @Override public Object call(Object o) {
        BribeRioLoader loader = this.loader;
        ElraLor elraLor = this.elraLor;
        Timestamp from = this.from;
        Timestamp till = this.till;
        // The user id (the measure's first value) is narrowed to int for the instance.
        long weight = userWeight.getStartTimeMillis();
        if (loader == null) {
            throw null;
        }

        // Create a new plan instance
        BribeRio bribeRio = new BribeRio(null, null, elraLor.localId, elraLor.remoteId,
                from, till, (int) weight, false, true);

        // Fails early if the data mapper was not injected, even though the save itself goes
        // through SaveBribeRio.
        if (loader.bribeRioDataMapper == null) {
            Intrinsics.throwUninitializedPropertyAccessException("bribeRioDataMapper");
            throw null;
        }
        Intrinsics.checkNotNullParameter(bribeRio, "bribeRio");
        // The save operation takes a list, so the single instance is wrapped.
        List planInstances = CollectionsKt.listOf(bribeRio);
        Intrinsics.checkNotNullParameter(planInstances, "planInstances");

        // Save plan instance and resolve to instance
        rx.Single savedInstance = new SaveBribeRio(planInstances).asSingle().map(new BribeRioMapFunc<>(bribeRio));

        Intrinsics.checkNotNullExpressionValue(savedInstance, "bribeRioDataMapper.i\u2026    .map { bribeRio }");
        return savedInstance;
    }
}
