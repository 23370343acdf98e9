package achievements.presenter;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;

/**
 * Kotlin zero-argument function that starts loading achievements on the presenter's scope when
 * invoked.
 */
public final class LoadAchievementsAction extends Lambda<Unit> implements Function0<Unit> {
    public final AchievementsPresenter presenter;

    @Override
    public Unit invoke() {
        // Launches the load continuation in the presenter's scope; the 3 is a flag value passed to
        // that launcher.
        o1.a.a.a.v0.m.j1.a.O0(presenter.getScope(),
                null, null,
                (scope, continuation) -> new AchievementLoadDataContinuation(presenter).loadData(continuation),
                3, null);
        return Unit.INSTANCE;
    }

    public LoadAchievementsAction(AchievementsPresenter presenter) {
        // Arity 0 matches Function0.
        super(0);
        this.presenter = presenter;
    }
}
