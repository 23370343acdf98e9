/*
 * Wraps loading achievements as a no-argument Kotlin function, so the same object can be called at
 * once or passed as a callback. Each invoke starts a new AchievementLoadDataContinuation that
 * loads data for the presenter.
 */
package achievements.presenter;

import kotlin.Unit;
import kotlin.coroutines.EmptyCoroutineContext;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;
import kotlinx.coroutines.BuildersKt;
import kotlinx.coroutines.CoroutineStart;

public final class LoadAchievementsAction extends Lambda<Unit> implements Function0<Unit> {
    public final AchievementsPresenter presenter;

    @Override
    public Unit invoke() {
        // Launches the load continuation in the presenter's scope, with the launcher's default
        // context and start mode.
        BuildersKt.launch(presenter.getScope(),
                EmptyCoroutineContext.INSTANCE, CoroutineStart.DEFAULT,
                (scope, continuation) -> new AchievementLoadDataContinuation(presenter).loadData(continuation));
        return Unit.INSTANCE;
    }

    public LoadAchievementsAction(AchievementsPresenter presenter) {
        // Arity 0 matches Function0, which takes no arguments.
        super(0);
        this.presenter = presenter;
    }
}
