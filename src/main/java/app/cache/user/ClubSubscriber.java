/*
 * Acts as the body of an rx Single. When the stored user id is above 1, it emits the current
 * profile loaded through the owner's profileStore; otherwise it emits null.
 */
package app.cache.user;

import app.base2.BaseApplication;

import rx.Single;
import rx.SingleSubscriber;

public class ClubSubscriber implements Single.OnSubscribe {

    public final UserStore owner;

    public ClubSubscriber(UserStore owner) {
        this.owner = owner;
    }

    @Override
    public void call(Object o) {
        SingleSubscriber subscriber = (SingleSubscriber) o;
        int currentUserId = BaseApplication.appPrefs.getUserId();

        // Ids of 1 or less, such as 0, emit null without touching the profile store.
        if (currentUserId > 1) {
            subscriber.onSuccess(owner.profileStore.loadCurrentProfile());
        }
        else {
            subscriber.onSuccess(null);
        }
    }
}
