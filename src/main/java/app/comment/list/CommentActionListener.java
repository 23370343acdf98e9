/*
 * Turns like and unlike taps on a comment into requests made through the detail activity's
 * presenter. Each handler builds a like request for the comment, with a true or false flag, and
 * runs it through the presenter's comment requester. It maps the response with a mapper holding
 * the comment item, applies the shared schedulers and adds the subscription to the presenter's
 * subscriptions. The two paths differ only in the request flag, the mapper, and the success action
 * and error handler they subscribe with.
 */
package app.comment.list;

import app.api.comment.CommentRequester;
import app.comment.request.LikeCommentRequest;
import app.core.view.ViewUtils;
import app.feed.load.CommentLikeInteractor;
import app.feed.load.CommentLikedMapper;
import app.feed.load.CommentUnlikedMapper;
import app.feed.load.FeedItem;
import app.feed.load.MapFunctionAdapter;
import app.feed.presenter.DiscardResponseSink;
import app.feed.presenter.ErrorHandler;
import app.feed.presenter.NoOpSuccessAction;
import app.feed.presenter.StreamPresenter;
import app.feed.presenter.ViewErrorHandler;

import rx.Single;
import rx.Subscription;

import velrato.android.virtuagym.presentation.screen.streamitem.detail.view.StreamItemDetailActivity;

import o1.v.c.Intrinsics;

/**
 * Passes on the Action events from the CommentViewHolder to the Presenter / Activity
 */
public final class CommentActionListener implements CommentDelegateManager.Listener {
    public final StreamItemDetailActivity activity;

    public CommentActionListener(StreamItemDetailActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onLikeComment(FeedItem commentItem) {
        Intrinsics.e(commentItem, "commentItem");
        StreamPresenter presenter = activity.getPresenter();
        CommentLikeInteractor commentLikeInteractor = presenter.commentLikeInteractor;
        // Both the interactor and its requester must already be set on the presenter; either one
        // missing stops the like before any request is built.
        if (commentLikeInteractor == null) {
            Intrinsics.m("commentLikeInteractor");
            throw null;
        }
        CommentRequester commentRequester = commentLikeInteractor.commentRequester;
        if (commentRequester == null) {
            Intrinsics.m("commentRequester");
            throw null;
        }
        // The request is keyed by the item's timestamp field, which this code uses as the
        // comment's remote id.
        long remoteId = commentItem.timestamp;
        LikeCommentRequest request = new LikeCommentRequest(remoteId, true);
        Single single = commentRequester.apiService.execute(request);
        CommentLikedMapper mapper = new CommentLikedMapper(commentItem);
        Single mapped = single.map(new MapFunctionAdapter<>(mapper));
        // Success is ignored through a no-op action; failures go to an ErrorHandler bound to the
        // presenter.
        Subscription subscription = ViewUtils.applySchedulers(mapped).subscribe(NoOpSuccessAction.INSTANCE, new ErrorHandler<>(presenter));
        // After this method returns, the presenter's collection holds the only reference to the
        // subscription kept by this code.
        presenter.subscriptions.add(subscription);
    }

    @Override
    public void onUnlikeComment(FeedItem commentItem) {
        Intrinsics.e(commentItem, "commentItem");
        StreamPresenter presenter = activity.getPresenter();
        CommentLikeInteractor commentLikeInteractor = presenter.commentLikeInteractor;
        if (commentLikeInteractor == null) {
            Intrinsics.m("commentLikeInteractor");
            throw null;
        }
        CommentRequester commentRequester = commentLikeInteractor.commentRequester;
        if (commentRequester == null) {
            Intrinsics.m("commentRequester");
            throw null;
        }
        long remoteId = commentItem.timestamp;
        LikeCommentRequest request = new LikeCommentRequest(remoteId, false);
        Single single = commentRequester.apiService.execute(request);
        CommentUnlikedMapper mapper = new CommentUnlikedMapper(commentItem);
        Single mapped = single.map(new MapFunctionAdapter<>(mapper));
        // Unlike the like path, the result goes to a discarding sink and failures to a
        // ViewErrorHandler.
        Subscription subscription = ViewUtils.applySchedulers(mapped).subscribe(DiscardResponseSink.INSTANCE, new ViewErrorHandler<>(presenter));
        presenter.subscriptions.add(subscription);
    }
}
