/*
 * Suspend lambda that takes one JSON model and returns the list mapper's result for it. Both
 * create and invoke build a fresh instance bound to the given continuation and store the argument
 * in sourceItem. invokeSuspend then runs the mapper on that value. invoke performs the same
 * mapping directly on the fresh instance and returns the result without suspending.
 */
package app.extensions;

import app.account.data.mapping.JsonModel;
import app.core.util.MapperBase;
import kotlin.ResultKt;
import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.intrinsics.CoroutineSingletons;
import kotlin.coroutines.jvm.internal.DebugMetadata;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.internal.Intrinsics;

@DebugMetadata(c = "velrato.android.common.extensions.ExtensionsUtils$mapWith$2", f = "Extensions.kt", l = {}, m = "invokeSuspend")
public final class MapWithCoroutine extends SuspendLambda implements Function2<Object, Object, Object> {
    public final MapperBase.ListMapper $transformer;
    // Set only on instances built by create or invoke; an instance made directly by the
    // constructor leaves it null.
    public JsonModel sourceItem;

    public MapWithCoroutine(MapperBase.ListMapper listMapper, Continuation continuation) {
        super(2, continuation);
        this.$transformer = listMapper;
    }

    @Override
    public final Continuation<Unit> create(Object obj, Continuation<?> continuation) {
        Intrinsics.checkNotNullParameter(continuation, "completion");
        MapWithCoroutine apply = new MapWithCoroutine(this.$transformer, continuation);
        // The cast throws ClassCastException if the argument is not a JsonModel.
        apply.sourceItem = (JsonModel) obj;
        return (Continuation<Unit>) (Continuation) apply;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        CoroutineSingletons coroutineSingletons = CoroutineSingletons.COROUTINE_SUSPENDED;
        // Rethrows if the resumed value carries a failure, before any mapping takes place.
        ResultKt.throwOnFailure(obj);
        return this.$transformer.mapJson(this.sourceItem);
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        Continuation<?> continuation = (Continuation) obj2;
        Intrinsics.checkNotNullParameter(continuation, "completion");
        MapWithCoroutine apply = new MapWithCoroutine(this.$transformer, continuation);
        apply.sourceItem = (JsonModel) obj;
        // Passes Unit as the resume value, so throwOnFailure never throws on this path.
        Unit unit = Unit.INSTANCE;
        CoroutineSingletons coroutineSingletons = CoroutineSingletons.COROUTINE_SUSPENDED;
        ResultKt.throwOnFailure(unit);
        return apply.$transformer.mapJson(apply.sourceItem);
    }
}
