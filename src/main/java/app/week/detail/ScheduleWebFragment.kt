/*
 * Shows a club's class schedule as a web page by building a page URL from a relative classes link,
 * an optional date path and an optional event type, then passing it through
 * BaseApplication.buildAutologinUrl. On first creation onCreateView resolves the club (the given
 * clubId or the primary club) and sets the link. On recreation it restores every field that
 * onSaveInstanceState writes. The toolbar becomes the support action bar when the view is created
 * and again each time the fragment is shown, and its date-picker item opens a month calendar
 * dialog. Screen views are tracked on resume and on show, and a back-stack bus subscription made
 * in onCreate is cleared in onDestroy.
 */
package app.week.detail

import android.os.Bundle
import android.text.TextUtils
import android.view.LayoutInflater
import android.view.Menu
import android.view.MenuInflater
import android.view.MenuItem
import android.view.View
import android.view.ViewGroup
import android.webkit.WebView
import androidx.appcompat.app.AppCompatActivity
import app.account.data.CursorUtils
import app.analytics.AnalyticsScreen
import app.analytics.AnalyticsTracker
import app.base2.BaseApplication
import app.core.di.support.ComponentFactory
import app.core.view.showDialog
import app.core.view.subscribeWithAction
import app.di.component.AppComponent
import app.state.FragmentBackStackBus
import app.ui.monthcalendar.MonthCalendarDialogFragment
import app.units.Timestamp
import app.webpage.view.WebPageFragment
import app.navigation.community.CommunityScreen
import velrato.android.common.presentation.widget.toolbar.BrandAwareToolbar
import velrato.android.virtuagym.Virtuagym
import velrato.android.virtuagym.pro.pft.R

open class ScheduleWebFragment : WebPageFragment(), CommunityScreen {

    /**
     * Bundle keys that onSaveInstanceState writes and onCreateView reads back, so both sides must
     * use the same key for each field.
     */
    companion object {
        val EXTRA_CLASSES_LINK = "extra_classes_link"
        val EXTRA_SPECIFIC_DATE = "extra_specific_date"
        val EXTRA_EVENT_TYPE = "extra_event_type"
        val EXTRA_CLUB_ID = "extra_club_id"
        val EXTRA_DOMAIN = "extra_domain"
        val EXTRA_SELECTED_DATE = "extra_selected_date"
    }

    private lateinit var fragmentBackStackHandlerBus: FragmentBackStackBus
    private lateinit var analyticsInteractor: AnalyticsTracker
    /**
     * Holds the back-stack bus subscription added in onCreate; onDestroy clears it.
     */
    private val disposables = rx.subscriptions.CompositeSubscription()

    /**
     * Relative classes link set or restored in onCreateView; when it is null or empty, getPageUrl
     * logs an error and returns an empty string.
     */
    private var classesLink: String? = null
    var specificDate: String? = null
    var selectedDate: Timestamp? = null
    var eventType: String? = null
    /**
     * Zero means no club was given, and onCreateView then substitutes the primary club id on first
     * creation.
     */
    var clubId: Long = 0
    lateinit var toolbar: BrandAwareToolbar
    var domain: String? = null
    /**
     * When true, setupToolbar shows an up button whose click finishes the host activity.
     */
    var homeButtonEnabled = false
    /**
     * Set by onShown and reloadPage and cleared by onHidden; trackScreenView sends nothing while
     * it is false.
     */
    var isShown = false
    /**
     * Selects the staff schedule title in setupToolbar and stops trackScreenView from tracking.
     */
    var staffSchedule = false

    init {
        // The schedule page calls back into the app through window.INTERFACE
        javascriptInterfaceEnabled = true
    }

    /**
     * Builds the URL in a fixed order: the date is inserted into the path first, then the
     * event-type parameter is appended at the end, and only then is the result wrapped for
     * autologin; the empty-link case returns "" without the wrapper.
     */
    override fun getPageUrl(): String {
        if (classesLink.isNullOrEmpty()) {
            CursorUtils.logError("Empty classes link for club : ${BaseApplication.appPrefs.getPrimaryClubId()}")
            return ""
        }

        var url = classesLink!!

        // specificDate is a path part such as "/week/2020-05-01", inserted
        // before the first '?'. For "/classes?in_app=1", "/classes" + date + "?in_app=1" results.
        if (!specificDate.isNullOrEmpty()) {
            // Insert the date before the query string, if there is one
            val anchorIndex = url.indexOf('?')

            // Only the first '?' counts, so the date always lands between the path and the whole
            // query string; a link with no '?' simply gets the date appended.
            url = if (anchorIndex != -1) {
                url.substring(0, anchorIndex) + specificDate + url.substring(anchorIndex)
            } else {
                StringBuilder(url).append(specificDate).toString()
            }
        }

        // Added after the date insertion, at the very end: with eventType "yoga",
        // "/classes?in_app=1" becomes "/classes?in_app=1&event_type=yoga".
        if (!TextUtils.isEmpty(eventType)) {
            val eventTypeExtra = "&event_type=%s".format(eventType)
            url = StringBuilder(url).append(eventTypeExtra).toString()
        }

        return BaseApplication.buildAutologinUrl(activity, url)
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        // A null bundle means first creation, so the link is built from the club; otherwise the
        // saved values replace the club lookup entirely.
        if (savedInstanceState == null) {
            if (clubId == 0L) {
                // If a clubId was provided, use it to get open the corresponding schedule page.
                // If no clubId was provided, fall back to using the user's primary club.
                clubId = BaseApplication.appPrefs.getPrimaryClubId()
            }

            // The lookup only decides whether a link is built; with clubId 7 the link becomes
            // "/classes?in_app=1&pref_club=7&single_club=1".
            val club = Virtuagym.database.getItemById(clubId)

            // An unknown club leaves the link empty, which getPageUrl then reports and turns
            // into an empty URL.
            classesLink = if (club != null) {
                "/classes?in_app=1&pref_club=$clubId&single_club=1"
            } else {
                ""
            }
        } else {
            classesLink = savedInstanceState.getString(EXTRA_CLASSES_LINK)
            specificDate = savedInstanceState.getString(EXTRA_SPECIFIC_DATE)
            // The nullable cast turns a missing entry into a null selectedDate, and the date
            // picker then falls back to today.
            selectedDate = savedInstanceState.getSerializable(EXTRA_SELECTED_DATE) as Timestamp?
            eventType = savedInstanceState.getString(EXTRA_EVENT_TYPE)
            clubId = savedInstanceState.getLong(EXTRA_CLUB_ID)
            domain = savedInstanceState.getString(EXTRA_DOMAIN)
        }

        // The fields are all set before the base class creates the view.
        return super.onCreateView(inflater, container, savedInstanceState)
    }

    override fun getLayoutId(): Int {
        return R.layout.schedule_webview
    }


    fun onProgressChanged(percentage: Int) {
        // noop
    }

    fun onWebError(errorCode: Int) {
        // noop
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        // The lateinit toolbar must be assigned here before setupToolbar or onCreateOptionsMenu
        // read it, or they throw.
        toolbar = view.findViewById(R.id.toolbar)

        setupToolbar()
    }

    override fun onShown() {
        isShown = true
        setupToolbar()
        trackScreenView()
    }

    override fun onHidden() {
        isShown = false
    }

    override fun setActionBarTitle(title: String) {
        val actionBar = (activity as AppCompatActivity).supportActionBar
        actionBar?.title = title
    }

    override fun reloadPage() {
        isShown = true
        webView.reload()
    }

    /**
     * Claims the activity's support action bar for this fragment's toolbar and sets the title from
     * staffSchedule. It runs from both onViewCreated and onShown, so a shown fragment takes the
     * action bar back. setHasOptionsMenu(true) is what makes onCreateOptionsMenu run.
     */
    fun setupToolbar() {
        // The cast throws if the host is not an AppCompatActivity.
        val activity = activity as AppCompatActivity

        activity.setSupportActionBar(toolbar)

        val actionBar = (this.activity as AppCompatActivity).supportActionBar

        if (staffSchedule) {
            actionBar?.setTitle(R.string.staff_schedule)
        } else {
            actionBar?.setTitle(R.string.schedule)
        }

        if (homeButtonEnabled) {
            actionBar?.setHomeButtonEnabled(true)
            actionBar?.setDisplayHomeAsUpEnabled(true)
            actionBar?.setDisplayShowHomeEnabled(true)

            toolbar.setNavigationOnClickListener {
                (this.activity as AppCompatActivity).finish()
            }
        }

        setHasOptionsMenu(true)
    }

    override fun onCreateOptionsMenu(menu: Menu, inflater: MenuInflater) {
        // The menu goes into the toolbar itself rather than into the menu passed in.
        toolbar.inflateMenu(R.menu.menu_club_events)

        super.onCreateOptionsMenu(menu, inflater)
    }

    override fun onOptionsItemSelected(item: MenuItem): Boolean {
        when (item.itemId) {
            // The calendar starts at the last selected date, or today when none is set;
            // WeekSelectedHandler gets this fragment to act on the chosen week.
            R.id.datepicker -> {
                // A chosen date opens its week ("/week/yyyy-MM-dd" in the path, as ScheduleWebviewActivity opens it).
                val monthCalendarDialog = MonthCalendarDialogFragment.newInstance(selectedDate ?: Timestamp.now(), WeekSelectedHandler(this))

                // requireView throws if the fragment has no view at this point.
                showDialog(monthCalendarDialog, requireView())
            }
            else -> return super.onOptionsItemSelected(item)
        }
        return true
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // The component from the factory is cast to AppComponent to reach the analytics tracker.
        val applicationComponent = ComponentFactory.createFragmentComponent(this) as AppComponent

        // Each fragment instance gets its own bus, and its state stream is what drives
        // CloseFragmentAction for this fragment.
        fragmentBackStackHandlerBus = FragmentBackStackBus()
        analyticsInteractor = applicationComponent.analyticsTracker()

        disposables.add(subscribeWithAction(fragmentBackStackHandlerBus.getState(), CloseFragmentAction<Any>(this)))
    }

    /**
     * Only URLs containing "classes/class" run the script, which reads the value attribute of the
     * element with id class_name; window.INTERFACE is available because init enables the
     * JavaScript interface.
     */
    override fun onPageLoaded(view: WebView, url: String) {
        if (url.contains("classes/class")) {
            // On a class page, hand the class name to the JavaScript interface.
            view.loadUrl("javascript:window.INTERFACE.getClassName(document.getElementById('class_name').getAttribute('value'));")
        }
    }

    /**
     * Called from both onResume and onShown, so each of them can send a screen view when the flags
     * allow it.
     */
    private fun trackScreenView() {
        if (!staffSchedule && isShown) {
            analyticsInteractor.trackScreen(AnalyticsScreen.SCHEDULE_WEB)
        }
    }

    override fun onResume() {
        super.onResume()
        trackScreenView()
    }

    /**
     * Writes the keys that onCreateView reads on recreation; selectedDate is stored as a
     * Serializable.
     */
    override fun onSaveInstanceState(outState: Bundle) {
        super.onSaveInstanceState(outState)

        outState.putString(EXTRA_CLASSES_LINK, classesLink)
        outState.putString(EXTRA_SPECIFIC_DATE, specificDate)
        outState.putSerializable(EXTRA_SELECTED_DATE, selectedDate)
        outState.putString(EXTRA_EVENT_TYPE, eventType)
        outState.putString(EXTRA_DOMAIN, domain)
        outState.putLong(EXTRA_CLUB_ID, clubId)
    }

    override fun onDestroy() {
        super.onDestroy()
        // Clearing unsubscribes the back-stack subscription so it no longer acts on this fragment.
        disposables.clear()
    }

    override fun onDestroyView() {
        super.onDestroyView()
    }
}
