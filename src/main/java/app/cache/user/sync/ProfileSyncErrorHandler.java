/*
 * Logs the Throwable from UserProfileSyncer's syncUser subscription through CursorUtils; the
 * constructor argument is not kept.
 */
package app.cache.user.sync;

import app.account.data.CursorUtils;

import rx.functions.Action1;

public class ProfileSyncErrorHandler implements Action1 {
    public ProfileSyncErrorHandler(UserProfileSyncer syncer) {}

    @Override
    public void call(Object o) {
        CursorUtils.logException((Throwable) o);
    }
}
