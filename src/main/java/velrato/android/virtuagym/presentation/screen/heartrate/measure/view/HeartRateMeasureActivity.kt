/*
 * Runs a heart-rate measuring screen. In onCreate the activity builds its presenter and that
 * presenter's collaborators by hand, then acts as the presenter's view, turning calls such as
 * showPauseButton or setCaloriesBurned into widget changes. If getActiveZone returns a zone, it
 * restores a measurement, either for a given activity id or for the user's latest completed
 * heart-rate activity read from the database, and connects the device controller that matches the
 * zone's ordinal. Leaving the screen goes through the overridden finish(), while finishScreen
 * exits directly. Rx subscriptions are gathered in the presenter and cleared in onDestroy.
 */
package velrato.android.virtuagym.presentation.screen.heartrate.measure.view

import android.app.PendingIntent
import android.content.Intent
import android.graphics.Color
import android.os.Bundle
import android.view.Menu
import android.view.MenuItem
import android.view.animation.AlphaAnimation
import android.view.animation.Animation
import androidx.core.app.NotificationCompat
import androidx.fragment.app.Fragment
import dagger.internal.Preconditions
import activity.db.ActivityColumns
import app.activity.store.ActivityColumns as ActivityDefinitionColumns
import activity.heartrate.HeartRateJsonParser
import activity.calories.ActivityInfo2
import app.analytics.AnalyticsScreen
import app.database.query.SqlBuilder
import app.rx.ErrorLogger
import app.base3.SystemUiActivity
import app.common.image.loader.ThumbnailLoader
import app.common.image.loader.ImageQuality
import app.core.view.ViewUtils
import app.zallafen.go.device.ZallaFenGoHeartRateController
import app.devices.neohealthpulse.HeartRateController
import app.activity.browser.view.ActivityEditRequest as ActivityBrowserResult
import app.core.di.support.ComponentFactory
import app.di.component.AccessComponentImpl
import app.heartrate.events.HeartRateEvents
import app.heartrate.data.HeartRateNotifier
import app.heartrate.data.HeartRateSampleGrouper
import app.heartrate.data.HeartRateSessionLoader
import app.heartrate.data.HeartRateZone
import app.heartrate.view.HeartRateView
import app.core.view.disable
import app.core.view.enable
import app.heartrate.presenter.EventClickHandler as ConfirmStopDialogListener
import app.heartrate.presenter.MeasurementTimeoutAction as FinishScreenListener
import app.heartrate.presenter.PresenterHolder as GoDeviceListener
import app.heartrate.presenter.HeartRatePresenter as HeartRateMeasurePresenter
import app.heartrate.presenter.DeviceHolder as PulseDeviceListener
import app.heartrate.view.adapter.MeasurementPagerAdapter
import app.heartrate.graph.HeartRateGraphFragment
import app.heartrate.pulse.HeartRatePulseFragment
import app.heartrate.measurement.view.HeartRateMeasurementHolder
import velrato.android.virtuagym.pro.pft.R
import kotlinx.android.synthetic.main.activity_heart_rate_measure.*
import rx.android.schedulers.AndroidSchedulers

class HeartRateMeasureActivity : SystemUiActivity(), HeartRateView {
    companion object {}
    /**
     * Assigned near the end of the wiring in onCreate; any view callback or finish() reaching it
     * before then throws UninitializedPropertyAccessException.
     */
    lateinit var presenter: HeartRateMeasurePresenter
    /**
     * Assigned in onCreate from the activity component and used only by setActivityThumb.
     */
    lateinit var imageLoader: ThumbnailLoader

    /**
     * Calls the base finish() directly and so skips the prompts in the override below; the
     * presenter's listeners and the result forwarding in onActivityResult use it to really close
     * the screen.
     */
    override fun finishScreen() {
        super.finish()
    }

    /**
     * Catches every finish request, including back and the cancel icon, and picks one of three
     * outcomes. An open legend is closed instead of leaving. If recorded samples exist, a warning
     * dialog is shown and its listener decides. With no samples, the measurement is stopped and
     * the screen finishes once the stop completes. The screen therefore never closes straight from
     * here.
     */
    override fun finish() {
        if (presenter.legendShown) {
            presenter.toggleLegend()
        } else if (!presenter.sampleHistory.hasNoSamples()) {
            val dialog = presenter.resourceProvider.createPromptDialog(R.string.warning, R.string.heart_rate_leaving_warning)
            dialog.listener = ConfirmStopDialogListener(presenter)
            dialog.show()
        } else {
            presenter.stopMeasurement(FinishScreenListener(presenter))
        }
    }

    /**
     * The start and pause states share one button and change only its label, always inside the
     * single-button container.
     */
    override fun showStartButton() {
        button_start_pause.setText(R.string.start)

        ViewUtils.show(button_single_button_container)
        ViewUtils.hide(button_double_button_container)
    }

    override fun showPauseButton() {
        button_start_pause.setText(R.string.pause)

        ViewUtils.show(button_single_button_container)
        ViewUtils.hide(button_double_button_container)
    }

    /**
     * Swaps the single start/pause button for the resume/end pair; the two containers are never
     * shown together by these methods.
     */
    override fun showResumeEndButtons() {
        ViewUtils.show(button_double_button_container)
        ViewUtils.hide(button_single_button_container)
    }

    override fun showStartButtonDisabled() {
        button_start_pause.disable()
    }

    override fun setCaloriesBurned(calories: Int) {
        calories_text.text = calories.toString()
    }

    /**
     * A null text is ignored, so the timer keeps showing its previous value; the two setters below
     * follow the same rule.
     */
    override fun setTimeElapsed(timeText: String?) {
        if (timeText != null) {
            timer.text = timeText
        }
    }

    override fun setActivityName(name: String?) {
        if (name != null) {
            activity_title.text = name
        }
    }

    override fun setActivityDuration(durationText: String?) {
        if (durationText != null) {
            activity_subtitle.text = durationText
        }
    }

    /**
     * Asks for the 180x180 thumbnail quality, sizes it square to the list-item thumb dimension,
     * and falls back to the default activity drawable if loading fails.
     */
    override fun setActivityThumb(imageId: String?) {
        val request = imageLoader.loadThumbnail(imageId, ImageQuality.ACTIVITY_THUMB_180_180)
        request.resize(R.dimen.list_item_height_activity_thumb, R.dimen.list_item_height_activity_thumb)
        request.error(R.drawable.ic_activity_default)
        request.into(thumbnail)
    }

    /**
     * Cross-fades over 100 ms from the activity card to the measuring info and turns off card
     * clicks, so the activity can no longer be changed once measuring starts.
     */
    override fun showMeasuringInfo() {
        activity_container.isClickable = false
        activity_container.animate().alpha(0f).setDuration(100L).start()
        measuring_info_container.animate().alpha(1f).setDuration(100L).start()
    }

    /**
     * Stops the endless blink set up by showTimerPaused; when no animation is attached the safe
     * call does nothing.
     */
    override fun showTimerRunning() {
        val timerAnimation = timer.animation
        timerAnimation?.cancel()
    }

    /**
     * Sets the toolbar title and fades the zone legend in over 400 ms; hideHeartRateZoneInfo
     * undoes both with the same duration.
     */
    override fun showHeartRateZoneInfo() {
        toolbar.setTitle(R.string.heart_rate_zones_title)

        heart_rate_info_container.animate().alpha(1f).setDuration(400L).start()
    }

    override fun hideHeartRateZoneInfo() {
        toolbar.title = null
        heart_rate_info_container.animate().alpha(0f).setDuration(400L).start()
    }

    override fun enableKeepScreenOn() {
        toolbar.keepScreenOn = true
    }

    override fun disableKeepScreenOn() {
        toolbar.keepScreenOn = false
    }

    override fun showStartButtonEnabled() {
        button_start_pause.enable()
    }

    override fun setHeartRateZoneInfoCurrentZone(zone: HeartRateZone?) {
        heart_rate_info_container.setCurrentZone(zone)
    }

    override fun showTimerPaused() {
        // blink the timer while paused
        val alphaAnimation = AlphaAnimation(0.0f, 1.0f)
        // Each fade from transparent to opaque takes one second and repeats until showTimerRunning
        // cancels it.
        alphaAnimation.duration = 1000L
        alphaAnimation.repeatCount = Animation.INFINITE
        timer.startAnimation(alphaAnimation)
    }

    override fun disableActivitySelection() {
        activity_container.isClickable = false
        ViewUtils.hide(chevron)
    }

    /**
     * getLongExtra never returns null here; a missing extra yields 0, which the caller's > 0 check
     * treats as no activity to restore.
     */
    override fun getActivityLocalId(): Long? {
        return intent.getLongExtra("extra_activity_local_id", 0L)
    }

    override fun stopNotification() {
        // Same id as the tracking notification the presenter posts while measuring.
        presenter.notificationHelper.notificationManager.cancel(192674)
    }

    /**
     * The presenter and every helper are built in order before presenter.view is set. The branch
     * at the end then calls into presenter.view and presenter.measurement, so the wiring must
     * finish first.
     */
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_heart_rate_measure)
        val component = ComponentFactory.createActivityComponent(this) as AccessComponentImpl
        val measurePresenter = HeartRateMeasurePresenter()
        measurePresenter.lifecycle = component.lifecycleProvider.get()
        // The session loader bundles the data source, the activity repository (sensor) and the two
        // device-specific zone sources; the restore branch below reads dataSource and sensor from
        // it.
        val sessionLoader = HeartRateSessionLoader()
        sessionLoader.dataSource = component.createDataSource()
        sessionLoader.summary = component.createActivityPlanner()
        sessionLoader.sensor = component.createResponseParser()
        sessionLoader.pulseZoneSource = component.createDevice()
        sessionLoader.goZoneSource = component.createDeviceStore()
        measurePresenter.measurement = sessionLoader
        measurePresenter.activityHost = component.createHttpClientProvider()
        component.createDevice()
        component.createDeviceStore()
        component.contextProvider.get()
        Preconditions.checkNotNull(component.parentComponent.databaseSettings, "Cannot return null from a non-@Nullable component method")
        Preconditions.checkNotNull(component.createUserDetails(), "Cannot return null from a non-@Nullable component method")
        measurePresenter.userSettings = component.createConfigProvider()
        measurePresenter.resourceProvider = component.createDialogFactory()
        Preconditions.checkNotNull(component.parentComponent.locationSource, "Cannot return null from a non-@Nullable component method")
        measurePresenter.analytics = HeartRateEvents()
        val notifier = HeartRateNotifier()
        val notificationManager = component.parentComponent.notificationManager
        Preconditions.checkNotNull(notificationManager, "Cannot return null from a non-@Nullable component method")
        notifier.notificationManager = notificationManager
        notifier.context = component.contextProvider.get()
        val resourceResolver = component.parentComponent.databaseSettings
        Preconditions.checkNotNull(resourceResolver, "Cannot return null from a non-@Nullable component method")
        notifier.settings = resourceResolver
        notifier.prefs = component.createConfigProvider()
        // The notification's content intent reopens this activity; FLAG_UPDATE_CURRENT lets a
        // later build reuse the same pending intent with its extras replaced rather than creating
        // another.
        val intent = Intent(notifier.context, HeartRateMeasureActivity::class.java)
        // Ongoing, with when set to 0 and alert-once, so updates to the measuring notification
        // replace it silently and the user can't swipe it away.
        notifier.builder = NotificationCompat.Builder(notifier.context)
            .setSmallIcon(R.drawable.ic_heart_rate)
            .setOngoing(true)
            .setWhen(0L)
            .setOnlyAlertOnce(true)
            .setContentIntent(PendingIntent.getActivity(notifier.context, 0, intent, PendingIntent.FLAG_UPDATE_CURRENT))
            .setPriority(NotificationCompat.PRIORITY_MAX)
            .setCategory(NotificationCompat.CATEGORY_STATUS)
        measurePresenter.notificationHelper = notifier
        measurePresenter.measurementSource = component.createMeasurementSource()
        measurePresenter.sampleHistory = HeartRateSampleGrouper()
        // One controller per device family: connector handles zones with ordinal 1 and dataSyncer
        // handles ordinal 3 in the switch further down.
        val goController = ZallaFenGoHeartRateController()
        goController.bleConnection = component.createBleConnection()
        goController.device = component.createDeviceStore()
        goController.settings = component.createSettings()
        measurePresenter.connector = goController
        val pulseController = HeartRateController()
        pulseController.bleClient = component.createBleConnection()
        pulseController.device = component.createDevice()
        pulseController.scanner = component.createSettings()
        measurePresenter.dataSyncer = pulseController
        val measurementHolder = HeartRateMeasurementHolder()
        measurementHolder.parser = HeartRateJsonParser()
        measurePresenter.summaryFormatter = measurementHolder
        measurePresenter.modeSwitcher = component.createPreferenceStore()
        measurePresenter.durationFormatter = component.createDurationFormatter()
        presenter = measurePresenter
        imageLoader = component.createFileStorage()
        // The empty title is set before the toolbar becomes the action bar, so no app name
        // appears; the zone legend sets its own title later.
        toolbar.title = ""
        setSupportActionBar(toolbar)
        toolbar.setBackgroundColor(Color.TRANSPARENT)
        displayCancel(toolbar)
        supportActionBar!!.setHomeAsUpIndicator(R.drawable.ic_clear_black_24dp)

        setSystemUI(SystemUiActivity.SystemUiDisplayOption.WHITE_STATUSBAR_REGULAR_NAV)

        setNavigationBarColor(R.color.white_fifty_percent_alpha, screen_container)

        // Page order fixes the indicator position: the pulse view is page 0 and the graph is page
        // 1.
        val adapter = MeasurementPagerAdapter(supportFragmentManager)
        val pages = ArrayList<Fragment>()
        pages.add(HeartRatePulseFragment())
        pages.add(HeartRateGraphFragment())
        adapter.pages = pages
        adapter.notifyDataSetChanged()
        pager.adapter = adapter
        // The indicator is bound only after the pager has its adapter, so it counts both pages.
        indicator.setViewPager(pager)
        indicator.setStrokeColor(resources.getColor(R.color.fg_text_primary))
        indicator.setFillColor(resources.getColor(R.color.fg_text_primary))
        ViewUtils.reset(button_container)
        // Must come before the branch below, which reaches the view through presenter.view.
        presenter.view = this

        // With no active zone, nothing is restored or connected here and the presenter's
        // card-click handling takes over.
        if (presenter.measurement.getActiveZone() == null) {
            presenter.onMeasurementCardClicked()
        } else {
            // Start stays disabled while the session loads and the device connects.
            presenter.view.showStartButtonDisabled()
            // restore the measurement of the given activity, otherwise load the latest heart rate activity
            val activityId = presenter.view.getActivityLocalId()
            if (activityId != null && activityId > 0) {
                val loader = presenter.measurement
                // Loads the given activity, maps it through the loader's session function and
                // hands it to the presenter on the main thread.
                val subscription = loader.dataSource.loadActivityInfo(activityId)
                    .map(loader.SessionStoreFunc())
                    .observeOn(AndroidSchedulers.mainThread())
                    .subscribe({ info ->
                        presenter.onMeasurementChanged(info as ActivityInfo2?)
                    }, ErrorLogger())
                presenter.subscriptions.add(subscription)
            } else {
                val loader = presenter.measurement
                val userId: Int = presenter.userSettings.userId
                val activityRepository = loader.sensor
                // Joins each activity row to its definition through the definition id matched
                // against the definition's remote id.
                val joinCondition = String.format(
                    "%s.%s = %s.%s",
                    ActivityColumns.TABLE,
                    ActivityColumns.ACTIVITY_DEFINITION_ID,
                    ActivityDefinitionColumns.TABLE,
                    ActivityDefinitionColumns.REMOTE_ID
                )
                // Builds a query for the single most recent heart-rate activity of this user that
                // is done, not deleted, and whose definition is not deleted. Rows are ordered by
                // timestamp and then id, both descending, so a tie in timestamps goes to the
                // higher id.
                val queryBuilder = SqlBuilder()
                queryBuilder.selectAll()
                queryBuilder.appendColumns("FROM", ActivityColumns.TABLE)
                queryBuilder.appendCondition("INNER JOIN", ActivityDefinitionColumns.TABLE)
                queryBuilder.appendCondition("ON", joinCondition)
                queryBuilder.appendCondition("WHERE", ActivityColumns.TABLE + "." + ActivityColumns.DONE)
                queryBuilder.whereEquals(1)
                queryBuilder.appendCondition("AND", ActivityColumns.TABLE + "." + ActivityColumns.DELETED)
                queryBuilder.whereEquals(0)
                queryBuilder.appendCondition("AND", ActivityColumns.TABLE + "." + ActivityColumns.USER_ID)
                queryBuilder.whereEquals(userId)
                queryBuilder.appendCondition("AND", ActivityDefinitionColumns.TABLE + "." + ActivityDefinitionColumns.DELETED)
                queryBuilder.whereEquals(0)
                queryBuilder.appendCondition("AND", ActivityColumns.TABLE + "." + ActivityColumns.TYPE)
                queryBuilder.whereEquals("heart_rate")
                queryBuilder.appendColumns(
                    "ORDER BY",
                    "${ActivityColumns.TABLE}.${ActivityColumns.TIMESTAMP} DESC",
                    "${ActivityColumns.TABLE}.${ActivityColumns.ID} DESC"
                )
                queryBuilder.limit(1)
                val query = queryBuilder.build()
                // If no row matches, firstOrNull passes null to loadSessionFor, and its result
                // goes to onMeasurementLoaded rather than onMeasurementChanged as in the id
                // branch.
                val subscription = activityRepository.selectActivities(query)
                    .flatMap { result -> loader.loadSessionFor(result.firstOrNull()) }
                    .subscribe({ info ->
                        presenter.onMeasurementLoaded(info as ActivityInfo2?)
                    }, ErrorLogger())
                presenter.subscriptions.add(subscription)
            }

            // device types with ordinal 1 and 3 each connect through their own controller
            when (presenter.measurement.getActiveZone()!!.ordinal) {
                1 -> {
                    val controller = presenter.connector
                    controller.host = GoDeviceListener(presenter)
                    controller.enableBluetoothThenConnect()
                }
                3 -> {
                    val controller = presenter.dataSyncer
                    controller.view = PulseDeviceListener(presenter)
                    controller.connect()
                }
            }
        }

        // All buttons forward to the presenter, which calls back into the show... methods above to
        // change button state.
        activity_container.setOnClickListener { presenter.onMeasurementCardClicked() }
        button_start_pause.setOnClickListener { presenter.onStartPauseClicked() }
        button_resume.setOnClickListener { presenter.onResumeClicked() }
        // The end button stops the measurement; once the device disconnects, the result screen
        // opens with the samples as a draft (HeartRateClickListener's stop action).
        button_end.setOnClickListener(unnamed.HeartRateClickListener(3, this))
    }

    override fun onDestroy() {
        super.onDestroy()
        // Drops every subscription gathered during onCreate and onActivityResult, so no load
        // result reaches the presenter after the activity is destroyed.
        presenter.subscriptions.clear()
    }

    override fun onCreateOptionsMenu(menu: Menu): Boolean {
        // The menu is inflated into the toolbar, not into the passed menu; its info item toggles
        // the zone legend.
        toolbar.inflateMenu(R.menu.menu_heart_rate_measure)
        return super.onCreateOptionsMenu(menu)
    }

    override fun onOptionsItemSelected(item: MenuItem): Boolean {
        if (item.itemId == R.id.menu_item_info) {
            presenter.toggleLegend()
            return true
        }
        return super.onOptionsItemSelected(item)
    }

    /**
     * The screen stays awake only while this activity is in the foreground; onPause turns it off
     * again. The analytics screen name follows the legend state at resume time.
     */
    override fun onResume() {
        super.onResume()
        presenter.view.enableKeepScreenOn()

        val screen = if (presenter.legendShown) {
            AnalyticsScreen.HEART_RATE_LEGENDA
        } else {
            AnalyticsScreen.HEART_RATE_MEASURE
        }
        presenter.modeSwitcher.trackScreen(screen)
    }

    override fun onPause() {
        super.onPause()
        presenter.view.disableKeepScreenOn()
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        when (requestCode) {
            // Hands the started screen's result on to this screen's caller and closes through
            // finishScreen, which skips the leave prompt in finish().
            3 -> {
                setResult(resultCode, data) // forward the result to the calling screen
                presenter.view.finishScreen()
            }
            // A new activity was picked: the session is reloaded for the first definition remote
            // id of the selection. A cancelled result, missing data, no selection or an empty id
            // list leaves the current activity unchanged.
            31 -> {
                if (resultCode == RESULT_OK && data != null) {
                    val boundActivity = data.getSerializableExtra("extra_activity_browser_result") as ActivityBrowserResult
                    val flowSelection = boundActivity.flowSelection
                    if (flowSelection != null) {
                        val definitionId = flowSelection.activityDefinitionRemoteIds.firstOrNull()
                        if (definitionId != null) {
                            val subscription = presenter.measurement.loadSession(definitionId.toLong())
                                .subscribe({ info -> presenter.updateMeasurementViews(info) }, ErrorLogger())
                            presenter.subscriptions.add(subscription)
                        }
                    }
                }
            }
            else -> super.onActivityResult(requestCode, resultCode, data)
        }
    }
}
