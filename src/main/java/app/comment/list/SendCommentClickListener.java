/*
 * Sends the text typed in the comment input when the send control is clicked. Non-empty text makes
 * the view show its empty state. A comment request is then chosen by the item type the view
 * reports and sent with the view's item count and the text. The response goes to the presenter's
 * ApiResponseAction and failures go to an ErrorRecoveryHandler, with the subscription kept in the
 * presenter's subscriptions.
 */
package app.comment.list;

import android.view.View;

import app.api.comment.CommentRequester;
import app.comment.request.MessageCommentRequest;
import app.comment.request.UpdateCommentRequest;
import app.feed.load.SendCommentInteractor;
import app.feed.presenter.ErrorRecoveryHandler;
import app.feed.presenter.StreamPresenter;
import app.stream.item.StreamItem;

import rx.Single;
import rx.Subscription;
import rx.internal.util.ScalarSynchronousSingle;

import velrato.android.virtuagym.presentation.screen.streamitem.detail.view.StreamItemDetailActivity;

import o1.v.c.Intrinsics;

import rx.schedulers.Schedulers;

public final class SendCommentClickListener implements View.OnClickListener {
    public final StreamItemDetailActivity activity;

    public SendCommentClickListener(StreamItemDetailActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void onClick(View view) {
        StreamPresenter presenter = activity.getPresenter();
        StreamPresenter.StreamView presenterView = presenter.view;
        if (presenterView == null) {
            Intrinsics.m("view");
            throw null;
        }
        String title = presenterView.getCommentInputText();
        // Empty input does nothing, with no request made and the view left unchanged; text made
        // only of spaces still passes this check.
        if (title.length() > 0) {
            presenterView = presenter.view;
            if (presenterView == null) {
                Intrinsics.m("view");
                throw null;
            }
            // showEmpty runs before the request is chosen, so it is called even for an item type
            // that sends nothing.
            presenterView.showEmpty();
            ErrorRecoveryHandler errorHandler = new ErrorRecoveryHandler<>(presenter);
            SendCommentInteractor sendCommentInteractor = presenter.sendCommentInteractor;
            if (sendCommentInteractor == null) {
                Intrinsics.m("sendCommentInteractor");
                throw null;
            }
            presenterView = presenter.view;
            if (presenterView == null) {
                Intrinsics.m("view");
                throw null;
            }
            StreamItem.ItemType itemType = presenterView.getItemType();
            presenterView = presenter.view;
            if (presenterView == null) {
                Intrinsics.m("view");
                throw null;
            }
            int itemCount = presenterView.getItemCount();
            // Emits null when the item type takes no comments
            Single request = ScalarSynchronousSingle.create((Object) null);
            // Only MESSAGE and SOCIAL_UPDATE items send a request; any other type keeps the
            // null-emitting single, and that null still reaches ApiResponseAction.
            if (itemType == StreamItem.ItemType.MESSAGE) {
                CommentRequester commentRequester = sendCommentInteractor.commentRequester;
                request = commentRequester.apiService.execute(new MessageCommentRequest(itemCount, title));
            } else if (itemType == StreamItem.ItemType.SOCIAL_UPDATE) {
                CommentRequester commentRequester = sendCommentInteractor.commentRequester;
                request = commentRequester.apiService.execute(new UpdateCommentRequest(itemCount, title));
            }
            // The request runs on the io scheduler and its result is delivered on the scheduler
            // from AndroidSchedulers.mainThread().
            Subscription subscription = request
                    .subscribeOn(Schedulers.io())
                    .observeOn(rx.android.schedulers.AndroidSchedulers.mainThread())
                    .subscribe(presenter.new ApiResponseAction(), errorHandler);
            // Adding the subscription to the presenter's collection ties the request to the
            // presenter rather than to this listener.
            presenter.subscriptions.add(subscription);
        }
    }
}
