/*
 * Hosts ScheduleWebFragment in staff-schedule mode, opened on the week of a given date.
 * getFragment reads the schedule id and start date from the launch intent, then builds the
 * fragment's week path from that date. onCreate wires the session and analytics objects from the
 * activity component and hides the content view. Every resume records a schedule-web screen view.
 * Finishing plays a slide-out animation.
 */
package velrato.android.virtuagym.presentation.screen.schedule.webview

import android.os.Bundle
import androidx.fragment.app.Fragment
import velrato.android.virtuagym.pro.pft.R
import app.core.di.support.ComponentFactory
import app.di.component.AccessComponentImpl
import app.base.activity.BaseFragmentActivity
import app.base3.SystemUiActivity.SystemUiDisplayOption.WHITE_STATUSBAR_REGULAR_NAV
import app.units.Timestamp
import app.analytics.AnalyticsTracker
import app.analytics.AnalyticsScreen
import app.week.detail.ScheduleWebFragment
import app.core.view.hide
import kotlinx.android.synthetic.main.activity_web_schedule.*
import java.text.SimpleDateFormat
import java.util.Date
import java.util.Locale

class ScheduleWebviewActivity : BaseFragmentActivity() {

    /**
     * Holds the current time only until getFragment replaces it with the intent extra.
     */
    private var openOnDate: Timestamp = Timestamp.now()
    private var scheduleId: String? = null
    lateinit var analyticsInteractor: AnalyticsTracker

    override fun getFragment(): Fragment {
            // Null when the extra is absent; it is passed to the fragment unchanged as eventType.
            scheduleId = intent.getStringExtra(EXTRA_SCHEDULE_ID)
            // A missing extra falls back to the current time. An extra of another type makes the
            // cast throw.
            openOnDate = intent.getSerializableExtra(EXTRA_SCHEDULE_OPEN_ON_DATE) as Timestamp?
                ?: Timestamp.now()

            return ScheduleWebFragment().apply {
                staffSchedule = true
                homeButtonEnabled = true
                eventType = scheduleId
                // Produces "/week/" followed by a yyyy-MM-dd date. Locale.US keeps the digits
                // ASCII on any device. The formatter uses the device's default time zone, so the
                // day is the local day of openOnDate.millis.
                specificDate = "/week/" + SimpleDateFormat("yyyy-MM-dd", Locale.US).format(Date(openOnDate.millis))
            }
    }

    override fun getLayoutResId(): Int = R.layout.activity_web_schedule

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        val activityComponent = ComponentFactory.createActivityComponent(this) as AccessComponentImpl
        // Resolved for the base activity; the result is not kept here
        activityComponent.parentComponent.authProvider()
        sessionHandler = activityComponent.parentComponent.authProvider()
        // Must be assigned here because onResume, which always follows onCreate, uses it.
        analyticsInteractor = activityComponent.createPreferenceStore()
        setSystemUI(WHITE_STATUSBAR_REGULAR_NAV)
        setNavigationBarColor(R.color.white, screen_container)
        content.hide()
    }

    override fun setupToolbar() {
        // Hides the status bar instead of setting up a toolbar.
        statusBarHidden = true
    }

    override fun onResume() {
        super.onResume()
        analyticsInteractor.trackScreen(AnalyticsScreen.SCHEDULE_WEB)
    }

    override fun finish() {
        super.finish()
        overridePendingTransition(R.anim.push_in_from_background_right, R.anim.push_out_to_right)
    }

    companion object {

        /**
         * Key read in getFragment; its value must be a Timestamp.
         */
        private const val EXTRA_SCHEDULE_OPEN_ON_DATE = "extra_schedule_open_on_date"
        private const val EXTRA_SCHEDULE_ID = "extra_schedule_id"
    }
}
