package velrato.android.app.zallafen.model.tracker.jstyle.base.service;

import app.game.factory.ModeFactory;
import app.sleep.service.SyncController;

/**
 * Gives the sync controller of a tracker model (its factory's rules).
 */
public final class SyncControllerFactory {

    private SyncControllerFactory() {
    }

    public static SyncController create(ModeFactory factory) {
        return factory.createRules();
    }

    public static SyncController provideSyncController(ModeFactory factory) {
        return create(factory);
    }
}
