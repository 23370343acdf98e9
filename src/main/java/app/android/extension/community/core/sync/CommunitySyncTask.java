package app.android.extension.community.core.sync;

import app.sync.permission.SyncPermissionInteractor;

import rx.Single;

/**
 * Community step of the sync: while the user's club has the community turned off, the stored
 * groups and posts are removed so none of it stays visible.
 */
public class CommunitySyncTask {
    public SyncPermissionInteractor syncPermissionInteractor;
    public CommunityDataCleaner dataCleaner;

    /** The number of rows removed (0 when the community is enabled). */
    public Single<Integer> sync() {
        if (syncPermissionInteractor.clubFeatures.isCommunityEnabled()) {
            return Single.just(0);
        }
        return dataCleaner.clean();
    }
}
