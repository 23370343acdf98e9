/*
 * Holds the screen's integer state as a lazily created singleton, together with every state it has
 * left, in order. setState appends the outgoing state to the history before overwriting it. As a
 * result, getPreviousState returns whatever was current just before the latest setState. Each
 * change is published on the app's Rx bus as a StateEvent.
 */
package app.club.finder.action;

import java.util.ArrayList;
import java.util.List;

import app.common.rx.RxBusUtils;

public class PrideRelState {
    public static PrideRelState instance;
    public PrideRelBus stateChanges = new PrideRelBus();
    public int state = 0;
    /**
     * Grows by one entry on each setState, and no shown code removes entries.
     */
    public List<Integer> stateHistory = new ArrayList();

    public class StateEvent {
        public int state;

        public StateEvent(int state) {
            this.state = state;
        }
    }

    public static PrideRelState getInstance() {
        if (instance == null) {
            instance = new PrideRelState();
        }
        return instance;
    }

    /**
     * Returns 0 before any setState call, which is the same value as the initial state.
     */
    public int getPreviousState() {
        if (this.stateHistory.size() > 0) {
            return this.stateHistory.get(this.stateHistory.size() - 1).intValue();
        }
        return 0;
    }

    /** Records the current state in the history, switches to the new one and broadcasts it. */
    public void setState(int newState) {
        this.stateHistory.add(Integer.valueOf(this.state));
        this.state = newState;
        PrideRelBus stateChanges = this.stateChanges;
        StateEvent event = new StateEvent(newState);
        if (stateChanges == null) {
            throw null;
        }
        RxBusUtils.publish(PrideRelBus.sOnClubsLoaded, event);
    }
}
