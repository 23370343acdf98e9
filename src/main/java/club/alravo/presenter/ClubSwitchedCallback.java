package club.alravo.presenter;

import app.club.mapper.Club;
import app.sync.worker.SyncTaskScheduler;
import app.sync.flow.SyncType;

import o1.Unit;
import o1.v.b.Function1;

public final class ClubSwitchedCallback implements Function1<Club, Unit> {

    public final ClubSwitcherPresenter presenter;

    @Override
    public Unit invoke(Club club) {
        // Sync the data of the newly selected club, then leave the switcher.
        SyncTaskScheduler.schedule(presenter.syncWorkerManager, SyncType.CLUB_SYNC.getType(), null, 2);
        // Home opens only after the switch request succeeds, since this runs as its callback.
        presenter.navigator.openHome();
        return Unit.INSTANCE;
    }

    public ClubSwitchedCallback(ClubSwitcherPresenter presenter) {
        this.presenter = presenter;
    }
}
