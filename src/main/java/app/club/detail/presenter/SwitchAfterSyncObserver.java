package app.club.detail.presenter;

import androidx.lifecycle.LiveData;
import androidx.lifecycle.Observer;
import androidx.work.WorkInfo;

import java.util.List;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

/**
 * Runs an action once the enqueued sync work has finished (ClubAddedAction: the switch to a newly
 * added club waits for the club sync, so it works with the synced club list), then stops observing.
 */
public final class SwitchAfterSyncObserver implements Observer<List<WorkInfo>> {
    private final LiveData<List<WorkInfo>> workInfos;
    private final Function0<Unit> action;

    public SwitchAfterSyncObserver(LiveData<List<WorkInfo>> workInfos, Function0<Unit> action) {
        this.workInfos = workInfos;
        this.action = action;
    }

    public void start() {
        workInfos.observeForever(this);
    }

    @Override
    public void onChanged(List<WorkInfo> infos) {
        if (infos == null || infos.isEmpty()) {
            return;
        }
        for (WorkInfo info : infos) {
            if (!info.getState().isFinished()) {
                return;
            }
        }
        workInfos.removeObserver(this);
        action.invoke();
    }
}
