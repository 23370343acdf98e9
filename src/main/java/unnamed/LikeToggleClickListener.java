/*
 * Handles the like button and the item tap of a stream item. Mode 0 toggles the like
 * optimistically: it changes the item's liked flag and count at once, tells the view, then sends
 * an API request whose subscription is kept in the presenter's CompositeSubscription. Mode 1 opens
 * the stream item detail through the presenter's navigator. Every lazily set field it touches must
 * already be set, or the click throws an uninitialized-property exception: stream item, view,
 * interactor, API services and navigator.
 */
package unnamed;

import app.deeplink.Navigator;
import android.view.View;

import app.api.client.ApiService;
import app.api.response.ResponseData;
import app.social.stream.ActivityFeedItem;
import app.message.request.MessageLikeRequest;
import velrato.android.common.domain.update.request.UpdateLikeRequest;
import app.stream.item.StreamItem;
import app.feed.likes.interactor.DecrementLikeCount;
import app.feed.likes.interactor.IncrementLikeCount;
import app.feed.likes.interactor.LikeInteractor;
import app.feed.likes.presenter.LikeErrorHandler;
import app.feed.likes.presenter.LikersPresenter;
import app.feed.likes.presenter.LikersRefreshAction;
import app.feed.likes.presenter.UnlikeErrorHandler;
import app.feed.likes.view.StreamItemViewHolder;
import kotlin.jvm.internal.Intrinsics;

public final class LikeToggleClickListener implements View.OnClickListener {
    public final int mode;
    public final Object target;

    @Override
    public final void onClick(View view) {
        int i = this.mode;
        if (i == 0) {
            // The presenter is fetched from the view holder on each click, so the state read below
            // belongs to whatever item is bound at that moment.
            LikersPresenter presenter = ((StreamItemViewHolder) this.target).getPresenter();
            StreamItem streamItem = presenter.streamItem;
            if (streamItem != null) {
                // The feed item is changed in place. The same object is read again through
                // presenter.streamItem when the request is built, so both reads see the updated
                // flag.
                ActivityFeedItem activityFeedItem = streamItem.rentaTor;
                // The current flag decides the direction: true means this click is an unlike,
                // false means it is a like.
                if (activityFeedItem.getHasLiked()) {
                    activityFeedItem.setHasLiked(false);
                    // The like count drops by one on unlike and rises by one on
                    // like; the fallback passed below reverses that change.
                    activityFeedItem.setLikeCount(activityFeedItem.getLikeCount() - 1);
                    LikersPresenter.StreamItemView streamItemView = presenter.view;
                    if (streamItemView != null) {
                        // The view is updated before any request is made, so the screen shows the
                        // change even if the call later fails.
                        streamItemView.onLikeRemoved(streamItem);
                        // Unlike errors go to this handler and successful responses go to
                        // LikersRefreshAction, both built with the presenter.
                        UnlikeErrorHandler unlikeErrorHandler = new UnlikeErrorHandler<>(presenter);
                        // Adding the subscription to this composite means that unsubscribing the
                        // composite also cancels this request.
                        rx.subscriptions.CompositeSubscription subscriptions = presenter.subscriptions;
                        LikeInteractor likeInteractor = presenter.likeInteractor;
                        if (likeInteractor != null) {
                            StreamItem streamItem2 = presenter.streamItem;
                            if (streamItem2 != null) {
                                ActivityFeedItem activityFeedItem2 = streamItem2.rentaTor;
                                Intrinsics.checkNotNullParameter(activityFeedItem2, "rentaTor");
                                // The group id is the id used by both request kinds below.
                                int updateId = activityFeedItem2.getGroupId();
                                ApiService apiService = likeInteractor.likersRepository;
                                if (apiService != null) {
                                    // The update-like Single is always built first. For a sticky
                                    // item it is replaced by a message-like Single, and only the
                                    // replacement is subscribed.
                                    rx.Single<ResponseData> unlikeSingle = apiService.executeApiRequest(new UpdateLikeRequest(updateId, false));
                                    // Sticky items are unliked through the message request
                                    // instead.
                                    if (activityFeedItem2.isSticky()) {
                                        ApiService apiService2 = likeInteractor.likesRepository;
                                        if (apiService2 != null) {
                                            unlikeSingle = apiService2.executeApiRequest(new MessageLikeRequest(updateId, false));
                                            Intrinsics.checkNotNullExpressionValue(unlikeSingle, "executeApiRequest(Messag…estPut(messageId, false))");
                                        } else {
                                            Intrinsics.throwUninitializedPropertyAccessException("messageRequester");
                                            throw null;
                                        }
                                    }
                                    Intrinsics.checkNotNullExpressionValue(unlikeSingle, "unlikeSingle");
                                    // Nothing runs until subscribe is called here. Example: a
                                    // count of 5 already shows as 4 after the click, and
                                    // IncrementLikeCount for the same feed item goes to
                                    // observeWithFallback.
                                    subscriptions.add(likeInteractor.observeWithFallback(unlikeSingle, new IncrementLikeCount(activityFeedItem2)).subscribe(new LikersRefreshAction<>(presenter), unlikeErrorHandler));
                                } else {
                                    Intrinsics.throwUninitializedPropertyAccessException("rentaTorRequester");
                                    throw null;
                                }
                            } else {
                                Intrinsics.throwUninitializedPropertyAccessException("streamItem");
                                throw null;
                            }
                        } else {
                            Intrinsics.throwUninitializedPropertyAccessException("likeInteractor");
                            throw null;
                        }
                    } else {
                        Intrinsics.throwUninitializedPropertyAccessException("view");
                        throw null;
                    }
                } else {
                    // Like branch, which mirrors the unlike path: the flag becomes true and the
                    // count rises by one, e.g. 5 becomes 6.
                    activityFeedItem.setHasLiked(true);
                    activityFeedItem.setLikeCount(activityFeedItem.getLikeCount() + 1);
                    LikersPresenter.StreamItemView streamItemView2 = presenter.view;
                    if (streamItemView2 != null) {
                        streamItemView2.onLikeAdded(streamItem);
                        // Like failures go to LikeErrorHandler, not to the handler used for
                        // unlikes.
                        LikeErrorHandler likeErrorHandler = new LikeErrorHandler<>(presenter);
                        rx.subscriptions.CompositeSubscription subscriptions2 = presenter.subscriptions;
                        LikeInteractor likeInteractor2 = presenter.likeInteractor;
                        if (likeInteractor2 != null) {
                            StreamItem streamItem3 = presenter.streamItem;
                            if (streamItem3 != null) {
                                ActivityFeedItem activityFeedItem3 = streamItem3.rentaTor;
                                Intrinsics.checkNotNullParameter(activityFeedItem3, "rentaTor");
                                int updateId2 = activityFeedItem3.getGroupId();
                                ApiService apiService3 = likeInteractor2.likersRepository;
                                if (apiService3 != null) {
                                    rx.Single<ResponseData> likeSingle = apiService3.executeApiRequest(new UpdateLikeRequest(updateId2, true));
                                    // As with unlike, a sticky item swaps in the message-like
                                    // request, here with true.
                                    if (activityFeedItem3.isSticky()) {
                                        ApiService apiService4 = likeInteractor2.likesRepository;
                                        if (apiService4 != null) {
                                            likeSingle = apiService4.executeApiRequest(new MessageLikeRequest(updateId2, true));
                                            Intrinsics.checkNotNullExpressionValue(likeSingle, "executeApiRequest(Messag…uestPut(messageId, true))");
                                        } else {
                                            Intrinsics.throwUninitializedPropertyAccessException("messageRequester");
                                            throw null;
                                        }
                                    }
                                    Intrinsics.checkNotNullExpressionValue(likeSingle, "likeSingle");
                                    // DecrementLikeCount is the counterpart of the increment made
                                    // at the start of this branch.
                                    subscriptions2.add(likeInteractor2.observeWithFallback(likeSingle, new DecrementLikeCount(activityFeedItem3)).subscribe(new LikersRefreshAction<>(presenter), likeErrorHandler));
                                } else {
                                    Intrinsics.throwUninitializedPropertyAccessException("rentaTorRequester");
                                    throw null;
                                }
                            } else {
                                Intrinsics.throwUninitializedPropertyAccessException("streamItem");
                                throw null;
                            }
                        } else {
                            Intrinsics.throwUninitializedPropertyAccessException("likeInteractor");
                            throw null;
                        }
                    } else {
                        Intrinsics.throwUninitializedPropertyAccessException("view");
                        throw null;
                    }
                }
            } else {
                // Reached when the presenter has no stream item. Nothing has been changed at that
                // point.
                Intrinsics.throwUninitializedPropertyAccessException("streamItem");
                throw null;
            }
        } else if (i == 1) {
            // Mode 1 needs both the navigator and the stream item. The navigator is checked first.
            LikersPresenter presenter2 = ((StreamItemViewHolder) this.target).getPresenter();
            Navigator activityNavigator = presenter2.navigator;
            if (activityNavigator != null) {
                StreamItem streamItem4 = presenter2.streamItem;
                if (streamItem4 != null) {
                    activityNavigator.openStreamItemDetail(streamItem4);
                } else {
                    Intrinsics.throwUninitializedPropertyAccessException("streamItem");
                    throw null;
                }
            } else {
                Intrinsics.throwUninitializedPropertyAccessException("navigator");
                throw null;
            }
        } else {
            // Modes other than 0 and 1 throw NullPointerException.
            throw null;
        }
    }

    public LikeToggleClickListener(int i, Object obj) {
        this.mode = i;
        this.target = obj;
    }
}
