/*
 * Picks one of two sync steps by a fixed step number and ignores the input value. Step 0 runs the
 * coordinator's club sync and step 1 runs its coach clients sync.
 */
package app.coach.sync;

import rx.Single;
import rx.functions.Func1;

public final class SyncStepFunc<T, R> implements Func1 {
    @Override
    public final Object call(Object value) {
        Single result;
        switch (step) {
            case 0:
                result = ((ClubSwitchCoordinator)coordinator).clubSyncTask.runSync();
                break;
            case 1:
                result = ((ClubSwitchCoordinator)coordinator).elriTecSyncTask.syncCoachClients();
                break;
            // Any other step number throws a NullPointerException through throw null.
            default:
                throw null;
        }

        return result;
    }

    public SyncStepFunc(int step, Object coordinator) {
        this.step = step;
        this.coordinator = coordinator;
    }

    public final int step;
    public final Object coordinator;
}
