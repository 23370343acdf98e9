/*
 * Shows a month-by-month calendar in a bottom sheet and reports the date the user picks. A
 * MonthCalendarSetup read from the arguments drives a ViewPager2 of months through
 * DatePagerAdapter. Page changes and date taps both retitle the sheet and show or hide the
 * previous and next arrows against minDate and maxDate. Tapped dates go to the companion's shared
 * selectedDate and to the listener, and the confirm button hands that value to the caller's lambda
 * before dismissing. The companion factories set arguments, selectedDate and listener together, so
 * they must run before the fragment is shown.
 */
package app.ui.monthcalendar

import android.app.Dialog
import android.content.DialogInterface
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout
import android.widget.ImageView
import android.widget.TextView
import androidx.viewpager2.widget.ViewPager2
import app.club.mapper.ClubFeatureFlags
import app.core.di.support.ComponentFactory
import app.core.view.hide
import app.core.view.makeInvisible
import app.core.view.show
import app.datepicker.pager.DatePagerAdapter
import app.di.component.AppComponent
import app.res.ViewIds
import app.units.Timestamp
import app.units2.DateFormatter
import club.velverex.feature.ClubFeature
import com.google.android.material.bottomsheet.BottomSheetBehavior
import com.google.android.material.bottomsheet.BottomSheetDialog
import com.google.android.material.bottomsheet.BottomSheetDialogFragment
import velrato.android.virtuagym.pro.pft.R
import velrato.android.common.presentation.widget.button.BrandAwareRaisedButton
import java.util.Calendar

class MonthCalendarDialogFragment : BottomSheetDialogFragment() {

    /**
     * Set only by the companion factories and cleared on cancel or dismiss, so callbacks stop once
     * the sheet closes; it is not kept in the arguments, so a fragment rebuilt from them has none.
     */
    private var listener: SelectionCallback? = null

    interface SelectionCallback {
        fun onDateChanged(timestamp: Timestamp)
        fun onConfirm()
    }

    /**
     * Writes the companion's selectedDate first, because PickerListener.onConfirm later reads it,
     * then refreshes title and arrows and notifies the listener.
     */
    private class ScheduleEventViewHolder(val item: MonthCalendarDialogFragment) : DatePagerAdapter.DateSelectedListener {
        override fun onDateSelected(timestamp: Timestamp) {
            selectedDate = timestamp

            item.setTitle(selectedDate)
            item.updateNavigationButtons(selectedDate)

            item.listener?.onDateChanged(selectedDate)
        }
    }

    /**
     * Appends the year only outside the current year; it reads the view, so it must run after
     * onCreateView.
     */
    private fun setTitle(timestamp: Timestamp) {
        var title = dateFormatter.formatDateLocalized(DateFormatter.DatePattern._JANUARY, timestamp)
        if (!timestamp.isThisYear) {
            title = "$title ${timestamp.year}"
        }

        view!!.findViewById<TextView>(ViewIds.title).text = title
    }

    /**
     * Does nothing without a setup; a null minDate or maxDate keeps that arrow shown.
     */
    private fun updateNavigationButtons(selectedDate: Timestamp) {
        setup?.let { setup ->
            val previousMonth = selectedDate.previousMonth
            // The button is hidden when the previous month is before the month that holds
            // minDate.
            if (setup.minDate != null && (previousMonth.isBefore(setup.minDate) && !previousMonth.isSameMonth(setup.minDate))) {
                // Removing the click listener as well as hiding stops a hidden arrow from paging
                // past the range.
                view!!.findViewById<ImageView>(ViewIds.previous_button).setOnClickListener(null)
                view!!.findViewById<ImageView>(ViewIds.previous_button).hide()
            } else {
                view!!.findViewById<ImageView>(ViewIds.previous_button).show()
                // Attached only once, since the click moves relative to the pager's current item
                // and need not change when the month changes.
                if (!view!!.findViewById<ImageView>(ViewIds.previous_button).hasOnClickListeners()) {
                    view!!.findViewById<ImageView>(ViewIds.previous_button).setOnClickListener(PreviousMonthClickListener(this, selectedDate))
                }
            }
        }

        setup?.let { setup ->
            val nextMonth = selectedDate.nextMonth
            // The button is hidden when the next month is after the month that holds
            // maxDate.
            if (setup.maxDate != null && (nextMonth.isAfter(setup.maxDate) && !nextMonth.isSameMonth(setup.maxDate))) {
                view!!.findViewById<ImageView>(ViewIds.next_button).setOnClickListener(null)
                view!!.findViewById<ImageView>(ViewIds.next_button).hide()
            } else {
                view!!.findViewById<ImageView>(ViewIds.next_button).show()
                if (!view!!.findViewById<ImageView>(ViewIds.next_button).hasOnClickListeners()) {
                    view!!.findViewById<ImageView>(ViewIds.next_button).setOnClickListener(NextMonthClickListener(this, selectedDate))
                }
            }
        }
    }

    /**
     * Updates title and arrows on each page change but leaves selectedDate and the listener
     * untouched, so swiping alone does not change the picked date.
     */
    internal class EventClickHandler(val item: MonthCalendarDialogFragment) : ViewPager2.OnPageChangeCallback() {
        override fun onPageSelected(position : Int) {
            val timestamp = item.adapter.getTimestampForPosition(position)
            item.setTitle(timestamp)
            item.updateNavigationButtons(timestamp)
        }
    }

    /**
     * Show the previous month in the calendar
     */
    private class PreviousMonthClickListener(val fragment: MonthCalendarDialogFragment, val item: Timestamp) : View.OnClickListener {
        override fun onClick(v: View) {
            val viewPager = fragment.view!!.findViewById<ViewPager2>(ViewIds.view_pager)
            // Stepping by one page counts on each pager item being one month, as the offset math
            // in onViewCreated does.
            viewPager.setCurrentItem(viewPager.currentItem - 1, true)
        }
    }

    /**
     * Show the next month in the calendar
     */
    private class NextMonthClickListener(private val fragment: MonthCalendarDialogFragment, private val item: Timestamp) : View.OnClickListener {
        override fun onClick(v: View) {
            val viewPager = fragment.view!!.findViewById<ViewPager2>(ViewIds.view_pager)
            viewPager.setCurrentItem(viewPager.currentItem + 1, true)
        }
    }

    /**
     * Null when no arguments were set; every setup-dependent step in onViewCreated is then
     * skipped.
     */
    private val setup by lazy { arguments?.getSerializable("extra_setup") as MonthCalendarSetup? }
    lateinit var clubFeatures: ClubFeatureFlags
    lateinit var dateFormatter: DateFormatter
    lateinit var adapter: DatePagerAdapter

    override fun onCreateDialog(savedInstanceState: Bundle?): Dialog = BottomSheetDialog(requireContext(), R.style.BottomSheetDialogTheme).apply {
        setOnShowListener(BottomSheetExpander)
    }

    override fun getTheme(): Int {
        return R.style.BottomSheetDialogTheme
    }

    /**
     * The peek height becomes the sheet's measured height and the state is expanded, so the whole
     * calendar shows at once.
     */
    object BottomSheetExpander : DialogInterface.OnShowListener {
        override fun onShow(dialog: DialogInterface) {
            val bd = dialog as BottomSheetDialog

            val bottomSheet = bd.findViewById<FrameLayout>(R.id.design_bottom_sheet)
            val behavior = BottomSheetBehavior.from(bottomSheet!!)
            behavior.isFitToContents = true

            val bottomSheetHeight = bottomSheet.measuredHeight
            behavior.peekHeight = bottomSheetHeight
            behavior.state = BottomSheetBehavior.STATE_EXPANDED
        }
    }

    override fun onCreateView(inflater: LayoutInflater, parent: ViewGroup?, savedInstanceState: Bundle?): View? {
        return inflater.inflate(R.layout.fragment_diary_month_calendar, parent, false)
    }

    override fun onDestroyView() {
        super.onDestroyView()
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        // The component supplies the club feature flags that decide which default shortcuts stay
        // visible.
        val component = ComponentFactory.createFragmentComponent(this) as AppComponent

        dateFormatter = DateFormatter()
        clubFeatures = component.clubFeatures()

        this.setup?.let { setup ->
            adapter = DatePagerAdapter((activity !!), setup)
            adapter.listener = ScheduleEventViewHolder(this)

            val viewPager = view.findViewById<ViewPager2>(ViewIds.view_pager)
            viewPager.adapter = adapter

            // Number of months between the current month and the selected date
            val selectedDate = setup.selectedDate
            // The reference is the month before the current one; the offset counts months from it
            // to the selected date, negative when earlier. Example: reference month index 1,
            // selected month index 10 one year before: diff 1, in the past, offset 12 - 10 + 1 =
            // 3, position -3.
            var now = Timestamp.now().previousMonth
            var nowCalendar = now.toCalendar()
            val nowMonth = nowCalendar.get(Calendar.MONTH)
            val nowYear = nowCalendar.get(Calendar.YEAR)

            val selectedDateCalendar = selectedDate.toCalendar()
            val timestampMonth = selectedDateCalendar.get(Calendar.MONTH)
            val timestampYear = selectedDateCalendar.get(Calendar.YEAR)

            val diff = Math.abs(nowYear - timestampYear)
            val isInThePast = selectedDateCalendar.timeInMillis < nowCalendar.timeInMillis

            val monthOffset =  when (isInThePast) {
                true -> {
                    (diff * 12) - timestampMonth + nowMonth
                } else -> {
                    (diff * 12) - nowMonth + timestampMonth
                }
            }

            val position = monthOffset * when (isInThePast) {
                true -> -1
                else -> 1
            }

            // The code treats startOffset as the adapter position of the reference month; no
            // animation, so intermediate months are not scrolled through.
            viewPager.setCurrentItem(adapter.startOffset + position, false)

            val eventClickHandler = EventClickHandler(this)
            viewPager.registerOnPageChangeCallback(eventClickHandler)
        }

        setup?.let { setup ->
            updateNavigationButtons(setup.selectedDate)
        }

        // True whenever the companion factories built the fragment, since they set actionEnabled;
        // the confirm button then replaces the exercise and booking shortcuts.
        val disableDefaultActions = setup?.actionEnabled == true
        // The exercise shortcut is also hidden for non-fitness clubs.
        if (disableDefaultActions || clubFeatures.isNonFitnessClub) {
            view.findViewById<ImageView>(ViewIds.exercise_image).makeInvisible()
            view.findViewById<TextView>(ViewIds.exercise_label).makeInvisible()
        }

        // Booking is also hidden unless some club enables the schedule feature.
        if (disableDefaultActions || !clubFeatures.isFeatureEnabledByAnyClub(ClubFeature.SCHEDULE)) {
            view.findViewById<ImageView>(ViewIds.booking_image).makeInvisible()
            view.findViewById<TextView>(ViewIds.booking_label).makeInvisible()
        }

        setup?.takeIf { it.actionEnabled }?.let {
            view.findViewById<BrandAwareRaisedButton>(ViewIds.action_button).show()
            // Confirm reaches PickerListener, which passes the last tapped date to the caller and
            // dismisses.
            view.findViewById<BrandAwareRaisedButton>(ViewIds.action_button).setOnClickListener { listener?.onConfirm() }
        }

        setup?.let { setup ->
            setTitle(setup.selectedDate)
        }
    }

    override fun onCancel(dialog: DialogInterface) {
        listener = null
        super.onCancel(dialog)
    }

    override fun dismiss() {
        listener = null
        super.dismiss()
    }

    override fun dismissAllowingStateLoss() {
        listener = null
        super.dismissAllowingStateLoss()
    }

    companion object {
        /**
         * Shared by all instances: written by the factory and by date taps, read on confirm; being
         * lateinit, reading it before any write throws.
         */
        lateinit var selectedDate: Timestamp
        private class PickerListener(private val onDatePicked: (Timestamp) -> Unit, val dialogFragment: MonthCalendarDialogFragment) : SelectionCallback {
            override fun onDateChanged(timestamp: Timestamp) {
                selectedDate = timestamp
            }

            override fun onConfirm() {
                onDatePicked.invoke(selectedDate)
                dialogFragment.dismissAllowingStateLoss()
            }
        }

        fun newInstance(selectedDate: Timestamp, onDatePicked: (Timestamp) -> Unit) =
            newInstanceWithSetup(MonthCalendarSetup(selectedDate), onDatePicked)

        /**
         * Forces actionEnabled on the passed setup, seeds selectedDate with its already clamped
         * date, and stores the setup under the key the lazy setup reads.
         */
        fun newInstanceWithSetup(setup: MonthCalendarSetup, onDatePicked: (Timestamp) -> Unit) = MonthCalendarDialogFragment().apply {
            setup.actionEnabled = true
            MonthCalendarDialogFragment.selectedDate = setup.selectedDate

            arguments = Bundle().apply {
                putSerializable("extra_setup", setup)
            }

            listener = PickerListener(onDatePicked, this)
        }
    }
}
