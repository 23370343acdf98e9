/*
 * Takes the count carried by an activity browser result and shows it as the client count on the
 * library view. It leaves the presenter's clientCount untouched, since only loadClientCount writes
 * that field.
 */
package app.coach.library.home;

import app.activity.history.result.ActivityBrowserResultHandler;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Lambda;

public final class ClientCountLimitListener extends Lambda<Unit> implements Function1<ActivityBrowserResultHandler.Result, Unit> {
    public final CoachLibraryPresenter presenter;

    @Override
    public Unit invoke(ActivityBrowserResultHandler.Result result) {
        presenter.view.showClientCount(result.getCount());
        return Unit.INSTANCE;
    }

    public ClientCountLimitListener(CoachLibraryPresenter presenter) {
        super(1);
        this.presenter = presenter;
    }
}
