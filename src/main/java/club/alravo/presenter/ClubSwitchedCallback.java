/*
 * Success handler for a club switch, run with the switched club. It schedules a club sync through
 * the presenter's scheduler and then opens the home screen, without reading the club value itself.
 */
package club.alravo.presenter;

import app.club.mapper.Club;
import app.sync.worker.SyncTaskScheduler;
import app.sync.flow.FitnessSyncType;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

public final class ClubSwitchedCallback implements Function1<Club, Unit> {

    public final ClubSwitcherPresenter presenter;

    @Override
    public Unit invoke(Club club) {
        // Sync the data of the newly selected club, then leave the switcher.
        presenter.syncWorkerManager.enqueueSyncTask(FitnessSyncType.CLUB_SYNC.getType());
        presenter.navigator.openHome();
        return Unit.INSTANCE;
    }

    public ClubSwitchedCallback(ClubSwitcherPresenter presenter) {
        this.presenter = presenter;
    }
}
