/*
 * Success callback for UserProfileSyncer's syncUser subscription; it casts the emitted value to
 * Integer and does nothing else.
 */
package app.cache.user.sync;

import rx.functions.Action1;

public class ProfileSyncSuccessHandler implements Action1 {
    public ProfileSyncSuccessHandler(UserProfileSyncer userProfileSyncer) {
    }

    @Override
    public void call(Object o) {
        Integer result = (Integer) o;
    }
}
