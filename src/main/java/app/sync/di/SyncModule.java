package app.sync.di;

import app.sleep.service.SyncDependency;

/**
 * Module handing on the sync dependency that ComponentFactory.provideDependency asks for.
 */
public class SyncModule {
    public SyncDependency provideDependency() {
        return new SyncDependency();
    }
}
