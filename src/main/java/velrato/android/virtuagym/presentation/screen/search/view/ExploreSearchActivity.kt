/*
 * Hosts the explore search screen: onCreate builds the toolbar, search bar, empty-state view and
 * result list, injects dependencies, and only then registers itself as the presenter's view. The
 * presenter drives the screen through the View callbacks, which replace the adapter's items and
 * show or hide the no-content view. Results from launched screens come back through
 * onActivityResult and become presenter work whose subscriptions are stored in
 * presenter.pendingJobs, which onPause clears. Each onResume starts observing search results and
 * reports the screen to analytics.
 */
package velrato.android.virtuagym.presentation.screen.search.view

import android.app.Activity
import android.content.Intent
import android.os.Bundle
import android.view.View
import android.widget.Toast
import androidx.lifecycle.lifecycleScope
import androidx.recyclerview.widget.LinearLayoutManager
import activity.editable.ActivityEditableData
import app.analytics.AnalyticsScreen
import app.club.mapper.ClubFeatureFlags
import app.units.Timestamp
import app.core.list.ListItem
import app.base3.SystemUiActivity
import app.ui.becomepro.BecomeProHelper
import app.core.view.applyStatusBarPadding
import app.core.view.hide
import app.core.view.hideKeyboard
import velrato.android.common.util.kotlin.extensions.base.makeItemAnimatorSuitableForLoops
import app.core.view.setKeyboardAwareness
import app.core.view.subscribeAndAdd
import app.core.view.subscribeWithCallback
import app.core.di.support.ComponentFactory as ComponentInjector
import app.di.component.AccessComponentImpl
import app.base.activity.BaseUserActivity
import app.diary.item.DiaryModifiedActivitiesData
import velrato.android.virtuagym.presentation.screen.search.presenter.ActivityBrowserResultCallback
import velrato.android.virtuagym.presentation.screen.search.presenter.EditableDataSavedCallback
import app.explore.search.presenter.ExploreSearchLifecycleOwner
import app.explore.search.presenter.ExploreSearchPresenter
import app.explore.search.presenter.SearchResultsObserver
import app.explore.search.ClearRecentClickListener
import app.explore.search.ItemTypeClickListener as ClubTypeClickListener
import app.explore.search.SearchItemClickListener as ItemClickListener
import app.explore.search.SearchQueryListener
import app.explore.search.SearchResultDelegates as ExploreSearchResultAdapter
import app.explore.search.SearchScrollListener as ScrollListener
import velrato.android.virtuagym.pro.pft.R
import javax.inject.Inject
import kotlinx.android.synthetic.main.activity_explore_search.*
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch

class ExploreSearchActivity : BaseUserActivity(), ExploreSearchPresenter.View {
    @Inject
    lateinit var presenter: ExploreSearchPresenter

    @Inject
    lateinit var becomeProController: BecomeProHelper

    @Inject
    lateinit var clubFeatures: ClubFeatureFlags

    /**
     * Assigned in onCreate before presenter.view is set, so View callbacks that reach updateItems
     * find it initialised.
     */
    private lateinit var adapter: ExploreSearchResultAdapter

    /**
     * When the user asks to upgrade, the listener hands the VIDEO_ON_DEMAND type back to
     * presenter.showTranslatedMessage.
     */
    override fun showLoginPrompt() {
        becomeProController.showBecomePro(BecomeProHelper.BecomeProMessageType.VIDEO_ON_DEMAND, object : BecomeProHelper.BecomeProListener {
            override fun onUpgradeRequested(messageType: BecomeProHelper.BecomeProMessageType) {
                presenter.showTranslatedMessage(messageType)
            }
        })
    }

    /**
     * Hides the empty-state view before filling the list, exactly as showSearchResults does.
     */
    override fun showRecentSearches(items: List<ListItem>) {
        no_content.hide()
        updateItems(items)
    }

    /**
     * Closes the screen rather than redrawing it.
     */
    override fun refreshView() {
        finish()
    }

    override fun showSearchResults(items: List<ListItem>) {
        no_content.hide()
        updateItems(items)
    }

    fun setSearchHint(text: String) {
        search_bar.setHint(text)
    }

    /**
     * A query such as "yoga" is formatted into the not-found message, while a null, empty or
     * whitespace-only query gets the generic empty-state text. In both cases the list is cleared
     * before the message is shown.
     */
    override fun showEmptyState(searchQuery: String?) {
        if (!searchQuery.isNullOrBlank()) {
            no_content.setText(resources.getString(R.string.explore_search_query_not_found, searchQuery))
        } else {
            no_content.setText(R.string.explore_search_empty_state)
        }
        updateItems(listOf())
        no_content.visibility = View.VISIBLE
    }

    override fun hideKeyboard() {
        list.hideKeyboard()
    }

    /**
     * Read from the search bar on every access, so it always reflects the current input.
     */
    override val searchQuery: String
        get() = search_bar.getInput()

    override fun showError(error: String) {
        Toast.makeText(this, error, Toast.LENGTH_SHORT).show()
    }

    /**
     * Same flow as showLoginPrompt, but with the WORKOUT_VIEW message type.
     */
    override fun showUpgradePrompt() {
        becomeProController.showBecomePro(BecomeProHelper.BecomeProMessageType.WORKOUT_VIEW, object : BecomeProHelper.BecomeProListener {
            override fun onUpgradeRequested(messageType: BecomeProHelper.BecomeProMessageType) {
                presenter.showTranslatedMessage(messageType)
            }
        })
    }

    private fun updateItems(items: List<ListItem>) {
        // toList hands the adapter a new list, so later changes to the caller's list do not reach
        // it.
        adapter.setItems(items.toList())
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        // Request codes other than 22, 30 and 31 are handled only by the super call below.
        when (requestCode) {
            22 -> {
                if (resultCode == Activity.RESULT_OK && data != null) {
                    // The extra is cast as nullable, so a result without it reaches
                    // presenter.navigate as null.
                    val diaryModifiedActivitiesData: DiaryModifiedActivitiesData? =
                            data.getSerializableExtra("extra_diary_modified_data") as DiaryModifiedActivitiesData?
                    presenter.navigate(diaryModifiedActivitiesData)
                }
            }
            30 -> {
                if (resultCode == Activity.RESULT_OK && data != null) {
                    // This cast is non-nullable, so an OK result must carry this extra.
                    val editableData = data.getSerializableExtra("extra_editable_data") as ActivityEditableData
                    // An activity with no plannedFor is saved at the current time, and the same
                    // timestamp goes to the callback below.
                    val timestamp = editableData.activity.plannedFor ?: Timestamp.now()
                    val saveAction = presenter.editableDataSaveInteractor.createNewActivity(editableData, timestamp)
                    // Keeping the subscription in pendingJobs lets onPause clear it along with
                    // other pending work.
                    presenter.pendingJobs.subscribeAndAdd(saveAction, EditableDataSavedCallback(presenter, timestamp))
                }
            }
            31 -> {
                // Unlike the other cases, resultCode and data are passed on unchecked, so the
                // helper handles cancelled or empty results itself.
                val subscription = presenter.activityBrowserResultSimpleHelper
                        .handleBrowserResult(resultCode, data, Timestamp.now())
                        .subscribeWithCallback(ActivityBrowserResultCallback(presenter))
                presenter.pendingJobs.add(subscription)
            }
        }

        // Runs for every request code, after the screen's own handling.
        super.onActivityResult(requestCode, resultCode, data)
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        setContentView(R.layout.activity_explore_search)

        val activityComponent = ComponentInjector.createActivityComponent<AccessComponentImpl>(this)
        (activityComponent as AccessComponentImpl).inject(this)

        setSupportActionBar(toolbar)
        displayCancel(toolbar)
        supportActionBar?.setHomeAsUpIndicator(R.drawable.ic_clear_black_24dp)
        toolbar.applyStatusBarPadding()

        list.setKeyboardAwareness(toolbar)

        search_bar.enableLightUiStyle()
        search_bar.setListener(SearchQueryListener(this))

        // The keyboard opens after a 500 ms delay; the coroutine runs in lifecycleScope, so it is
        // cancelled if the activity is destroyed first.
        lifecycleScope.launch {
            delay(500)
            search_bar.showKeyboard()
        }

        // The empty state shows from the start and stays visible until the presenter delivers
        // items, which hide it.
        no_content.setContent(R.drawable.ic_no_search_results, R.string.explore_search_empty_state)
        no_content.applyPrimaryColorToImage()
        no_content.visibility = View.VISIBLE

        setSystemUI(SystemUiActivity.SystemUiDisplayOption.WHITE_STATUSBAR_LIGHT_TRANSPARENT_NAV)
        setNavigationBarColor(R.color.white_fifty_percent_alpha, screen_container)

        list.layoutManager = LinearLayoutManager(this)
        list.addOnScrollListener(ScrollListener(this))

        adapter =
                ExploreSearchResultAdapter(
                        ClubTypeClickListener(this),
                        ItemClickListener(this),
                        ClearRecentClickListener(this)
                )

        list.adapter = adapter
        list.makeItemAnimatorSuitableForLoops()

        // Set after the adapter exists, so presenter callbacks can update the list straight away.
        presenter.view = this
        // The hint is changed only when buildSearchHint returns a non-null value; otherwise the
        // layout's hint stays.
        presenter.searchInteractor.buildSearchHint()?.let { setSearchHint(it) }
    }

    override fun onPause() {
        super.onPause()
        // pendingJobs is emptied on every pause, which covers subscriptions added in
        // onActivityResult.
        presenter.pendingJobs.clear()
    }

    override fun onResume() {
        super.onResume()

        // A new lifecycle owner and observer are created on each resume, and both are bound to the
        // presenter.
        presenter.searchInteractor.searchResults.observe(ExploreSearchLifecycleOwner(presenter), SearchResultsObserver<Any>(presenter))

        presenter.analyticsInteractor.trackScreen(AnalyticsScreen.EXPLORE_SEARCH)
    }

    companion object
}
