/*
 * Success callback for UserProfileSyncer's syncProfile subscription; it only casts the value to
 * Integer.
 */
package app.cache.user.sync;

import rx.functions.Action1;

public class ClubSyncSuccessHandler implements Action1 {
    public ClubSyncSuccessHandler(UserProfileSyncer syncer) {}

    @Override
    public void call(Object o) {
        Integer result = (Integer) o;
    }
}
