/*
 * One day page of a schedule pager. It supplies the day's timestamp from its arguments, hands item
 * fetching to a listener set by its owner, and draws whatever state ScheduleDayPresenter picks:
 * loading, list, empty or no network. The presenter is created in onCreate, gets this fragment as
 * its view once the list and adapter exist in onViewCreated, and reloads on every onResume.
 */
package app.week.pager

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.annotation.DrawableRes
import androidx.annotation.StringRes
import androidx.fragment.app.Fragment
import androidx.recyclerview.widget.LinearLayoutManager
import app.core.di.support.ComponentFactory
import app.core.list.ListItem
import app.core.view.dpToPx
import app.core.view.hide
import app.core.view.show
import app.di.component.AppComponent
import app.schedule.overview.adapter.ScheduleAdapter
import app.schedule.overview.items.ScheduleEventItem
import app.units.Timestamp
import velrato.android.virtuagym.pro.pft.R
import kotlinx.android.synthetic.main.fragment_schedule_day_pager_day_page.*
import schedule.day.presenter.ScheduleDayPresenter
import schedule.day.presenter.ScheduleDayPresenter.ItemsAndFilter

class ScheduleDayFragment : Fragment(), ScheduleDayPresenter.ScheduleDayView {
    companion object {
        private const val EXTRA_TIMESTAMP = "extra_timestamp"
    }

    /**
     * Implemented by the pager's owner; fetchItems runs inside the presenter's coroutine, and the
     * filter it returns decides which empty state shows.
     */
    interface ScheduleDayListener {
        suspend fun fetchItems(timestamp: Timestamp): ItemsAndFilter
        fun onFilterChanged(filter : ScheduleEventItem)
    }

    /**
     * Must be set before onResume starts a load, since fetchItems reads it and a lateinit property
     * throws when unset.
     */
    lateinit var listener: ScheduleDayListener

    private lateinit var presenter: ScheduleDayPresenter
    private lateinit var adapter : ScheduleAdapter

    /**
     * Throws if the arguments lack a timestamp, because null cannot be cast to the non-null
     * Timestamp.
     */
    override fun getTimestamp(): Timestamp {
        val serializable = arguments?.getSerializable(EXTRA_TIMESTAMP)
        return serializable as Timestamp
    }

    override suspend fun fetchItems(timestamp: Timestamp): ItemsAndFilter {
        return listener.fetchItems(timestamp)
    }

    override fun showNoResults() {
        showEmptyState(R.drawable.ic_calendar_two_tone, R.string.schedule_no_results_for_day_empty_state)
    }

    override fun showNoFilteredResults() {
        showEmptyState(R.drawable.ic_calendar_two_tone, R.string.schedule_no_filtered_results_for_day_empty_state)
    }

    /**
     * Hides the empty view and the list and shows the loader, so only one of the three is visible.
     */
    override fun showLoading() {
        no_content_view.hide()

        list.hide()
        loader.show()
    }

    override fun showItems(items: List<ListItem>) {
        // Returns early when the synthetic lookup yields no list, for example when results arrive
        // after the view is gone.
        list ?: return

        no_content_view.hide()

        list.show()
        loader.hide()

        // toList hands the adapter a separate list, so later changes to the caller's list do not
        // reach it.
        adapter.setItems(items.toList())
    }

    override fun showNoNetwork() {
        showEmptyState(R.drawable.ic_no_network_empty_state, R.string.error_no_network_connection)
    }

    private fun showEmptyState(@DrawableRes image: Int, @StringRes message: Int) {
        list ?: return

        list.hide()
        loader.hide()
        no_content_view.setContent(image, message)

        // Converts 48 dp to pixels for this context; at density 3 that is 144 px for both width
        // and height.
        val contentSize = 48.dpToPx(no_content_view.context)

        no_content_view.setImageSize(contentSize, contentSize)

        no_content_view.applyPrimaryColorToImage()

        no_content_view.visibility = View.VISIBLE
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        val application = ComponentFactory.createFragmentComponent(this) as AppComponent

        // The presenter's view is assigned only in onViewCreated, so loadItems must not run before
        // then.
        presenter = ScheduleDayPresenter().apply {
            this.lifecycle = application.lifecycleProvider.get()
            networkDetector = application.networkDetector()
        }
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        return inflater.inflate(R.layout.fragment_schedule_day_pager_day_page, container, /* attachToRoot = */ false)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        // Item clicks go to DayItemClickListener for this fragment, and week callbacks are ignored
        // through NoOpWeekListener.
        adapter = ScheduleAdapter(
            DayItemClickListener(this),
            NoOpWeekListener()
        )

        list.layoutManager = LinearLayoutManager(context)
        list.adapter = adapter

        presenter.view = this
    }

    override fun onResume() {
        super.onResume()

        // Loads on every resume, so coming back to the page fetches the day's items again.
        presenter.loadItems()
    }

    override fun onDestroyView() {
        super.onDestroyView()
    }
}
