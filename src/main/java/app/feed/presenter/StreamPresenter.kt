/*
 * Drives a stream item's screen. It asks `FeedLoader` for items on an IO thread and hands each
 * result to `RetrieveResultAction` on the main thread, where the items are stored and shown.
 * `ErrorAction` logs failures, and `ApiResponseAction` reloads the list after a successful
 * request. Loads start on `onResume` and are unsubscribed on `onPause`. `view` must be assigned
 * before any of these run.
 */
package app.feed.presenter

import android.os.Handler
import app.abuse.BlockedUserStore
import app.analytics.AnalyticsTracker
import app.account.data.CursorUtils
import app.api.response.ResponseData
import app.base3.LifecycleScopeActivity
import app.core.list.ListItem
import app.feed.FeedConstants
import app.feed.load.AttachmentHolder
import app.feed.load.FeedLoader
import app.feed.load.ItemStateHolder
import app.feed.load.SendCommentInteractor
import app.feed.load.CommentLikeInteractor
import app.deeplink.Navigator as ActivityNavigator
import app.rx.ErrorLogger
import app.stream.item.StreamItem
import rx.android.schedulers.AndroidSchedulers
import rx.functions.Action1
import rx.schedulers.Schedulers
import rx.subscriptions.CompositeSubscription

class StreamPresenter : LifecycleScopeActivity() {

    @JvmField val subscriptions = CompositeSubscription()
    lateinit var retrieveInteractor: FeedLoader
    lateinit var streamInteractor: FeedConstants
    lateinit var scheduleInteractor: ActivityNavigator
    lateinit var rentaTorInteractor: ItemStateHolder
    lateinit var messageFetchInteractor: AttachmentHolder
    lateinit var clubRepository: AnalyticsTracker
    lateinit var blockUserInteractor: BlockedUserStore
    lateinit var sendCommentInteractor: SendCommentInteractor
    lateinit var commentLikeInteractor: CommentLikeInteractor
    /**
     * Only when true does a result trigger a check of the result's user against the blocked-user
     * store.
     */
    var isUserBlocked: Boolean = false
    /**
     * Replaced wholesale by each result, and empty until the first result arrives.
     */
    var items: List<ListItem> = ArrayList()

    interface StreamView {
        fun showItems(items: List<ListItem>)
        fun showError()
        fun showContent()
        fun getItemType(): StreamItem.ItemType?
        fun showLatestItem(streamItem: StreamItem?)
        fun hideProgressBar()
        fun getItemCount(): Int
        fun getCommentInputText(): String?
        fun showEmptyState()
        fun showEmpty()
        fun getSelectedItem(): StreamItem?
        fun hideLoadingState()
        fun showRetry()
        fun showRefreshed()
        fun showUpdatedItem()
        fun onActionSuccess()
    }

    lateinit var view: StreamView

    /**
     * Shows the last stored item, cast to `StreamItem`, which throws if that entry is another
     * `ListItem` type. With no items it passes null.
     */
    fun showLatestStreamItem() {
        if (items.isNotEmpty()) {
            view.showLatestItem(items.last() as StreamItem)
        } else {
            view.showLatestItem(null)
        }

    }

    /** Loads the item and its comments each time the screen comes to the front. */
    fun onResume() {
        loadStreamItems()
    }

    /** Drops the running loads and requests while the screen is in the background. */
    fun onPause() {
        subscriptions.clear()
    }

    fun loadStreamItems() {
        // A message is shown from the item the screen was opened with.
        retrieveInteractor.headerItem = view.getSelectedItem()
        // The loader receives the view's item type and current item count. `subscribeOn` puts the
        // work on the IO scheduler and `observeOn` delivers both actions on the main thread. Each
        // call adds one more subscription, so a reload during a running load leaves both active
        // until `onPause`.
        val subscription = retrieveInteractor.retrieve(view.getItemType(), view.getItemCount())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribeOn(Schedulers.io())
                .subscribe(RetrieveResultAction(), ErrorAction())
        subscriptions.add(subscription)

    }

    inner class RetrieveResultAction : Action1<FeedLoader.FeedResult> {
        override fun call(result: FeedLoader.FeedResult) {
            // Stored before branching, so `showLatestStreamItem` reads this result rather than the
            // previous one.
            items = result.items
            var isSubscribed: Boolean = false
            if (isUserBlocked) {
                if (blockUserInteractor.isBlocked(result.user.userId)) {
                    isSubscribed = true
                }
            }

            // The flag is true only when `isUserBlocked` is set and the store reports the result's
            // user id as blocked; the screen then shows just the latest item instead of the list.
            if (isSubscribed) {
                showLatestStreamItem()
            } else {
                view.showItems(result.items)

                // The result decides between the empty state and the content. Both paths then hide
                // the loading state.
                if (result.shouldShowEmptyState()) {
                    view.showEmptyState()
                } else {
                    view.showContent()
                }
                view.hideLoadingState()
            }

        }
    }

    inner class ApiResponseAction : Action1<ResponseData> {
        override fun call(apiResponse: ResponseData) {
            view.hideProgressBar()

            // A success triggers a reload, reports success to the view and shows the refreshed
            // state. The updated item is shown 500 ms later.
            if (apiResponse.isSuccess()) {
                loadStreamItems()
                view.onActionSuccess()
                view.showRefreshed()

                // The no-argument `Handler` binds to the current thread's Looper. The posted
                // callback is not part of `subscriptions`, so `onPause` does not cancel it.
                val handler = Handler()
                handler.postDelayed({
                    view.showUpdatedItem()
                }, 500)
            } else {
                view.showError()
            }
        }
    }

    /**
     * Logs the failure through `CursorUtils` and hides the loading state. Items and the view's
     * content are left as they were.
     */
    inner class ErrorAction : ErrorLogger() {
        override fun call(throwable: Throwable) {
            CursorUtils.logException(throwable)
            view.hideLoadingState()
        }

    }

}
