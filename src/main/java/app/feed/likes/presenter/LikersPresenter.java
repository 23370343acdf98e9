/*
 * Drives one feed row: bind stores the view and stream item, shows the posted time and starts
 * loadLikers. loadLikers fetches the likers, sorts and formats them off the main thread and hands
 * the sentence to the view. Only bind sets the view and stream item, and each method that reads
 * them throws UninitializedPropertyAccessException if bind has not run. Each load adds its
 * subscription to one shared CompositeSubscription.
 */
package app.feed.likes.presenter;

import android.text.format.DateUtils;

import app.deeplink.Navigator;
import app.core.view.ViewUtils;
import app.feed.likes.interactor.LikeInteractor;
import app.feed.likes.interactor.LikersTextFormatter;
import app.social.stream.ActivityFeedItem;
import app.stream.item.StreamItem;
import rx.Single;
import rx.internal.util.ScalarSynchronousSingle;
import java.util.ArrayList;
import java.util.List;
import kotlin.Unit;
import kotlin.jvm.internal.Intrinsics;
import rx.schedulers.Schedulers;

public final class LikersPresenter {
    public LikersTextFormatter textFormatter;

    public LikeInteractor likeInteractor;

    public Navigator navigator;

    public final rx.subscriptions.CompositeSubscription subscriptions = new rx.subscriptions.CompositeSubscription();
    public StreamItem streamItem;
    public StreamItemView view;

    /**
     * Static accessor the handler classes in this package use to reach the view; it throws instead
     * of returning null before bind.
     */
    public static final StreamItemView getView(LikersPresenter presenter) {
        StreamItemView view = presenter.view;
        if (view == null) {
            Intrinsics.throwUninitializedPropertyAccessException("view");
            throw null;
        }
        return view;
    }

    /**
     * Attaches the row and its post, shows when it was posted (relative to now, from the post time
     * in seconds that RentaTorMapper keeps in the activityType slot) and loads the likers.
     */
    public void bind(StreamItemView view, StreamItem streamItem) {
        this.view = view;
        this.streamItem = streamItem;
        // Seconds are multiplied by 1000 to get milliseconds, and a minResolution of 0 lets spans
        // under a minute be shown in seconds.
        CharSequence postedTime = DateUtils.getRelativeTimeSpanString(
                streamItem.rentaTor.getActivityType() * 1000L, System.currentTimeMillis(), 0L, DateUtils.FORMAT_ABBREV_ALL);
        view.setPostedTime(postedTime.toString());
        loadLikers();
    }

    public void openStreamProfile() {
        Navigator navigator = this.navigator;
        if (navigator == null) {
            Intrinsics.throwUninitializedPropertyAccessException("navigator");
            throw null;
        }
        StreamItem streamItem = this.streamItem;
        if (streamItem == null) {
            Intrinsics.throwUninitializedPropertyAccessException("streamItem");
            throw null;
        }
        navigator.openUserProfile(streamItem.rentaTor.getUserId());
    }

    public void loadLikers() {
        StreamItem streamItem = this.streamItem;
        if (streamItem == null) {
            Intrinsics.throwUninitializedPropertyAccessException("streamItem");
            throw null;
        }
        // Likers load only when the item allows it, has at least one like and its view type is not
        // 2147483642; otherwise the likers button is hidden.
        if (streamItem.showLikers && streamItem.rentaTor.getLikeCount() > 0 && streamItem.getItemViewType() != 2147483642) {
            LikersTextFormatter textFormatter = this.textFormatter;
            if (textFormatter == null) {
                Intrinsics.throwUninitializedPropertyAccessException("likersInteractor");
                throw null;
            }
            ActivityFeedItem rentaTor = streamItem.rentaTor;
            int groupId = rentaTor.getGroupId();
            // Sticky items read from the message repository and others from the update feed
            // repository, both called with the group id, 1 and 200; the number shown in the text
            // comes from the list size, not from likeCount.
            Single likers = rentaTor.isSticky()
                    ? textFormatter.likesRepository.fetchMessagesPage(groupId, 1, 200).toSingle()
                    : textFormatter.likersRepository.getLikes(groupId, 1, 200);
            ArrayList fallback = new ArrayList<>();
            // A failed fetch becomes an empty list. The formatter then returns the empty string
            // and the view shows the likers button with no text, so the error never reaches the
            // subscriber.
            Single likersText = likers.onErrorResumeNext(ScalarSynchronousSingle.create(fallback))
                    .map(textFormatter.new OwnUserFirstSorter())
                    .map(sorted -> textFormatter.formatLikersText((List) sorted))
                    .subscribeOn(Schedulers.io())
                    .observeOn(rx.android.schedulers.AndroidSchedulers.mainThread());
            // The result arrives on the main thread through LikersTextLoaded.
            subscriptions.add(ViewUtils.subscribe(likersText, new LikersTextLoaded()));
            return;
        }
        StreamItemView view = this.view;
        if (view == null) {
            Intrinsics.throwUninitializedPropertyAccessException("view");
            throw null;
        }
        view.hideLikersButton();
    }

    public interface StreamItemView {
        void setLikersText(String str);

        void setPostedTime(String str);

        void showLikersButton();

        void onItemChanged(StreamItem streamItem);

        void showLikeError();

        void showUnlikeError();

        void onLikeAdded(StreamItem streamItem);

        void onLikeRemoved(StreamItem streamItem);

        void onItemRebound(StreamItem streamItem);

        void hideLikersButton();
    }

    /**
     * Receives the formatted sentence on the main thread, shows the likers button and then sets
     * its text; the null check throws if the pipeline emits null.
     */
    public class LikersTextLoaded extends kotlin.jvm.internal.Lambda<Unit> implements kotlin.jvm.functions.Function1<String, Unit> {
        public LikersTextLoaded() {
            super(1);
        }

        @Override
        public Unit invoke(String text) {
            getView(LikersPresenter.this).showLikersButton();
            StreamItemView view = getView(LikersPresenter.this);
            Intrinsics.checkNotNullExpressionValue(text, "it");
            view.setLikersText(text);
            return Unit.INSTANCE;
        }
    }
}
