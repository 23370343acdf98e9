/*
 * Suspend block for the presenter's join-change-request step. It holds no state, never suspends,
 * and its body only checks the resume value for failure before returning Unit. create wraps the
 * given completion in a fresh instance, and invoke returns Unit directly.
 */
package app.group.detail.presenter;

import kotlin.ResultKt;
import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.intrinsics.CoroutineSingletons;
import kotlin.coroutines.jvm.internal.DebugMetadata;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.jvm.functions.Function1;
import o1.v.c.Intrinsics;

@DebugMetadata(c = "velrato.android.virtuagym.presentation.screen.group.detail.presenter.GroupDetailPresenter$sendJoinChangeRequest$1", f = "GroupDetailPresenter.kt", l = {}, m = "invokeSuspend")
public final class SendJoinChangeRequestContinuation extends SuspendLambda implements Function1<Continuation<? super Unit>, Object> {

    @Override
    public final Object invoke(Continuation<? super Unit> completion) {
        Intrinsics.e(completion, "completion");
        new SendJoinChangeRequestContinuation(completion);
        Unit result = Unit.INSTANCE;
        CoroutineSingletons suspended = CoroutineSingletons.COROUTINE_SUSPENDED;
        ResultKt.throwOnFailure(result);
        return Unit.INSTANCE;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        CoroutineSingletons suspended = CoroutineSingletons.COROUTINE_SUSPENDED;
        // A failure passed in as the resume value is rethrown here; any other value yields Unit.
        ResultKt.throwOnFailure(obj);
        return Unit.INSTANCE;
    }

    // Arity 1: the block takes only its completion.
    public SendJoinChangeRequestContinuation(Continuation completion) {
        super(1, completion);
    }

    @Override
    public final Continuation<Unit> create(Continuation<?> completion) {
        Intrinsics.e(completion, "completion");
        return (Continuation<Unit>) (Continuation) new SendJoinChangeRequestContinuation(completion);
    }
}
