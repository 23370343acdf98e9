package app.challenges.loader;

import app.sync4.SyncStateAction;

/**
 * Runs the body-composition presenter's sync-finished coroutine once a sync completes, on the
 * presenter's own scope.
 */
public final class ChallengeLoader extends SyncStateAction {
    public final BodyCompositionCardPresenter presenter;

    public ChallengeLoader(BodyCompositionCardPresenter bodyCompositionCardPresenter) {
        this.presenter = bodyCompositionCardPresenter;
    }

    @Override // app.sync4.SyncStateAction
    public void onSyncFinished() {
        BodyCompositionCardPresenter bodyCompositionCardPresenter = this.presenter;
        // The trailing 3 and null are the default-argument mask for the launch helper; the two
        // nulls before the coroutine take their defaults.
        o1.a.a.a.v0.m.j1.a.O0(bodyCompositionCardPresenter.getScope(), null, null, (scope, continuation) -> new UpdateDataBlock(bodyCompositionCardPresenter).run(continuation), 3, null);
    }
}
