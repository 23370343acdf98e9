package app.core.view;

import app.sync.permission.SyncPermissionInteractor;
import app.sync.task2.SyncTask;

/**
 * Holds what the syvevio sync needs.
 */
public final class SyvevioSyncData extends SyncTask {

    public DownloadSyveVioDefinitions repository;
    public SyncPermissionInteractor syncPermissionInteractor;
}
