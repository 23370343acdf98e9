/*
 * Logs the Throwable from UserProfileSyncer's syncProfile subscription through CursorUtils; the
 * constructor argument is not kept.
 */
package app.cache.user.sync;

import app.account.data.CursorUtils;

import rx.functions.Action1;

public class ClubSyncErrorHandler implements Action1 {
    public ClubSyncErrorHandler(UserProfileSyncer userProfileSyncer) {}

    @Override
    public void call(Object o) {
        CursorUtils.logException((Throwable) o);
    }
}
