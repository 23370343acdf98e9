package velrato.android.virtuagym.presentation.screen.search.view

import android.app.Activity
import android.content.Intent
import android.os.Bundle
import android.view.View
import androidx.lifecycle.lifecycleScope
import androidx.recyclerview.widget.LinearLayoutManager
import velrato.android.activity_core.domain.model.activityeditabledata.ActivityEditableData
import app.analytics.AnalyticsScreen
import app.club.mapper.ClubFeatureFlags
import app.units.Timestamp
import velrato.android.common.presentation.adapter.ListItem
import velrato.android.common.presentation.base.BaseActivity
import velrato.android.common.presentation.widget.dialog.becomepro.BecomeProController
import velrato.android.common.util.kotlin.extensions.base.applyStatusBarPadding
import velrato.android.common.util.kotlin.extensions.base.hide
import velrato.android.common.util.kotlin.extensions.base.hideLoader
import velrato.android.common.util.kotlin.extensions.base.makeItemAnimatorSuitableForLoops
import velrato.android.common.util.kotlin.extensions.base.setKeyboardAwareness
import velrato.android.common.util.kotlin.extensions.base.subscribeAndAdd
import velrato.android.common.util.kotlin.extensions.base.subscribeWithCallback
import velrato.android.library.presentation.base.injection.component.activity.factory.ComponentInjector
import app.di.component.AccessComponentImpl
import app.base.activity.BaseUserActivity
import app.diary.item.DiaryModifiedActivitiesData
import velrato.android.virtuagym.presentation.screen.search.presenter.ActivityBrowserResultCallback
import velrato.android.virtuagym.presentation.screen.search.presenter.EditableDataSavedCallback
import app.explore.search.presenter.ExploreSearchLifecycleOwner
import app.explore.search.presenter.ExploreSearchPresenter
import app.explore.search.presenter.SearchResultsObserver
import velrato.android.virtuagym.pro.pft.R
import javax.inject.Inject
import kotlinx.android.synthetic.main.activity_explore_search.*
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch

/**
 * Search screen view for the presenter: it forwards list, empty-state and upgrade-prompt changes
 * to the views and feeds activity results back to the presenter.
 */
class ExploreSearchActivity : BaseUserActivity(), ExploreSearchPresenter.View {
    @Inject
    lateinit var presenter: ExploreSearchPresenter

    @Inject
    lateinit var becomeProController: BecomeProController

    @Inject
    lateinit var clubFeatures: ClubFeatureFlags

    private lateinit var adapter: ExploreSearchResultAdapter

    override fun showVideoBecomePro() {
        becomeProController.show(BecomeProController.BecomeProMessageType.VIDEO_ON_DEMAND, object : BecomeProController.BecomeProListener {
            override fun onUpgradeRequested(messageType: BecomeProController.BecomeProMessageType) {
                presenter.onBecomeProClicked(messageType)
            }
        })
    }

    override fun showRecentSearches(items: MutableList<ListItem>) {
        no_content.hide()
        updateItems(items)
    }

    override fun finishActivity() {
        finish()
    }

    override fun showHasResultsState(items: List<ListItem>) {
        no_content.hide()
        updateItems(items)
    }

    override fun setSearchHint(text: String) {
        search_bar.setHint(text)
    }

    /**
     * A blank or null query shows the generic empty text; otherwise the text names the query. The
     * list is emptied before the message is shown.
     */
    override fun showHasNoResultsState(searchQuery: String?) {
        if (!searchQuery.isNullOrBlank()) {
            no_content.setText(resources.getString(R.string.explore_search_query_not_found, searchQuery))
        } else {
            no_content.setText(R.string.explore_search_empty_state)
        }
        updateItems(listOf())
        no_content.visibility = View.VISIBLE
    }

    override fun hideKeyboard() {
        // Only the list's loader is hidden here.
        list.hideLoader()
    }

    override fun getSearchQuery(): String {
        return search_bar.input
    }

    override fun showWorkoutBecomePro() {
        becomeProController.show(BecomeProController.BecomeProMessageType.WORKOUT_VIEW, object : BecomeProController.BecomeProListener {
            override fun onUpgradeRequested(messageType: BecomeProController.BecomeProMessageType) {
                presenter.onBecomeProClicked(messageType)
            }
        })
    }

    private fun updateItems(items: List<ListItem>) {
        // A copy is passed so a later change to the caller's list, such as the mutable
        // recent-search list, does not alter what the adapter holds.
        adapter.setItems(items.toList())
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        when (requestCode) {
            22 -> {
                if (resultCode == Activity.RESULT_OK && data != null) {
                    // A missing extra reaches the presenter as null; only a cancelled result or
                    // absent intent skips the call.
                    val diaryModifiedActivitiesData: DiaryModifiedActivitiesData? =
                            data.getSerializableExtra("extra_diary_modified_data") as DiaryModifiedActivitiesData?
                    presenter.onDiaryDataModified(diaryModifiedActivitiesData)
                }
            }
            30 -> {
                if (resultCode == Activity.RESULT_OK && data != null) {
                    // The cast is not nullable, so a RESULT_OK reply without this extra throws
                    // instead of saving nothing.
                    val editableData = data.getSerializableExtra("extra_editable_data") as ActivityEditableData
                    // An activity without a timestamp is saved as of now; the same timestamp goes
                    // to the save and to its callback so both refer to one moment.
                    val timestamp = editableData.activity.timestamp ?: Timestamp.now()
                    val saveAction = presenter.editableDataSaveInteractor.save(editableData, timestamp)
                    presenter.pendingJobs.subscribeAndAdd(saveAction, EditableDataSavedCallback(presenter, timestamp))
                }
            }
            // Unlike the other codes, this branch runs for any result code and a null intent;
            // handleResult gets both as they are.
            31 -> {
                val subscription = presenter.activityBrowserResultSimpleHelper
                        .handleResult(resultCode, data, Timestamp.now())
                        .subscribeWithCallback(ActivityBrowserResultCallback(presenter))
                presenter.pendingJobs.add(subscription)
            }
        }

        // The superclass still sees every result, including the codes handled above.
        super.onActivityResult(requestCode, resultCode, data)
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        setContentView(R.layout.activity_explore_search)

        // Injection must run before anything touches presenter, becomeProController or
        // clubFeatures, which are lateinit and throw if read earlier.
        val activityComponent = ComponentInjector.createActivityComponent(this)
        (activityComponent as AccessComponentImpl).inject(this)

        setSupportActionBar(toolbar)
        displayCancel(toolbar)
        supportActionBar?.setHomeAsUpIndicator(R.drawable.ic_clear_black_24dp)
        toolbar.applyStatusBarPadding()

        list.setKeyboardAwareness(toolbar)

        search_bar.enableLightUiStyle()
        search_bar.setListener(SearchQueryListener(this))

        // The keyboard is requested after a 500 ms delay on the lifecycle scope, so it waits for
        // the layout, and the coroutine is cancelled if the activity is destroyed first.
        lifecycleScope.launch {
            delay(500)
            search_bar.requestFocusAndShowKeyboard()
        }

        no_content.setContent(R.drawable.ic_no_search_results, R.string.explore_search_empty_state)
        no_content.applyPrimaryColorToImage()
        // The empty state is visible at start until the first result or recent-search list
        // arrives.
        no_content.visibility = View.VISIBLE

        setSystemUI(BaseActivity.SystemUiDisplayOption.WHITE_STATUSBAR_LIGHT_TRANSPARENT_NAV)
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

        // The presenter gets its view only after the adapter exists, because every state method
        // calls updateItems, which needs the lateinit adapter.
        presenter.view = this
        presenter.searchInteractor.getSearchQuery()?.let { setSearchHint(it) }
    }

    override fun onPause() {
        super.onPause()
        // Pending jobs started from activity results are handed to b() on pause, so a save or
        // browser result still running when the screen leaves is not delivered to a paused view.
        presenter.pendingJobs.clear()
    }

    override fun onResume() {
        super.onResume()

        // Observing here instead of in onCreate means a new observer is added on every resume; the
        // owner and observer both wrap the presenter, so results reach it only while it holds this
        // view.
        presenter.searchInteractor.searchResults.observe(ExploreSearchLifecycleOwner(presenter), SearchResultsObserver(presenter))

        presenter.analyticsInteractor.trackScreen(AnalyticsScreen.EXPLORE_SEARCH)
    }

    companion object
}
