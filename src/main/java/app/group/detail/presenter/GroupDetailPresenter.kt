/*
 * Runs a group detail screen. It loads the group's first member page and its details and messages,
 * then shows them through View2 as one list built from ordered sections. reloadDataFromRemote
 * fetches members and then the group, and hands the group to onDataLoaded. That path calls
 * bindGroup, which fills the header and toggles actions, and then fills the messages section. Join
 * and leave go through sendJoinChangeRequest, which reloads everything on success. The view field
 * must be set before any method runs, and groupData, members and sections are shared by all paths.
 */
package app.group.detail.presenter

import app.abuse.BlockedUserStore
import app.analytics.AnalyticsParameter
import app.analytics.AnalyticsScreen
import app.analytics.AnalyticsTracker
import app.analytics.EventParameters
import app.common.util.logException
import app.base3.LifecycleScopeActivity
import app.deeplink.Navigator as ActivityNavigator
import app.feed.video.SocialPostPreview
import app.group.cache.GroupModel
import app.group.detail.model.GroupDetailInteractor
import app.group.detail.model.GroupMembersItem
import app.group.detail.model.retrieveRemote
import g.a.d.d.c.groupmember.api.getGroupMembers
import group.detail.signals.GroupSignalHolder
import app.network.NetworkDetector
import app.stream.item.NoContentItem
import app.stream.item.StreamItem
import app.sync4.SyncBus
import app.userprofile.UserProfileManager
import velrato.android.common.domain.api.groupmember.jsonmodel.GroupMemberJsonModel
import app.core.list.ListItem
import velrato.android.virtuagym.pro.pft.R
import java.util.concurrent.CancellationException
import javax.inject.Inject
import kotlinx.coroutines.launch
import retrofit2.Response

class GroupDetailPresenter : LifecycleScopeActivity() {

    /**
     * Each key names one list section, but the order on screen comes from insertion order in
     * sections, not from enum order.
     */
    enum class Section(val key: String) {
        HEADER("header"),
        MESSAGES("messages")
    }

    /**
     * Must be assigned before any method runs, because nearly every path calls into it.
     */
    lateinit var view: View2

    @Inject
    lateinit var schedulers: SyncBus

    @Inject
    lateinit var groupRepository: GroupSignalHolder
    @Inject
    lateinit var analyticsInteractor: AnalyticsTracker
    @Inject
    lateinit var userDetails: UserProfileManager
    @Inject
    lateinit var networkDetector: NetworkDetector

    @Inject
    lateinit var groupInteractor: ActivityNavigator
    @Inject
    lateinit var retrieveInteractor: GroupDetailInteractor
    @Inject
    lateinit var scope2: BlockedUserStore

    /**
     * Stays null until bindGroup runs, and trackScreenView, updateActionButtons and onLoadNextPage
     * do nothing while it is null.
     */
    var groupData: GroupModel? = null
    private var hasLoaded = false
    /**
     * A LinkedHashMap keeps a key's first insertion position when its value is replaced. bindGroup
     * inserts HEADER before MESSAGES is ever set, so the header always renders first.
     */
    private val sections = linkedMapOf<Section, List<ListItem>>()
    private var members: List<GroupMemberJsonModel> = mutableListOf()

    private val disposables = rx.subscriptions.CompositeSubscription()
    /**
     * Holds the last flattened list that publishItems sent to the view.
     */
    var items: List<ListItem> = mutableListOf()

    /**
     * On the first load groupData is null, so the header waits for bindGroup. On a reload after
     * join or leave, the header is refreshed at once with the new members.
     */
    fun reloadDataFromRemote() {
        scope.launch {
            try {
                val membersCall = retrieveInteractor.apiClient.groupApi.value.getGroupMembers(
                    groupId = view.getGroupId(),
                    maxResults = 15,
                    page = 1
                )
                if (membersCall.isSuccessful) {
                    // If a successful response has a null body, this throws, and the catch below
                    // shows the network error.
                    members = membersCall.body()!!.result
                    groupData?.let {
                        showHeader(it)
                    }
                }
                val groupDetails = retrieveInteractor.retrieveRemote(view.getGroupId())

                onDataLoaded(groupDetails)
            } catch (e: Throwable) {
                // Cancellation of the scope is swallowed, so leaving the screen shows no error.
                if (e !is CancellationException) {
                    logException(e)
                    view.apply {
                        hideLoader()
                        showNetworkError()
                    }
                }
            }
        }
    }

    fun trackScreenView() {
        groupData?.let {
            // An empty group name is reported as "undefined".
            val contentName = if (it.name.isNotEmpty()) it.name else "undefined"
            val parameters = EventParameters().apply {
                put(AnalyticsParameter.CONTENT_NAME, contentName)
                put(AnalyticsParameter.CONTENT_ID, view.getGroupId().toString())
            }
            analyticsInteractor.trackScreenWithParameters(AnalyticsScreen.GROUP_DETAIL, parameters)
        }
    }

    private fun updateActionButtons() {
        groupData?.apply {
            // Branch order decides the outcome. A private, requestable non-member gets
            // showPrivateGroup, and any member gets the leave action whatever the flags say.
            when {
                isMember() -> view.showLeaveAction()
                isPrivate -> view.showPrivateGroup()
                isRequestable -> view.showRequestAccess()
                else -> view.showJoinAction()
            }
        }
    }

    private fun showHeader(group: GroupModel) {
        val header = mutableListOf<ListItem>()
        // For requestable groups, the current user is dropped from the preview and the members
        // field is overwritten. For example, [A, me, B] becomes [A, B].
        if (group.isRequestable) {
            members = members.filterNot {
                it.userId == userDetails.userId
            }
        }
        header += GroupMembersItem(
            group.nrMembers,
            group.isMember(),
            group.descr,
            members
        )
        sections[Section.HEADER] = header
        publishItems()
    }

    private fun publishItems() {
        // Concatenates the sections in map order. A one-item header plus three messages gives four
        // items.
        val list = sections.values.fold(mutableListOf<ListItem>()) { acc, set -> acc += set; acc }
        items = list
        view.showItems(list)
    }

    fun leaveGroup() {
        sendJoinChangeRequest(
                { groupId -> retrieveInteractor.joinGroup(groupId, false) },
                { }
        )
    }

    // Sends the membership change for the shown group and reloads the screen when it succeeds.
    private inline fun sendJoinChangeRequest(
            noinline request: suspend (Long) -> Response<Void>,
            noinline onSuccess: suspend () -> Unit
    ) {
        scope.launch {
            try {
                // The view's Int id is widened to Long for the request.
                val response = request(view.getGroupId().toLong())
                if (response.isSuccessful) {
                    onSuccess()
                    // onSuccess runs before the reload, so the view shows member actions while
                    // data is refetched.
                    reloadDataFromRemote()
                } else {
                    // On a non-success response, groupData is unchanged, so the buttons are reset
                    // to the last known membership and the server message is shown.
                    onLoadError(response.message())
                }
            } catch (e: Throwable) {
                if (e !is CancellationException) {
                    logException(e)
                    // An empty message makes onLoadError skip the error text and only reset the
                    // buttons and the loader.
                    onLoadError("")
                }
            }
        }
    }

    private fun onLoadError(message: String) {
        // Undoes the leave action that joinGroup shows before the request finishes.
        updateActionButtons()
        view.hideLoader()
        if (message.isNotEmpty()) {
            view.showError(message)
        }
    }

    private fun onDataLoaded(data: GroupDetailInteractor.GroupMessages) {
        val group = data.group
        // A null group skips all binding, but the screen is still marked loaded and content is
        // shown.
        group?.let {
            bindGroup(group)
            val messages = data.messages
            if (messages.isNotEmpty()) {
                appendMessages(group, 1, messages)
            } else if (group.isMember() || !group.isPrivate) {
                sections[Section.MESSAGES] = listOf(NoContentItem(R.string.social_group_messages_no_content, R.drawable.ic_empty_community))
                publishItems()
                view.hideLoader()
            } else {
                sections[Section.MESSAGES] = listOf(NoContentItem(R.string.social_group_messages_private_content, R.drawable.ic_private_profile))
                publishItems()
                view.hideLoader()
            }
            // Runs in its own coroutine so saving the group does not hold up the UI.
            scope.launch { retrieveInteractor.persistGroups(listOf(group)) }
        }
        hasLoaded = true
        view.showContent()
    }

    fun bindGroup(group: GroupModel) {
        groupData = group

        if (group.isMember()) {
            view.showMemberActions()
        } else {
            view.showNotMemberActions()
        }

        // hideRequestAccess runs first, and updateActionButtons below may show the request action
        // again for requestable non-members.
        if (group.isAdmin && group.isMember()) {
            view.showAdminActions()
        } else {
            view.hideRequestAccess()
        }

        updateActionButtons()

        group.descr.apply {
            when {
                // A null or empty description shows the empty state, and any other value is cast
                // to String.
                isNullOrEmpty() -> view.showNoDescription()
                else -> view.showDescription(this as String)
            }
        }

        view.setTitle(group.name)
        showHeader(group)
    }

    private fun appendMessages(group: GroupModel, page: Int, messages: List<SocialPostPreview>) {
        val existing = sections[Section.MESSAGES] as MutableList<ListItem>?
        val data = when {
            // Page 1 or lower clears the view and starts a fresh list. Later pages append, so ten
            // existing posts plus five new ones make fifteen.
            page <= 1 -> {
                view.clearMessages()
                mutableListOf<ListItem>()
            }
            else -> existing ?: mutableListOf()
        }

        messages.forEach {
            // Each post is wrapped with the group's allowedToPost flag.
            data += StreamItem(it.toRentaTor(group.allowedToPost))
        }

        sections[Section.MESSAGES] = data

        publishItems()
        view.hideLoader()
    }

    fun joinGroup() {
        // Prevent joining if the device is offline.
        when {
            // When offline, it shows the network error and sends no request.
            networkDetector.isConnected -> {
                view.showLoader()
                // Shows the leave action before the request finishes; onLoadError puts the buttons
                // back if the request fails.
                view.showLeaveAction()

                sendJoinChangeRequest(
                        { groupId -> retrieveInteractor.joinGroup(groupId, true) },
                        { view.showMemberActions() }
                )
            }
            else ->
                view.showNetworkError()
        }
    }

    fun onLoadNextPage(page: Int) {
        scope.launch {
            // The fetch happens even when groupData is null, but the result is only appended once
            // a group is bound.
            val messages = retrieveInteractor.retrieveMessages(groupData, page)
            groupData?.let { group ->
                appendMessages(group, page, messages)
            }
        }
    }

    /**
     * Everything the presenter can show or read on the screen, including the group id used by
     * every request.
     */
    interface View2 {
        fun showContent()
        fun showLoader()
        fun hideLoader()
        fun setTitle(title: String)
        fun showDescription(description: String)
        fun showNoDescription()
        fun showLeaveAction()
        fun showJoinAction()
        fun showRequestAccess()
        fun hideRequestAccess()
        fun showAdminActions()
        fun showNetworkError()
        fun clearMessages()
        fun showError(error: String)
        fun showItems(items: MutableList<ListItem>)
        fun getGroupId(): Int
        fun showEmptyState()
        fun showItemCount(size: Int)
        fun showPrivateGroup()
        fun showProgress()
        fun showNotMemberActions()
        fun showMemberActions()
    }
}
