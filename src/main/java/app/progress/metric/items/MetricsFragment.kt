/*
 * Shows a time frame spinner and a column of progress metric cards inside a scroll view, with the
 * metric list built in the presenter's scope. onCreate builds the presenter by hand, and
 * onViewCreated registers this fragment as its view, so that step must come before the onResume
 * and spinner callbacks that go through presenter.view. Each load picks either the merged coach
 * and client list or one card per preferred metric, then passes it to showMetricItems.
 * showMetricItems reuses existing cards in child order, appends new ones when more are needed,
 * inserts dividers at their list index and trims leftover children afterwards. onPause clears the
 * presenter's subscriptions and pauses every card.
 */
package app.progress.metric.items

import android.graphics.PorterDuff
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.AdapterView
import android.widget.ArrayAdapter
import androidx.core.view.children
import androidx.fragment.app.Fragment
import app.base2.BaseApplication
import app.common.domain.branding.ColorItem
import app.core.list.ListItem
import app.core.view.getNavigationBarHeight
import app.core.view.inflate
import app.core.di.support.ComponentFactory
import app.di.component.AccessComponentImpl
import app.progress.metrics.presenter.ProgressMetricsPresenter
import app.progress.metrics.presenter.ProgressMetricsPresenter.MetricsView
import velrato.android.common.presentation.widget.card.progress.view.ProgressCard
import javax.inject.Inject
import kotlinx.android.synthetic.main.fragment_progress_metrics.view.*
import kotlinx.android.synthetic.main.view_holder_section_divider.view.*
import kotlinx.coroutines.launch
import res.DimenIds
import res.LayoutResources

open class MetricsFragment : Fragment(), MetricsView {

    @Inject
    lateinit var presenter: ProgressMetricsPresenter

    @Inject
    lateinit var accentColor: ColorItem

    /**
     * The injected fields are assigned here from the activity's component, so they are ready
     * before onViewCreated reads accentColor.
     */
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Wired by hand from the activity's component: the metric presenter shares the time
        // frame selector, metric repository and user details of the progress detail graph.
        val component = ComponentFactory.createActivityComponent<AccessComponentImpl>(requireActivity())
        val detailPresenter = component.createProgressTrackerDetailPresenter()
        // The repository is taken from the detail presenter's time frame selector, so the selector
        // and this presenter hold the same repository instance.
        presenter = ProgressMetricsPresenter().apply {
            lifecycle = this@MetricsFragment.lifecycle
            timeFrameSelector = detailPresenter.timeFrameSelector
            syveVioRepository = detailPresenter.timeFrameSelector.syveVioRepository
            userDetails = detailPresenter.userDetails
        }
        accentColor = component.parentComponent.accentColor()
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        val layout = LayoutResources.fragment_progress_metrics
        return inflater.inflate(layout, container, false)
    }

    override fun onDestroyView() {
        super.onDestroyView()
    }

    /**
     * Only ProgressCard children are paused; divider views are skipped.
     */
    override fun onPause() {
        super.onPause()
        presenter.disposables.clear()
        requireView().container.children.forEach {
            if (it is ProgressCard) it.pause()
        }
    }

    override fun onResume() {
        super.onResume()
        // presenter.view was set in onViewCreated, which runs before onResume, so every resume
        // refills the spinner with the current labels and saved selection.
        presenter.view.showTimeFrames(presenter.timeFrameSelector.getTimeFrameLabels(), presenter.timeFrameSelector.getSelectedIndex())
        presenter.scope.launch {
            val userDetails = presenter.userDetails

            // Both checks must pass to get the merged list with its divider; otherwise the list is
            // one card per metric in the preferences and has no dividers.
            val listItems = when {
                // if we are a client that has a coach we need to display the coaches metrics + the metrics the client has entered themselves
                userDetails.hasCoachingFeatures() && userDetails.hasElriTec() -> {
                    presenter.getCoachAndClientMetrics()
                }
                // otherwise show the metrics selected in the preferences
                else ->
                    BaseApplication.appPrefs.selectedMetrics.map { ProgressMetricListItem(it) }
            }

            presenter.view.showMetricItems(listItems)
        }
    }




    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        // A tap anywhere on the holder is forwarded to the spinner, so the whole row opens it.
        requireView().time_frame_holder.setOnClickListener {
            requireView().content_type_selector.performClick()
        }

        requireView().content_type_selector.apply {
            background.apply {
                // SRC_ATOP tints only the drawable's opaque pixels with the accent colour and
                // keeps their alpha.
                setColorFilter(accentColor.getColor(), PorterDuff.Mode.SRC_ATOP)
            }
        }

        // The listener stays null until showTimeFrames installs it after setSelection, so building
        // the spinner does not reload the metrics by itself.
        requireView().content_type_selector.onItemSelectedListener = null

        with(requireView().scroll_view) {
            // The bottom padding grows by the navigation bar height, for example 16 + 48 = 64 px,
            // while the other sides keep their values.
            val totalPadding = paddingBottom + getNavigationBarHeight(requireContext())
            setPadding(paddingLeft, paddingTop, paddingRight, totalPadding)
        }

        presenter.view = this
    }

    companion object {
    }

    override fun showTimeFrames(timeFrameNames: List<String>, selectedIndex: Int) {
        requireView().content_type_selector.adapter = ArrayAdapter(requireContext(), LayoutResources.view_holder_spinner_item_right, timeFrameNames)
        requireView().content_type_selector.setSelection(selectedIndex)
        requireView().content_type_selector.onItemSelectedListener = object : AdapterView.OnItemSelectedListener {
            override fun onItemSelected(parent: AdapterView<*>?, view: View?, position: Int, id: Long) {
                // Selecting the position that is already saved does nothing, so a callback for the
                // index set in showTimeFrames does not reload or save again.
                if (presenter.timeFrameSelector.getSelectedIndex() != position) {
                    presenter.timeFrameSelector.saveSelectedIndex(position)

                    presenter.scope.launch {
                        val userDetails = presenter.userDetails

                        val listItems = when {
                            // if we are a client that has a coach we need to display the coaches metrics + the metrics the client has entered themselves
                            userDetails.hasCoachingFeatures() && userDetails.hasElriTec() -> {
                                presenter.getCoachAndClientMetrics()
                            }
                            // otherwise show the metrics selected in the preferences
                            else ->
                                BaseApplication.appPrefs.selectedMetrics.map { ProgressMetricListItem(it) }
                        }

                        presenter.view.showMetricItems(listItems)
                    }
                }
            }

            override fun onNothingSelected(parent: AdapterView<*>?) {}
        }
    }

    override fun showMetricItems(listItems: List<ListItem>) {
        // Cards are collected in child order, so the first metric item reuses the topmost card.
        val cardsToReuse = arrayListOf<ProgressCard>()
        requireView().container.children.forEach {
            if (it is ProgressCard)
                cardsToReuse.add(it)
        }


        listItems.forEachIndexed { index, listItem ->
            if (listItem is ProgressMetricListItem) {

                // The first pooled card is given the new type and refreshed, then removed from the
                // pool; once the pool is empty, new cards are appended at the end.
                val progressCard = cardsToReuse.firstOrNull()
                if (progressCard != null) {
                    progressCard.setType(listItem.metricType)
                    progressCard.refresh()
                    cardsToReuse.removeAt(0)
                } else
                    addCard(listItem.metricType)
            } else if (listItem is ProgressMetricDividerListItem) {
                // The divider goes in at the item's position in listItems, not after the last
                // card.
                addDivider(index, listItem)
            }
        }

        // Trimming runs later on the view's queue, after all cards and dividers are in place. With
        // 6 children and 4 items, removeViews(4, 2) drops the last two children.
        requireView().container.post(object : Runnable {
            override fun run() {
                if (requireView().container.childCount > listItems.size) {
                    val extraViewAmount = requireView().container.childCount - listItems.size
                    requireView().container.removeViews(listItems.size, extraViewAmount)
                }
            }
        })
    }

    /**
     * Collects the index of every child that is not a ProgressCard and removes those children,
     * then inflates a fresh divider and inserts it at the given index.
     */
    private fun addDivider(index: Int, listItem: ProgressMetricDividerListItem) {

        // remove the existing views that are not progress cards
        val viewIndexesToDelete = arrayListOf<Int>()

        requireView().container.children.forEachIndexed { index, it ->
            if (it !is ProgressCard) {
                viewIndexesToDelete.add(index)
            }
        }
        viewIndexesToDelete.forEach {
            requireView().container.removeViewAt(it)
        }
        val addedDividerView = requireView().container.inflate(LayoutResources.view_holder_section_divider)
        // textRestId is passed to setText as a string resource id.
        addedDividerView.label.setText(listItem.textRestId)
        // Horizontal padding is zero; the top uses label_spacing and the bottom uses keyline1.
        addedDividerView.setPadding(0, resources.getDimensionPixelSize(DimenIds.label_spacing), 0, resources.getDimensionPixelSize(DimenIds.keyline1))

        requireView().container.addView(addedDividerView, index)
    }

    /**
     * The card is attached before its type is set, and ProgressCardRunnable runs later on the
     * card's message queue.
     */
    private fun addCard(metricType: String) {
        val card = ProgressCard(requireContext())
        requireView().container.addView(card)
        card.setType(metricType)
        card.post(ProgressCardRunnable(card))
    }
}
