package app.cache.user;

import app.base2.BaseApplication;

import rx.Observable;
import rx.Subscriber;

/**
 * Emits the current profile once per subscription, or null when no usable user id is stored.
 */
public class ClubSubscriber implements Observable.OnSubscribe {

    public final UserStore owner;

    public ClubSubscriber(UserStore owner) {
        this.owner = owner;
    }

    @Override
    public void call(Object o) {
        Subscriber subscriber = (Subscriber) o;
        int currentUserId = BaseApplication.appPrefs.getUserId();

        // Ids of 1 and below emit null, so subscribers must handle a null profile.
        if (currentUserId > 1) {
            subscriber.onNext(owner.profileStore.loadCurrentProfile());
        }
        else {
            subscriber.onNext(null);
        }
    }
}
