package app.android.coach.member.sync.task.permission;

import app.sync.permission.SyncPermissionInteractor;

/**
 * Sync step that checks the optional syncs' permission through the graph's
 * SyncPermissionInteractor (AppComponentImpl.createSyncPermissionCheckTask, which nothing calls yet).
 */
public class SyncPermissionCheckTask {

    public SyncPermissionInteractor syncPermissionInteractor;
}
