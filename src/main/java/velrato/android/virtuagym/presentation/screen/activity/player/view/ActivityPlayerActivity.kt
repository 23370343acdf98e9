package velrato.android.virtuagym.presentation.screen.activity.player.view

import activity.calories.ActivityCalorieUseCase
import activity.calories.ActivityInfo2
import activity.definition.ActivityDefinition
import activity.editable.FlowConfig
import activity.model.ActivityIdentifier
import activity.player.presenter.coroutine.ActivityPlayerControlsPresenter
import activity.player.presenter.coroutine.ActivityPlaylistPresenter
import activity.player.presenter.coroutine.ItemCallback
import activity.player.presenter.coroutine.ItemSelectedCallback
import activity.player.presenter.coroutine.PairCallback
import activity.player.presenter.coroutine.TransitionItemCallback
import activity.player.presenter.coroutine.VoidCallback
import activity.player.presenter.coroutine.launchTimelineDoneClicked
import activity.weight.WeightedActivity
import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.util.DisplayMetrics
import android.view.View
import android.widget.TextView
import androidx.appcompat.app.AppCompatActivity
import androidx.coordinatorlayout.widget.CoordinatorLayout
import androidx.fragment.app.Fragment
import androidx.viewpager2.adapter.FragmentStateAdapter
import androidx.viewpager2.widget.ViewPager2
import app.activity.player.listeners.ActivityPlayerPageFragment
import app.activity.player.listeners.CountdownListener
import app.activity.player.listeners.PageChangeListener
import app.activity.player.listeners.PlayerSheetRunnable
import app.activity.player.presentation.CardioDataPresenter
import app.activity.player.listeners.PlayButtonClickHandler
import app.activity.player.listeners.SkipButtonClickHandler
import app.activity.playlist.PlayerBus
import app.activity.playlist.PlaylistBuilder
import app.activity.playlist.PlaylistItem
import app.activity.playlist.RepsItem
import app.activity.playlist.RepsPlayer
import app.activity.playlist.TimeSetPlayer
import app.activity.playlist.TimedItem
import app.activity.playlist.TimedPlayer
import app.activity.playlist.TransitionItem
import app.activity.playlist.TransitionPlayer
import app.activityplayer.PlaylistPlayer
import app.component.lifecycle.CacheComponent
import app.component.lifecycle.ResourceComponentImpl
import app.core.view.ViewUtils
import app.data.result.TimedQuery
import app.di.component.AccessComponentImpl
import app.di.component.AppComponentImpl
import app.core.di.support.ComponentFactory
import app.ui.becomepro.BecomeProHelper
import app.di.module.ViewContextModule
import app.plan.range.IdPair
import app.units.Speed
import app.units2.Duration
import app.video.playback.VideoEventBus
import velrato.android.virtuagym.presentation.screen.training.summary.view.AlvaDorActivity
import velrato.android.ui.activity.presentation.screen.activity.player.view.ActivityPlayerTimelineView
import velrato.android.ui.activity.presentation.widget.activity.cardio.ActivityCardioDataView
import velrato.android.ui.activity.presentation.widget.activity.player.ActivityPlayerCountdown
import velrato.android.ui.activity.presentation.widget.bottomsheet.ThreePhaseBottomSheetBehavior
import velrato.android.virtuagym.pro.pft.R
import java.io.Serializable

/**
 * The activity player: plays the activities of a playlist one after the other, starting at
 * [ActivityPlayerFlowConfig.index]. It hosts the playlist presenter ([playerComponent]) and its
 * player controls, and shows the current item, its set and its progress.
 */
class ActivityPlayerActivity : AppCompatActivity(), ActivityPlaylistPresenter.PlaylistView {

    /** The playlist: the activities to play, where to start (-1: none of them), the plan's name. */
    data class ActivityPlayerFlowConfig(
        val activities: List<ActivityIdentifier>,
        val index: Int,
        val planName: String
    ) : Serializable

    /** The player's position in the playlist. */
    class PlayerState(@JvmField var position: Int) : Serializable

    lateinit var playerFlowConfig: ActivityPlayerFlowConfig
    lateinit var flowConfig: FlowConfig
    private lateinit var state: PlayerState
    var isAutoPlay = false

    lateinit var playerComponent: ActivityPlaylistPresenter

    /** The playlist presenter, as the pages call it. */
    val presenter: ActivityPlaylistPresenter get() = playerComponent

    /** A play that waits for the current activity's page to load, so that its access check can run first. */
    private var pendingPlay: (() -> Unit)? = null

    /** The bottom sheet that holds the timeline and the player (PlayerSheetRunnable sets it up). */
    lateinit var sheetBehavior: ThreePhaseBottomSheetBehavior

    /** The activities, one page each in the pager and one image each in the timeline. */
    private var pages: List<ActivityInfo2> = emptyList()
    private lateinit var pager: ViewPager2
    private lateinit var timeline: ActivityPlayerTimelineView
    private lateinit var countdown: ActivityPlayerCountdown
    /** The cardio values of the current activity, each picked in a dialog. */
    private lateinit var cardioPresenter: CardioDataPresenter

    /** 2 while the countdown before an activity runs. */
    private var countdownState = 0

    val displayMetrics: DisplayMetrics get() = resources.displayMetrics

    fun getStatusBarHeight(): Int = ViewUtils.getStatusBarHeight(this)

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        playerFlowConfig = intent.getSerializableExtra(EXTRA_PLAYER_FLOW_CONFIG) as ActivityPlayerFlowConfig
        flowConfig = intent.getSerializableExtra(EXTRA_ACTIVITY_FLOW_CONFIG) as FlowConfig
        isAutoPlay = intent.getBooleanExtra(EXTRA_AUTO_PLAY, false)
        // A restored screen keeps the position it had reached.
        state = savedInstanceState?.getSerializable(STATE_PLAYER) as PlayerState?
            ?: PlayerState(maxOf(playerFlowConfig.index, 0))
        title = playerFlowConfig.planName
        setContentView(R.layout.activity_activity_player)

        val app = ViewUtils.getAppGraph<AppComponentImpl>()
        val resources = ResourceComponentImpl(ViewContextModule(findViewById(R.id.player_container)), app, null)
        val cache = CacheComponent(app, null)
        val bus = PlayerBus()
        val audio = resources.provideAssetComponent()
        val controller = PlaylistPlayer().apply {
            audioPlayer = audio
            playerBus = bus
            restPlayer = TransitionPlayer().also { it.audioPlayer = audio; it.playerBus = bus }
            cardioPlayer = TimedPlayer().also { it.audioPlayer = audio; it.playerBus = bus }
            strengthRepSetPlayer = RepsPlayer().also { it.audioPlayer = audio; it.playerBus = bus }
            strengthTimeSetPlayer = TimeSetPlayer().also { it.audioPlayer = audio; it.playerBus = bus }
        }
        val controls = ActivityPlayerControlsPresenter().apply {
            lifecycle = this@ActivityPlayerActivity.lifecycle
            settings = VideoEventBus()
            playerConfig = bus
            playlistState = PlaylistBuilder()
            activityPlayerController = controller
            mediaSource = TimedQuery().also { it.source = cache.provideRootComponent() }
            durationFormatter = resources.provideDurationFormatter()
            activityInfoInteractor = ActivityCalorieUseCase().also {
                it.activityDataMapper = app.createActivityDataMapper()
                it.activityCalorieCalculator = cache.provideCoachComponent()
            }
            userDetails = app.createApplicationContextModule()
            analyticsInteractor = app.createAnalyticsInteractor()
            view = this@ActivityPlayerActivity
        }
        playerComponent = ActivityPlaylistPresenter().apply {
            lifecycle = this@ActivityPlayerActivity.lifecycle
            analyticsInteractor = controls.analyticsInteractor
            playerPresenter = controls
            view = this@ActivityPlayerActivity
            userDetails = controls.userDetails
            playerRepository = ComponentFactory.createActivityComponent<AccessComponentImpl>(this@ActivityPlayerActivity).createActivityEditor()
            isAutoPlay = this@ActivityPlayerActivity.isAutoPlay
        }
        // The player's events reach the controls presenter; the bus is static, so they end with this screen.
        controls.subscriptions.add(PlayerBus.repsItemEvent.subscribe(ItemCallback<Any>(controls)))
        controls.subscriptions.add(PlayerBus.timedItemEvent.subscribe(ItemSelectedCallback<Any>(controls)))
        controls.subscriptions.add(PlayerBus.transitionEvent.subscribe(TransitionItemCallback<Any>(controls)))
        controls.subscriptions.add(PlayerBus.itemPairEvent.subscribe(PairCallback<Any>(controls)))
        controls.subscriptions.add(PlayerBus.completeEvent.subscribe(VoidCallback<Any>(controls)))

        pager = findViewById(R.id.activity_details_pager)
        pager.registerOnPageChangeCallback(PageChangeListener(this))
        timeline = findViewById(R.id.player_timeline)
        timeline.listener = object : ActivityPlayerTimelineView.Listener {
            override fun onClicked() {
                sheetBehavior.state = com.google.android.material.bottomsheet.BottomSheetBehavior.STATE_EXPANDED
            }
        }
        // The timeline's done mark stores the selected activity done (TimelineDoneClickedContinuation).
        timeline.findViewById<View>(R.id.mark_done).setOnClickListener {
            if (playerComponent.selectedActivityEditableData != null) launchTimelineDoneClicked(playerComponent)
        }
        countdown = findViewById(R.id.player_countdown)
        countdown.audioPlayer = audio
        countdown.listener = CountdownListener(this)
        val access = ComponentFactory.createActivityComponent<AccessComponentImpl>(this)
        val dialogs = access.createDialogFactory()
        cardioPresenter = CardioDataPresenter().apply {
            dialogFactory = dialogs
            distanceUnit = dialogs.speedUnitResolver
            velocityUnit = dialogs.speedUnitSetting
            zallaFenGo = access.createDeviceStore()
            zallaFenPulse = access.createDevice()
            calorieCalculator = cache.provideCoachComponent()
            activityRepository = app.createActivityDataMapper()
        }
        val sheet = findViewById<View>(R.id.player_sheet)
        (sheet.layoutParams as CoordinatorLayout.LayoutParams).behavior = ThreePhaseBottomSheetBehavior()
        sheet.post(PlayerSheetRunnable(this))

        findViewById<View>(R.id.play).setOnClickListener {
            if (controller.playing) PlayButtonClickHandler(this).invoke(it) else playIfAllowed { startCurrentItem() }
        }
        findViewById<View>(R.id.player_skip).setOnClickListener { SkipButtonClickHandler(this).invoke(it) }
        showLoading()
        playerComponent.loadPlayerItems()
    }

    override fun onDestroy() {
        super.onDestroy()
        countdown.countDownTimer?.cancel()
        if (::playerComponent.isInitialized) {
            playerComponent.playerPresenter.activityPlayerController.stop()
            playerComponent.playerPresenter.subscriptions.clear()
        }
    }

    override fun onSaveInstanceState(outState: Bundle) {
        super.onSaveInstanceState(outState)
        outState.putSerializable(STATE_PLAYER, state)
    }

    private fun text(id: Int, value: CharSequence?) {
        findViewById<TextView>(id).text = value
    }

    override fun getPlayerState(): PlayerState = state

    override fun getPlayerItems(): List<IdPair> = playerFlowConfig.activities.map { IdPair(it.localId, it.definitionRemoteId) }

    override fun isPlaying(): Boolean = playerComponent.playerPresenter.activityPlayerController.playing

    override fun showLoading() = text(R.id.player_progress, getString(R.string.loading))

    override fun hideLoading() = text(R.id.player_progress, null)

    /** The pro overlay of a page was tapped: the offer to become pro, whose button opens the pro screen. */
    override fun showPosition(message: Int) {
        ComponentFactory.createActivityComponent<AccessComponentImpl>(this).createBecomeProHelper()
            .showBecomePro(BecomeProHelper.BecomeProMessageType.values().first { it.translation == message }, object : BecomeProHelper.BecomeProListener {
                override fun onUpgradeRequested(messageType: BecomeProHelper.BecomeProMessageType) {
                    getPlayerFragment()?.presenter?.proNavigator?.onResult(messageType.translation)
                }
            })
    }

    override fun showPlayerTitle(title: String) = text(R.id.player_title, title)

    /** Also reached when the selected activity's page has loaded: a play waiting for it goes through the page's access check now. */
    override fun showActivityDefinition(definition: ActivityDefinition) {
        showPlayerTitle(definition.name)
        pendingPlay?.let { play -> pendingPlay = null; playIfAllowed(play) }
        // A page swiped to while playing goes through its access check before the player moves on to it (selectedActivityDataLoaded).
        if (isPlaying()) playIfAllowed {}
    }

    /** The page shown in the pager (the first commit's ActivityPlayerPageFragment); the pager's adapter tags each page "f" and its position. */
    fun getPlayerFragment(): ActivityPlayerPageFragment? =
        if (::pager.isInitialized) supportFragmentManager.findFragmentByTag("f" + pager.currentItem) as ActivityPlayerPageFragment? else null

    /** One page for each activity of the playlist. */
    private inner class PageAdapter : FragmentStateAdapter(this) {
        override fun getItemCount(): Int = pages.size

        override fun createFragment(position: Int): Fragment = ActivityPlayerPageFragment().apply {
            arguments = Bundle().apply {
                putLong("extra_activity_local_id", pages[position].activity!!.localId!!)
                putLong("extra_activity_definition_remote_id", pages[position].definition.remoteId)
                putSerializable("extra_activity_flow_config", flowConfig)
            }
        }
    }

    /** Moves the pager and the timeline to the page of the given item's activity. */
    private fun showPage(item: PlaylistItem) {
        val index = pages.indexOfFirst { it.activity!!.localId == item.activityInfo.activity!!.localId }
        if (index < 0) return
        if (pager.currentItem != index) pager.setCurrentItem(index, false)
        timeline.setCurrentActivity(index)
        val cardio = findViewById<ActivityCardioDataView>(R.id.activity_cardio_data)
        if (item.activityInfo.definition.isCardio) {
            cardioPresenter.activityInfo = item.activityInfo
            cardio.presenter = cardioPresenter
            cardio.visibility = View.VISIBLE
        } else {
            cardio.visibility = View.GONE
        }
    }

    /** A timed activity starts after the countdown (CountdownListener shows the item then); any other item at once. */
    private fun startCurrentItem() {
        val controls = playerComponent.playerPresenter
        if (controls.playlist.currentItem() is TimedItem) {
            countdown.start(COUNTDOWN_SECONDS)
        } else {
            controls.showCurrentItem()
        }
    }

    fun setPlayerState(state: Int) {
        countdownState = state
    }

    /** The countdown's progress, on the player's progress bar. */
    fun updateCountdownProgress(progress: Float, text: String?) {
        findViewById<android.widget.ProgressBar>(R.id.player_progress_bar).progress = progress.toInt()
        if (text != null) text(R.id.player_progress, text)
    }

    /**
     * The page's access check (ActivityDetailPresenter.isAccessAllowed) before anything plays: a pro-only activity
     * doesn't play for an unpaid user, its page shows the pro overlay instead (reloadActivity). Until the page has
     * loaded its activity, the play waits for it.
     */
    private fun playIfAllowed(play: () -> Unit) {
        val page = getPlayerFragment()?.presenter
        if (page?.activityDefinition == null) {
            pendingPlay = play
        } else if (page.isAccessAllowed()) {
            play()
        } else {
            playerComponent.playerPresenter.pausePlayback()
            page.reloadActivity()
        }
    }

    override fun showPlayerControls() {
        findViewById<View>(R.id.player_control_container).visibility = View.VISIBLE
    }

    override fun hidePlayer() {
        findViewById<View>(R.id.player_control_container).visibility = View.GONE
    }

    override fun showConfirmation(showCompulsorily: Boolean, actionSelected: () -> Unit) {
        actionSelected.invoke()
    }

    override fun hideDialog() {}

    override fun seekTo(position: Int) {
        state.position = position
    }

    override fun showPlaylist(activityInfos: List<ActivityInfo2>, activeItem: PlaylistItem) {
        hideLoading()
        val controls = playerComponent.playerPresenter
        if (pages.isEmpty()) {
            pages = activityInfos
            pager.adapter = PageAdapter()
            timeline.showActivities(activityInfos, object : ActivityPlayerTimelineView.ItemListener {
                override fun onItemClicked(activityInfo: ActivityInfo2) {
                    pager.currentItem = pages.indexOfFirst { it.activity!!.localId == activityInfo.activity!!.localId }
                }
            })
        }
        controls.showItemInfo(activeItem)
        showItem(activeItem)
        showPage(activeItem)
        if (isAutoPlay) {
            playIfAllowed {
                controls.playItemById(activeItem.activityInfo.activity!!.localId!!)
                startCurrentItem()
            }
        } else {
            showPaused()
        }
    }

    override fun showItem(item: PlaylistItem) = showActivityDefinition(item.activityInfo.definition)

    override fun showVideoItem(item: TransitionItem) = text(R.id.player_title, getString(R.string.player_rest))

    override fun showItemStatus(item: PlaylistItem) = showItem(item)

    override fun showDuration(duration: Duration, speed: Speed, showRemaining: Boolean) =
        text(R.id.player_set, playerComponent.playerPresenter.durationFormatter.format(duration, app.units2.DurationFormatter.FormatStyle.TECHNICAL_SHORT, java.util.concurrent.TimeUnit.SECONDS))

    override fun showSetItem(setNumber: Int, totalSets: Int, set: WeightedActivity, showWeight: Boolean) =
        text(R.id.player_set, getString(R.string.player_set, setNumber, totalSets))

    /** A reps-based activity: the previous button moves the pager to the activity before it. */
    override fun showPreviousButton() {
        val previous = findViewById<View>(R.id.player_previous)
        previous.visibility = View.VISIBLE
        previous.setOnClickListener { if (pager.currentItem > 0) pager.currentItem = pager.currentItem - 1 }
    }

    override fun showPlaying() = text(R.id.play, getString(R.string.player_pause))

    override fun showPaused() = text(R.id.play, getString(R.string.player_play))

    override fun restorePlayingState() = showPlaying()

    override fun notifyItemUpdated(previous: PlaylistItem, current: PlaylistItem, currentIndex: Int) {
        if (currentIndex >= 0) state.position = currentIndex
        playerComponent.playerPresenter.showItemInfo(current)
        if (current is TransitionItem) showVideoItem(current) else showItem(current)
        if (current !is TransitionItem && getPlayerFragment()?.getEditableId() != current.activityInfo.activity!!.localId) {
            showPage(current)
            // A pro-only activity that the playlist moves on to waits for its page's access check.
            val controller = playerComponent.playerPresenter.activityPlayerController
            if (controller.playing && current.activityInfo.definition.isProOnly) {
                controller.stop()
                playIfAllowed { controller.play() }
            }
        }
    }

    /** The activity editor opened from a page returns the edited activity: it is stored, and the page shows it. */
    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        if (requestCode == REQUEST_EDIT_ITEM && resultCode == RESULT_OK && data != null) {
            playerComponent.onEditableDataChanged(data.getSerializableExtra("extra_editable_data") as activity.editable.ActivityEditableData)
            getPlayerFragment()?.onActivityResult(requestCode, resultCode, data)
        }
    }

    override fun setCurrentItem(index: Int) {
        state.position = index
    }

    override fun setProgressValue(progress: Float, positionMillis: Int) {
        findViewById<android.widget.ProgressBar>(R.id.player_progress_bar).progress = progress.toInt()
    }

    /** Shows the item's progress; a set or timed item that has run out moves the player on to the next item. */
    override fun showProgressText(text: String, progress: Float) {
        text(R.id.player_progress, text)
        setProgressValue(progress, 0)
        val controller = playerComponent.playerPresenter.activityPlayerController
        val item = controller.playlist.currentItem()
        if (controller.playing && ((item is RepsItem && item.remainingReps == 0) || (item is TimedItem && item.remainingDuration.totalSeconds() == 0))) {
            controller.playNext()
        }
    }

    override fun showActivityInfos(activityInfos: List<ActivityInfo2>) {
        text(R.id.player_title, getString(R.string.player_done))
        text(R.id.player_set, null)
        startActivity(AlvaDorActivity.intent(this, activityInfos, playerFlowConfig.planName))
    }

    override fun setCompleted(completed: Boolean) {
        if (completed) setResult(RESULT_OK)
    }

    companion object {
        const val EXTRA_PLAYER_FLOW_CONFIG = "extra_player_flow_config"
        const val EXTRA_ACTIVITY_FLOW_CONFIG = "extra_activity_flow_config"
        const val EXTRA_AUTO_PLAY = "extra_auto_play"
        private const val STATE_PLAYER = "state_player"
        /** The request with which a page opens the activity editor (ActivityPlayerPageFragment's REQUEST_EDIT_ITEM). */
        private const val REQUEST_EDIT_ITEM = 29
        /** The seconds counted down before a timed activity plays. */
        private const val COUNTDOWN_SECONDS = 3

        fun getSheetBehavior(activity: ActivityPlayerActivity): ThreePhaseBottomSheetBehavior = activity.sheetBehavior

        @JvmStatic
        fun intent(context: Context, playerFlowConfig: ActivityPlayerFlowConfig, flowConfig: FlowConfig, autoPlay: Boolean): Intent =
            Intent(context, ActivityPlayerActivity::class.java)
                .putExtra(EXTRA_PLAYER_FLOW_CONFIG, playerFlowConfig)
                .putExtra(EXTRA_ACTIVITY_FLOW_CONFIG, flowConfig)
                .putExtra(EXTRA_AUTO_PLAY, autoPlay)
    }
}
