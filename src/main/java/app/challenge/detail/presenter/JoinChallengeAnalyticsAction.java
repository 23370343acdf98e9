/*
 * Suspend block run after a challenge join. It records a joined-challenge analytics event with
 * parameters built from the presenter's current challenge, then asks the presenter to reload the
 * challenge. The body has no suspension point, so invokeSuspend completes in one pass and returns
 * Unit. Both create and invoke build a fresh instance bound to the same presenter for each new
 * continuation.
 */
package app.challenge.detail.presenter;

import app.analytics.AnalyticsEvent;
import app.analytics.AnalyticsTracker;
import app.challenge.mapper.Challenge;

import kotlin.ResultKt;
import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.intrinsics.CoroutineSingletons;
import kotlin.coroutines.jvm.internal.DebugMetadata;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.jvm.functions.Function1;
import o1.v.c.Intrinsics;

@DebugMetadata(c = "velrato.android.virtuagym.presentation.screen.challenge.detail.presenter.ChallengeDetailPresenter$joinChallenge$2", f = "ChallengeDetailPresenter.kt", l = {}, m = "invokeSuspend")
public final class JoinChallengeAnalyticsAction extends SuspendLambda implements Function1<Continuation<? super Unit>, Object> {
    public final ChallengeDetailPresenter presenter;

    public JoinChallengeAnalyticsAction(ChallengeDetailPresenter presenter, Continuation completion) {
        super(1, completion);
        this.presenter = presenter;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        CoroutineSingletons coroutineSingletons = CoroutineSingletons.COROUTINE_SUSPENDED;
        // A failed result passed in is rethrown here, before any tracking happens.
        ResultKt.throwOnFailure(obj);
        AnalyticsTracker analyticsTracker = this.presenter.analyticsInteractor;
        if (analyticsTracker != null) {
            AnalyticsEvent analyticsEvent2 = AnalyticsEvent.ACTION_JOINED_CHALLENGE;
            ChallengeDetailPresenter challengeDetailPresenter = this.presenter;
            Challenge challenge = challengeDetailPresenter.challenge;
            if (challenge != null) {
                // The parameters are built from the challenge object held before the reload is
                // requested on the next line.
                analyticsTracker.trackActionWithParameters(analyticsEvent2, challengeDetailPresenter.buildAnalyticsParams(challenge));
                this.presenter.loadChallenge();
                return Unit.INSTANCE;
            }
            // Reached only when the tracker is set but no challenge is loaded; the throw null
            // keeps this branch from falling through to the tracker check below.
            Intrinsics.m("challenge");
            throw null;
        }
        Intrinsics.m("analyticsInteractor");
        throw null;
    }

    @Override
    public final Continuation<Unit> create(Continuation<?> completion) {
        Intrinsics.e(completion, "completion");
        return (Continuation) new JoinChallengeAnalyticsAction(this.presenter, completion);
    }

    @Override
    public final Object invoke(Object value) {
        Continuation completion = (Continuation) value;
        Intrinsics.e(completion, "completion");
        // invoke skips create and runs the body at once with Unit as the resumed value, which
        // throwOnFailure accepts.
        return new JoinChallengeAnalyticsAction(this.presenter, completion).invokeSuspend(Unit.INSTANCE);
    }
}
