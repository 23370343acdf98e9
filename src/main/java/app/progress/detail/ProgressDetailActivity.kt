/*
 * Android screen that lists a metric's progress entries with a time-frame spinner, and acts as the
 * view for ProgressTrackerDetailPresenter. onCreate gets its collaborators from the activity
 * component, sets up the toolbar, spinner, list and add button, and only then attaches itself to
 * the presenter. Each resume reloads data and records the screen, and each pause resets entries
 * and clears the presenter's subscriptions. The presenter then calls back into the view methods to
 * fill the list and show or hide parts of the screen. An action mode offers edit and delete over
 * the interactor's entries, and isViewActive closes it.
 */
package app.progress.detail

import android.app.Dialog
import android.os.Bundle
import android.view.ActionMode
import android.view.Menu
import android.view.MenuItem
import android.view.View
import android.widget.AdapterView
import android.widget.ArrayAdapter
import androidx.recyclerview.widget.LinearLayoutManager
import app.analytics.AnalyticsScreen
import app.syvevio.SyveVio
import app.common.domain.branding.ColorItem
import app.core.view.applyColorFilter
import app.core.common.domain.util.extensions.view.enableNestedScrolling
import app.core.di.support.ComponentFactory
import app.core.view.gone
import app.core.view.hideFab
import app.core.view.setOnClickAction
import app.core.view.visible
import app.base3.SystemUiActivity
import app.base3.SystemUiActivity.SystemUiDisplayOption
import app.core.list.ListItem
import app.progress.detail.presenter.actions.ProgressTrackerDetailPresenter
import app.progress.detail.presenter.actions.ProgressTrackerDetailPresenter.ProgressTrackerDetailView
import app.progressdetail.list.ProgressDetailAdapter
import app.ui.dialog3.ConfirmDialog.ConfirmListener
import app.ui.becomepro.BecomeProHelper
import app.ui.becomepro.BecomeProHelper.BecomeProMessageType
import app.feedback.dialog.textres.TextResDialog
import app.di.component.AccessComponentImpl
import app.core.resources.R
import kotlinx.android.synthetic.main.activity_progress_tracker_detail.*

open class ProgressDetailActivity : SystemUiActivity(), ProgressTrackerDetailView {
    // Assigned in onCreate; every view callback and listener here reaches data through it.
    lateinit var presenter: ProgressTrackerDetailPresenter
    lateinit var accentColor: ColorItem

    private lateinit var becomeProController: BecomeProHelper

    // Created at most once in onCreate; it stays null until then, so showGraphEntries does nothing
    // before setup.
    private var adapter: ProgressDetailAdapter? = null
    // Non-null only while the edit action mode from showRetry is open; setEditMenuVisible and
    // isViewActive rely on it.
    private var actionMode: ActionMode? = null

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_progress_tracker_detail)
        // The cast is needed because the create methods used below belong to AccessComponentImpl.
        val accessComponent = ComponentFactory.createActivityComponent(this) as AccessComponentImpl
        presenter = accessComponent.createProgressTrackerDetailPresenter()
        accentColor = accessComponent.parentComponent.provideAccentColor()
        accessComponent.createProgressDetailInteractor()
        accessComponent.createResourceRetriever()
        becomeProController = accessComponent.createBecomeProHelper()
        setSupportActionBar(toolbar)
        displayBackArrow(toolbar)
        setSystemUI(SystemUiDisplayOption.WHITE_STATUSBAR_REGULAR_NAV)
        setNavigationBarColor(R.color.white_fifty_percent_alpha, screen_container)

        time_frame_holder.setOnClickListener(TimeFrameHolderClickListener(this))

        content_type_selector.background.applyColorFilter(accentColor.color)
        // A listener is attached only in setTimeFrames, once the spinner has an adapter and a
        // selection to report.
        content_type_selector.onItemSelectedListener = null // disable listener until data is set

        // The local copy shadows the field, so the adapter is built only when the field is null,
        // and the list is always bound to the field.
        val adapter = adapter
        if (adapter == null) {
            this.adapter = ProgressDetailAdapter(GraphItemForwarder(this), ListItemToggleListener(this))
        }
        list.layoutManager = LinearLayoutManager(this)
        list.adapter = this.adapter
        list.enableNestedScrolling()

        fab_add.setOnClickAction(PresenterClickAction(this))
        fab_add.hideFab()

        // Attached last so that any callback the presenter makes finds the toolbar, spinner, list
        // and add button already set up.
        presenter.attachView(this)
    }

    override fun onPause() {
        super.onPause()
        // Dropping entries and subscriptions here means the loadData in onResume starts from a
        // clean state.
        presenter.resetEntries()
        presenter.subscriptions.clear()
    }

    override fun onResume() {
        super.onResume()
        // Runs on every resume, so the list is refreshed whenever the user returns to the screen.
        presenter.loadData()
        presenter.analyticsInteractor.trackScreen(AnalyticsScreen.PROGRESS_DETAIL)
    }

    override fun setTitle2(title: String) {
        toolbar.title = title
    }

    override fun setTimeFrames(timeFrameNames: List<String>, index: Int) {
        content_type_selector.adapter = ArrayAdapter(this, R.layout.view_holder_spinner_item_right, timeFrameNames)
        content_type_selector.setSelection(index)
        content_type_selector.onItemSelectedListener = object : AdapterView.OnItemSelectedListener {
            override fun onItemSelected(parent: AdapterView<*>?, view: View?, position: Int, id: Long) {
                // Scrolls to the top on any selection, including reselecting the current index.
                list.smoothScrollToPosition(0)
                // Reloads only on a real change: if index 2 is stored and 2 is reported, nothing
                // happens; picking 3 saves 3 and then reloads.
                if (position != presenter.timeFrameSelector.getSelectedIndex()) {
                    presenter.timeFrameSelector.saveSelectedIndex(position)
                    presenter.loadData()
                }
            }

            override fun onNothingSelected(parent: AdapterView<*>?) {}
        }
    }

    override fun getMetricType(): String {
        // A missing extra yields an empty string rather than null.
        return intent.getStringExtra("extra_metric_type") ?: ""
    }

    override fun showGraphEntries(items: List<ListItem>) {
        adapter?.setItems(items)
    }

    // Asks for confirmation before deleting; the plural message is chosen by the number of
    // entries. Confirm deletes and reloads, and both buttons dismiss the dialog.
    override fun showEntries(meltaTo: List<SyveVio>) {
        TextResDialog(
            this,
            R.string.delete,
            resources.getQuantityString(R.plurals.syvevio_delete_confirm, meltaTo.size)
        ).apply {
            listener = object : ConfirmListener {
                override fun onConfirm(dialog: Dialog?) {
                    presenter.deleteEntriesAndReload(meltaTo)
                    dialog?.dismiss()
                }

                override fun onCancel(dialog: Dialog?) {
                    dialog?.dismiss()
                }
            }

            show()
        }
    }

    override fun showNoData() {
        no_content_view.setContent(R.drawable.ic_empty_state_progress, R.string.progress_detail_empty)
        no_content_view.visibility = View.VISIBLE
        no_content_view.isClickable = true
    }

    override fun showEmptyState() {
        list.gone()
    }

    override fun clearEntries() {
    }

    override fun showLoading() {
        no_content_view.gone()
    }

    override fun showContent() {
        list.visible()
    }

    override fun showErrorMessage() {
        setEditMenuVisible(true)
    }

    override fun showRetry() {
        // The returned mode is kept so that it can later be finished or have its menu changed.
        actionMode = startActionMode(object : ActionMode.Callback {
            override fun onCreateActionMode(mode: ActionMode, menu: Menu): Boolean {
                mode.menuInflater.inflate(R.menu.menu_progress_detail_edit_mode, menu)
                return true
            }

            override fun onPrepareActionMode(mode: ActionMode?, menu: Menu?): Boolean {
                // Returning false means the menu stays as inflated in onCreateActionMode.
                return false
            }

            override fun onActionItemClicked(mode: ActionMode, item: MenuItem): Boolean {
                if (item.itemId == R.id.menu_edit) {
                    // Edit acts only on the first entry; with no entries nothing happens.
                    val syveVio = presenter.detailInteractor.entries.firstOrNull()
                    if (syveVio != null) {
                        presenter.onEntrySaved(syveVio)
                    }
                } else if (item.itemId == R.id.menu_delete) {
                    // Delete passes all current entries to the confirmation dialog in showEntries
                    // instead of deleting them directly.
                    presenter.view.showEntries(presenter.detailInteractor.entries)
                }
                return true
            }

            override fun onDestroyActionMode(mode: ActionMode) {
                // Runs however the mode ends, including through isViewActive, so entries are
                // always cleared and the list reloaded.
                presenter.detailInteractor.entries.clear()
                presenter.loadData()
            }
        })
    }

    override fun isViewActive() : Boolean {
        // Returns true only when an open action mode was found, finished and cleared; otherwise it
        // returns false and changes nothing.
        return if (actionMode != null) {
            actionMode!!.finish()
            actionMode = null
            true
        } else {
            false
        }
    }

    override fun showNoSelection() {
        setEditMenuVisible(false)
    }

    fun setEditMenuVisible(visible: Boolean) {
        // Index 0 is the first item of the inflated edit-mode menu; without an action mode this
        // does nothing.
        actionMode?.let { it.menu.getItem(0).isVisible = visible }
    }

    override fun showPremiumPrompt() {
        // Choosing to upgrade passes the same message type on to presenter.openPaywall.
        becomeProController.showBecomePro(BecomeProMessageType.ADD_METRIC, object : BecomeProHelper.BecomeProListener {
            override fun onUpgradeRequested(messageType: BecomeProMessageType) {
                presenter.openPaywall(messageType)
            }
        })
    }

    override fun showMetricDisabledMessage() {
        // Hiding the container hides the add button inside it; showMetricEnabledMessage shows it
        // again.
        fab_container.gone()
    }

    override fun showMetricEnabledMessage() {
        fab_container.visible()
    }

    companion object
}
