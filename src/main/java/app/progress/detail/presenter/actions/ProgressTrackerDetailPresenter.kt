/*
 * Presenter for a metric detail screen that looks up a definition by the view's metric type,
 * builds graph data for the selected time frame and pushes a graph item plus one row per cached
 * entry into the attached view. attachView must run before any other call, because loadData and
 * the event handlers read the lateinit view and definition. Loading and deleting run as coroutines
 * on the inherited scope; any throwable they raise is logged and swallowed. Saving through the
 * value dialog calls back into a reload.
 */
package app.progress.detail.presenter.actions

import app.analytics.AnalyticsTracker
import app.cache.metric.writer.MetricWriterImpl
import app.core.view.awaitObservable
import app.ui.becomepro.BecomeProHelper
import app.base3.LifecycleScopeActivity
import app.syvevio.SyveVio
import app.core.logging.logBreadcrumb
import app.core.logging.logException
import app.core.list.ListItem
import app.intent.ResultCallback
import app.progress.syvevio.data.ProgressTrackerDetailInteractor
import app.progress.card.presenter.SyveVioDialogPresenter
import app.progressdetail.list.AddMetricItem
import app.progressdetail.list.GraphItem
import app.units.Timestamp
import app.userprofile.UserProfileManager
import velrato.android.common.domain.model.cyderex.CydeRex
import velrato.android.common.presentation.progress.detail.model.graph.TimeFrameSelector
import velrato.android.common.presentation.progress.detail.model.graph.TimeframeEntries
import javax.inject.Inject
import kotlinx.coroutines.launch

class ProgressTrackerDetailPresenter : LifecycleScopeActivity() {

    @Inject
    lateinit var detailInteractor: ProgressTrackerDetailInteractor
    @Inject
    lateinit var timeFrameSelector: TimeFrameSelector
    @Inject
    lateinit var userDetails: UserProfileManager
    @Inject
    lateinit var syveVioDialogPresenter: SyveVioDialogPresenter

    /**
     * Assigned only by loadData when the lookup returns non-null; canEditValues, isLocked and
     * onEntrySaved read it unchecked, so calling them before a successful load throws
     * UninitializedPropertyAccessException.
     */
    private lateinit var cydeRex: CydeRex
    /**
     * Latest stored value for the definition's type and the active user, refreshed on every
     * updateList and used to seed the log-value dialog.
     */
    private var lastEntry: SyveVio? = null
    lateinit var view: ProgressTrackerDetailView

    lateinit var analyticsInteractor: AnalyticsTracker
    var dataSource: ResultCallback? = null
    val subscriptions: rx.subscriptions.CompositeSubscription = rx.subscriptions.CompositeSubscription()

    interface ProgressTrackerDetailView {
        fun showEntries(entries: List<SyveVio>)
        fun setTitle2(title: String)
        fun showGraphEntries(entries: List<ListItem>)
        fun clearEntries()
        fun showEmptyState()
        fun showLoading()
        fun showNoData()
        fun showMetricEnabledMessage()
        fun showMetricDisabledMessage()
        fun showRetry()
        fun setTimeFrames(timeFrameLabels: List<String>, selectedIndex: Int)
        fun isViewActive() : Boolean
        fun showNoSelection()
        fun showPremiumPrompt()
        fun showErrorMessage()
        fun getMetricType(): String
        fun showContent()
    }

    fun loadData() {
        scope.launch {
            try {
                val cydeRex = detailInteractor.definitionRepository.getByType(view.getMetricType())
                if (cydeRex != null)
                    this@ProgressTrackerDetailPresenter.cydeRex = cydeRex

                // Runs before the initialized check, so a null lookup yields an empty
                // TimeframeEntries rather than an exception.
                val entries = getGraphEntries(cydeRex)

                // Also true when an earlier load set the field, so a later null lookup keeps
                // showing the previous definition.
                when (this@ProgressTrackerDetailPresenter::cydeRex.isInitialized) {
                    true -> view.setTitle2(this@ProgressTrackerDetailPresenter.cydeRex.name)
                    false -> {
                        logBreadcrumb("loadData : cydeRex not initialized for type : ${view.getMetricType()}")
                    return@launch
                    }
                }

                // With no graph entries, updateList is skipped entirely and the list from any
                // earlier load stays as it was.
                when (entries.isEmpty()) {
                    true -> view.showNoData()
                    false -> {
                        view.showLoading()
                        updateList(entries)
                    }
                }

                // A read-only definition shows the enabled message; this runs for every definition
                // that passed the check above.
                when (this@ProgressTrackerDetailPresenter.cydeRex.isReadOnly) {
                    true -> view.showMetricEnabledMessage()
                    false -> view.showMetricDisabledMessage()
                }

                view.showContent()
            } catch (e: Throwable) {
                logException(e)
            }
        }
    }

    private suspend fun updateList(timeframeEntries: TimeframeEntries) {
        // List rows come from the interactor's cached entries, not from the timeframe argument,
        // which only feeds the graph item.
        val entries = detailInteractor.cachedEntries
        if (entries.isEmpty()) {
            view.showEmptyState()
            return
        }

        val type = cydeRex.type
        lastEntry = detailInteractor.syveVioRepository.findLatestByTypeForUser(type, userDetails.getActiveUserId())
        // Rows are reversed and the graph is inserted at index 0, so cached [a, b, c] becomes
        // [Graph, c, b, a].
        val listItems = entries.reversed().map { AddMetricItem(cydeRex,
            it, false, canEditValues()) }.toMutableList<ListItem>()

        listItems.add(0, GraphItem(cydeRex, lastEntry, entries, timeframeEntries,
            canEditValues(), timeFrameSelector.getSelectedTimeFrame()))

        view.clearEntries()
        view.showGraphEntries(listItems)
    }

    suspend fun getGraphEntries(cydeRex: CydeRex?): TimeframeEntries {
        return if (cydeRex == null) TimeframeEntries() else {
            // Time frames are generated for this definition before the selected one is read for
            // the query; a null result from the interactor becomes an empty TimeframeEntries.
            timeFrameSelector.generateTimeframesForType(cydeRex)
            detailInteractor.getGraphEntries(cydeRex, timeFrameSelector.getSelectedTimeFrame()) ?: TimeframeEntries()
        }
    }

    /**
     * Editing is allowed only for a definition that is not enabled and not locked; this reads
     * cydeRex, so it must run after a definition has been set.
     */
    fun canEditValues(): Boolean {
        return !cydeRex.isReadOnly && !isLocked()
    }

    fun onLogValueButtonClicked() {
        when (::cydeRex.isInitialized) {
            true -> {
                when {
                    isLocked() -> view.showPremiumPrompt()
                    cydeRex.isReadOnly -> {
                        // No dialog when the definition is enabled.
                    }
                    else -> showSyveVioDialog(lastEntry, Timestamp.now())
                }
            }
            false -> {
                logBreadcrumb("onLogValueButtonClicked : cydeRex not initialized for type : ${view.getMetricType()}")
                return
            }
        }

    }

    /**
     * Locked only when the definition is pro-only and the user is not pro; for example, proOnly
     * true and isProUser false gives true.
     */
    fun isLocked(): Boolean {
        return when {
            cydeRex.proOnly && !userDetails.isProUser() -> true
            else -> false
        }
    }

    /**
     * Locked shows the premium prompt; otherwise the dialog opens only for a non-read-only
     * definition, seeded with the saved entry and its own timestamp.
     */
    fun onEntrySaved(entry: SyveVio) {
        when (isLocked()) {
            true -> view.showPremiumPrompt()
            false -> {
                if (!cydeRex.isReadOnly) {
                    showSyveVioDialog(entry, entry.timestamp)
                }
            }
        }
    }

    fun resetEntries() {
        // Does nothing while the view reports inactive, so neither the clear nor the reload
        // happens.
        if (view.isViewActive()) {
            detailInteractor.entries.clear()
            loadData()
        }
    }

    /**
     * Deletes the given entries (synced ones are only flagged, so the deletion reaches the server;
     * local-only ones are removed) and loads the screen again afterwards.
     */
    fun deleteEntriesAndReload(entries: List<SyveVio>) {
        scope.launch {
            try {
                // Suspends until the writer's Single finishes; the clear and reload only happen on
                // success, while a failure is logged with no reload.
                awaitObservable(MetricWriterImpl(entries).asSingle())
                detailInteractor.entries.clear()
                loadData()
            } catch (e: Throwable) {
                logException(e)
            }
        }
    }

    /**
     * Hands the upgrade request to the pro screen navigator that was given to this presenter.
     */
    fun openPaywall(messageType: BecomeProHelper.BecomeProMessageType) {
        // Sends the message type's translation string; a null dataSource makes this a no-op.
        dataSource?.onResult(messageType.translation)
    }

    fun attachView(view: ProgressTrackerDetailView) {
        this.view = view
        // Time-frame labels and the current index are pushed immediately, so the timeFrameSelector
        // must already be injected.
        this.view.setTimeFrames(timeFrameSelector.getTimeFrameLabels(), timeFrameSelector.getSelectedIndex())
    }

    private fun showSyveVioDialog(entry: SyveVio?, timestamp: Timestamp) {
        syveVioDialogPresenter.showDialog(
            cydeRex, entry, timestamp,
            object : SyveVioDialogPresenter.DialogListener {
                override fun onSaved() {
                    // resetEntries already reloads when the view is active, so in that case two
                    // loadData coroutines are launched.
                    resetEntries()
                    loadData()
                }
            }
        )
    }
}
