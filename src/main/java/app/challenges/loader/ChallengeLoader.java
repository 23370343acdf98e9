/*
 * When a sync finishes, launches a coroutine in the presenter's scope that runs an UpdateDataBlock
 * for that presenter. launch returns at once, so the sync callback does not wait for the data
 * update.
 */
package app.challenges.loader;

import app.sync4.SyncStateAction;
import kotlin.coroutines.EmptyCoroutineContext;
import kotlinx.coroutines.BuildersKt;
import kotlinx.coroutines.CoroutineStart;

public final class ChallengeLoader extends SyncStateAction {
    public final BodyCompositionCardPresenter presenter;

    public ChallengeLoader(BodyCompositionCardPresenter bodyCompositionCardPresenter) {
        this.presenter = bodyCompositionCardPresenter;
    }

    @Override // app.sync4.SyncStateAction
    public void onSyncFinished() {
        BodyCompositionCardPresenter bodyCompositionCardPresenter = this.presenter;
        // EmptyCoroutineContext adds nothing to the scope's own context. CoroutineStart.DEFAULT
        // schedules the block immediately, and it is cancelled with the presenter's scope.
        BuildersKt.launch(bodyCompositionCardPresenter.getScope(), EmptyCoroutineContext.INSTANCE, CoroutineStart.DEFAULT, (scope, continuation) -> new UpdateDataBlock(bodyCompositionCardPresenter).run(continuation));
    }
}
