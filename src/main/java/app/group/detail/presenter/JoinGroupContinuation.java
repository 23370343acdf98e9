/*
 * Suspend block for the presenter's join-group step that records the group-join analytics action
 * and completes at once without suspending. create and invoke each build a fresh instance bound to
 * the same presenter and the given completion, and invoke then runs the body directly with Unit as
 * the resume value.
 */
package app.group.detail.presenter;

import app.analytics.AnalyticsEvent;
import app.analytics.AnalyticsTracker;

import kotlin.ResultKt;
import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.intrinsics.CoroutineSingletons;
import kotlin.coroutines.jvm.internal.DebugMetadata;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.jvm.functions.Function1;
import o1.v.c.Intrinsics;

@DebugMetadata(c = "velrato.android.virtuagym.presentation.screen.group.detail.presenter.GroupDetailPresenter$joinGroup$2", f = "GroupDetailPresenter.kt", l = {}, m = "invokeSuspend")
public final class JoinGroupContinuation extends SuspendLambda implements Function1<Continuation<? super Unit>, Object> {

    // The analytics tracker is read from this presenter when the block runs, not when it is built.
    public final GroupDetailPresenter presenter;

    public JoinGroupContinuation(GroupDetailPresenter presenter, Continuation completion) {
        super(1, completion);
        this.presenter = presenter;
    }

    @Override
    public final Continuation<Unit> create(Continuation<?> completion) {
        Intrinsics.e(completion, "completion");
        return (Continuation<Unit>) (Continuation) new JoinGroupContinuation(this.presenter, completion);
    }

    @Override
    public final Object invoke(Continuation<? super Unit> completion) {
        Intrinsics.e(completion, "completion");
        return new JoinGroupContinuation(this.presenter, completion).invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        CoroutineSingletons suspended = CoroutineSingletons.COROUTINE_SUSPENDED;
        // A failed resume value is rethrown before any tracking happens.
        ResultKt.throwOnFailure(obj);
        AnalyticsTracker analyticsInteractor = this.presenter.analyticsInteractor;
        // A tracker that was never set ends the block with an exception instead of a tracked
        // action.
        if (analyticsInteractor == null) {
            Intrinsics.m("analyticsInteractor");
            throw null;
        } else {
            analyticsInteractor.trackAction(AnalyticsEvent.ACTION_GROUP_JOIN);
            return Unit.INSTANCE;
        }
    }
}
