/*
 * Loads the community groups screen content and pushes it to a CommunityGroupsView.
 * loadGroupsAndStream zips the joined-groups query with page 1 of the update feed and rebuilds
 * items as a groups header, a content-type row and the stream rows; handleStreamItems appends each
 * further page. refreshJoinedGroups swaps only the header's groups in place, and syncJoinedGroups
 * runs it after a background sync succeeds. All subscriptions go into one CompositeSubscription
 * that the owner clears. The view is lateinit, so it must be assigned before any of these methods
 * runs.
 */
package app.community.groups.stream

import app.sync.extensions.subscribeSyncTask
import app.analytics.AnalyticsScreen
import app.analytics.AnalyticsTracker
import app.base3.LifecycleScopeActivity
import app.community.groups.adapter.contenttype.ContentTypeItem
import app.community.groups.adapter.joined.GroupsListItem
import app.community.groups.adapter.joined.JoinedGroupsQuery
import app.community.groups.mapping.GroupsMapper
import app.core.list.ListItem
import app.core.view.ViewUtils
import app.deeplink.Navigator as ActivityNavigator
import app.rx.ErrorLogger
import app.stream.item.NoContentItem
import app.stream.item.StreamItem
import app.sync.flow.FitnessSyncType
import app.sync.worker.SyncTaskScheduler
import community.events.CommunityEvents
import rx.Single
import rx.functions.Action1
import rx.internal.util.ScalarSynchronousSingle
import velrato.android.common.domain.sync.worker.SyncWorker
import velrato.android.common.domain.update.feed.UpdateFeedRepository.ContentFilter
import velrato.android.common.domain.update.request.UserUpdatesRequest
import velrato.android.virtuagym.pro.pft.R
import rx.schedulers.Schedulers

class CommunityGroupsPresenter constructor() : LifecycleScopeActivity() {
    /**
     * Exposed as a plain field so the fragment can clear it in onPause.
     */
    @JvmField val subscriptions = rx.subscriptions.CompositeSubscription()

    lateinit var retrieveInteractor: GroupsMapper
    lateinit var bus: CommunityEvents
    lateinit var navigator: ActivityNavigator

    lateinit var groupCardItemRepository: JoinedGroupsQuery
    lateinit var syncWorkerManager: SyncTaskScheduler
    lateinit var analyticsInteractor: AnalyticsTracker

    /**
     * Rows in display order: replaced wholesale on a full load, appended to per page, and with
     * index 0 mutated by refreshJoinedGroups.
     */
    var items: MutableList<ListItem> = mutableListOf()
    @JvmField var contentType: ContentFilter = ContentFilter.ALL

    /**
     * Set true by the fragment after its first load; onViewResumed refreshes the joined groups
     * only once this is set.
     */
    var initialLoadDone = false

    lateinit var view: CommunityGroupsView

    interface CommunityGroupsView {
        fun showItems(items: List<ListItem>)
        fun showRefreshing()
        fun hideRefreshing()
        fun refreshItemAt(position: Int)
        fun showNoNetworkError()
        fun isScreenResumed(): Boolean
        fun resetPagination()
    }

    /**
     * For example, page 1 with no stream items gives three rows: groups header, content-type row
     * and a NoContentItem. An empty page 2 adds nothing, but showItems and hideRefreshing still
     * run.
     */
    fun handleStreamItems(page: Int, streamItems: List<StreamItem>) {
        if (page == 1 && streamItems.isEmpty()) {
            items.add(
                NoContentItem(
                    R.string.social_group_messages_no_content,
                    R.drawable.ic_empty_community
                )
            )
        } else {
            items.addAll(streamItems)
        }

        view.showItems(items)
        view.hideRefreshing();
    }

    fun fetchGroups(page: Int): Single<List<StreamItem>> {
        // Any error from the request resumes with this empty list, so a failed page arrives as a
        // page with no items instead of an error.
        val handlePaginationFinished = ScalarSynchronousSingle.create(ArrayList<StreamItem>())

        val userId = retrieveInteractor.userDetails.userId
        val clubId = retrieveInteractor.userDetails.clubId

        // Requests 30 items per page for the current user, club and contentType, mapped to
        // StreamItems.
        return ViewUtils.applySchedulers(
            retrieveInteractor.groupsQuery
                .executeRequest(
                    UserUpdatesRequest(userId, clubId, contentType, page, 30)
                )
                .map(retrieveInteractor.GroupItemsMapper())
                .observeOn(rx.android.schedulers.AndroidSchedulers.mainThread())
                .subscribeOn(Schedulers.io())
                .onErrorResumeNext(handlePaginationFinished)
        )
    }

    fun onViewResumed() {
        view.hideRefreshing()

        // Listens for stream-change events on the io scheduler; the subscription is added again on
        // every resume, after onPause has cleared the previous one.
        val streamChangedSubscription = bus.subscribeIo(CommunityEvents.streamChanged, StreamResultAction<Any>(this))
        subscriptions.add(streamChangedSubscription)
        trackScreenView()
        if (initialLoadDone) {
            refreshJoinedGroups();
        }
    }

    fun loadGroupsAndStream() {
        view.showRefreshing()
        // zip waits for both the joined groups and page 1 before rebuilding items, so the header
        // and the stream rows always appear together.
        val onLoadDataSubscription = Single.zip(
            ViewUtils.applySchedulers(groupCardItemRepository.loadGroupItems()),
            fetchGroups(1),
            { groupItems, streamItems ->
                items = mutableListOf(
                    GroupsListItem(groupItems),
                    ContentTypeItem(contentType)
                )

                view.resetPagination();

                handleStreamItems(1, streamItems)
            }
        ).subscribe(NoOpAction, Action1<Throwable> { _ ->
            view.showNoNetworkError();
        })

        subscriptions.add(onLoadDataSubscription)
    }

    fun refreshJoinedGroups() {
        val getGroupsSubscription = ViewUtils.applySchedulers(groupCardItemRepository.loadGroupItems())
            .subscribe({ groupListItems ->
                if (items.count() == 0) return@subscribe
                // Only the header's groups are replaced, so stream rows and scroll position stay
                // as they are.
                if (items.get(0) is GroupsListItem) {
                    (items.get(0) as GroupsListItem).groups = groupListItems
                    view.showItems(items)
                }
            }, ErrorLogger())

        subscriptions.add(getGroupsSubscription)
    }

    fun trackScreenView() {
        // Tracks only while the screen is marked entered, so resuming a hidden tab does not log a
        // view.
        if (view.isScreenResumed()) {
            analyticsInteractor.trackScreen(AnalyticsScreen.HOME_COMMUNITY)
        }
    }

    fun syncJoinedGroups() {
        syncWorkerManager.enqueueSyncTask(FitnessSyncType.JOINED_GROUPS_SYNC.type).subscribeSyncTask(
            {
                refreshJoinedGroups();
            },
            { syncFailure: SyncWorker.SyncFailure ->
                view.hideRefreshing();

                // Only a missing network shows the snackbar; other failures just stop the refresh
                // indicator.
                if (syncFailure.reason ===
                    SyncWorker.SyncFailure.SyncFailureReason.NO_NETWORK
                ) {
                    view.showNoNetworkError();
                }
            }
        );
    }

    /**
     * Consumes the Unit returned by the zip combiner, whose work happens inside the combiner
     * itself.
     */
    private object NoOpAction : Action1<Unit> {
        override fun call(t: Unit?) {
        }
    }
}
