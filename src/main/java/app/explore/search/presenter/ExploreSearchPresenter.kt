/*
 * Presenter for the explore search screen, built on a lifecycle-scoped activity whose scope runs
 * its coroutines. Each click or text-change event launches a small helper coroutine that receives
 * this presenter and reaches back into its injected interactors, navigator and view, which is why
 * those members are public. The go-to methods are suspend functions called from those helpers;
 * they check the item, and for recent entries reload it, before asking the navigator to open a
 * detail screen. The lastSearchQuery field is the state shared with the text-change helper.
 */
package app.explore.search.presenter

import activity.editable.FlowConfig
import app.activity.history.result.ActivityBrowserResultHandler
import app.activity.origin.ActivityEditor
import app.activity.store.ActivityDefinitionQuery
import app.analytics.AnalyticsTracker
import app.base3.LifecycleScopeActivity
import app.challenge.repository.ChallengeRepository
import app.core.view.await
import app.core.list.ListItem
import app.deeplink.Navigator as ActivityNavigator
import app.diary.item.DiaryModifiedActivitiesData
import app.explore.search.model.ExploreItem
import app.explore.search.model.ExploreSearchInteractor
import app.explore.search.model.ExploreSearchItem
import app.explore.search.model.RecentSearchInteractor
import app.plan.db.ElraLorQuery
import app.ui.becomepro.BecomeProHelper.BecomeProMessageType
import app.units.Timestamp
import app.userprofile.UserProfileManager
import javax.inject.Inject
import kotlinx.coroutines.launch

class ExploreSearchPresenter : LifecycleScopeActivity() {

    @Inject lateinit var searchInteractor: ExploreSearchInteractor

    @Inject lateinit var navigator: ActivityNavigator

    @Inject lateinit var userDetails: UserProfileManager

    @Inject lateinit var activityBrowserResultSimpleHelper: ActivityBrowserResultHandler

    @Inject lateinit var editableDataSaveInteractor: ActivityEditor

    @Inject lateinit var analyticsInteractor: AnalyticsTracker

    @Inject lateinit var recentSearchInteractor: RecentSearchInteractor

    @Inject lateinit var elraLorRepository: ElraLorQuery

    @Inject lateinit var challengeRequester: ChallengeRepository

    @Inject lateinit var activityDefinitionRepository: ActivityDefinitionQuery

    @Inject lateinit var view: View

    val pendingJobs = rx.subscriptions.CompositeSubscription()
    /**
     * Written first on every text change; the recent-search fallback reads it later, so an empty
     * state shows whichever query came last.
     */
    var lastSearchQuery: String? = null

    /**
     * Each UI event starts its own coroutine in scope and nothing cancels an earlier one, so
     * overlapping events can run at the same time.
     */
    fun onCleanRecentClicked() {
        scope.launch { CleanRecentSearchesCoroutine(this@ExploreSearchPresenter).invoke() }
    }

    fun onSearchResultItemClicked(result: ExploreItem) {
        scope.launch { SearchResultClickCoroutine(this@ExploreSearchPresenter, result).invoke() }
    }

    fun goToSearchResult(timestamp: Timestamp, amountOfActivities: Int) {
        val data = DiaryModifiedActivitiesData(timestamp, 7, amountOfActivities)
        navigate(data)
    }

    fun onSearchTextChanged(query: String?) {
        scope.launch { SearchTextChangedCoroutine(this@ExploreSearchPresenter, query).invoke() }
    }

    suspend fun goToActivityDetail(item: ExploreItem) {
        // Items without a tertiaryId are ignored. Recent entries are reloaded by definition id and
        // open only when found, addable and not read-only; other entries open directly.
        val definitionId = item.tertiaryId ?: return

        var canGoToActivity = true
        if (item.headerType == ExploreSearchItem.ItemType.RECENT) {
            val activityTypes = activityDefinitionRepository.selectById(definitionId).await()
            canGoToActivity = activityTypes != null && activityTypes.isAddable && !activityTypes.readOnly
        }
        if (canGoToActivity) {
            val flowConfig = FlowConfig(false, 0, true, true, false, true, false, Timestamp.now())
            navigator.openActivityDetail(definitionId, flowConfig)
        }
    }

    suspend fun goToChallengeDetail(item: ExploreItem) {
        val challengeId = item.tertiaryId ?: return
        try {
            // Looks up the challenge for the active user and club; any failure in loading or
            // opening lands in the catch below.
            val challenge =
                challengeRequester.getChallenge(challengeId, userDetails.getActiveUserId(), userDetails.clubId)
                    .await()
            navigator.openChallengeDetail(challenge)
        } catch (e: Throwable) {
            // the challenge is simply not opened when it can't be loaded
        }
    }

    /**
     * A null data opens the diary with a null timestamp too; the view is refreshed after each
     * navigation request.
     */
    fun navigate(data: DiaryModifiedActivitiesData?) {
        navigator.openDiary(data?.timestamp, data)
        view.refreshView()
    }

    suspend fun goToWorkoutDetail(item: ExploreItem) {
        // Flagged items need a pro user; anyone else sees the upgrade prompt and nothing opens.
        if (item.isFlagged) {
            if (userDetails.isProUser().not()) {
                view.showUpgradePrompt()
                return
            }
        }

        // Workouts are keyed by secondaryId, unlike activities and challenges, which use
        // tertiaryId; a recent entry whose workout is missing or deleted is not opened.
        val workoutId = item.secondaryId ?: return
        var canGoToDetail = true
        if (item.headerType == ExploreSearchItem.ItemType.RECENT) {
            val workout =
                elraLorRepository.getById(workoutId).await()
            canGoToDetail = workout != null && !workout.deleted
        }

        if (canGoToDetail) {
            navigator.openWorkoutDetail(workoutId, Timestamp.now())
        }
    }

    fun showTranslatedMessage(messageType: BecomeProMessageType) {
        navigator.onResult(messageType.getTranslation())
    }

    interface View {
        fun showLoginPrompt()

        fun showRecentSearches(list: List<ListItem>)

        fun refreshView()

        fun showError(error: String)

        fun showSearchResults(list: List<ListItem>)

        fun showEmptyState(query: String?)

        fun hideKeyboard()

        fun showUpgradePrompt()

        val searchQuery: String?
    }
}
