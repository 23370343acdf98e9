package app.cache.user.sync;

import d3.t.Action1;

public class ProfileSyncSuccessHandler implements Action1 {
    public ProfileSyncSuccessHandler(UserProfileSyncer userProfileSyncer) {
    }

    @Override
    public void call(Object o) {
        Integer result = (Integer) o;
    }
}
