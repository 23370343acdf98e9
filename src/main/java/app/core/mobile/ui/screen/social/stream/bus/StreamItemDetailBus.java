package app.core.mobile.ui.screen.social.stream.bus;

import rx.subjects.PublishSubject;

/**
 * Taps in the stream item detail's comment rows: the comment author's user id when the avatar or
 * the name is tapped (unnamed.StreamItemClickListener posts them; the detail screen opens the
 * profile).
 */
public final class StreamItemDetailBus {

    public static final ItemClicks itemClicks = new ItemClicks();

    public static final class ItemClicks {
        public final PublishSubject<Integer> userIds = PublishSubject.create();

        public void post(int userId) {
            userIds.onNext(userId);
        }
    }
}
