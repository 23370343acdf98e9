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
import activity.weight.WeightedActivity
import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.view.View
import android.widget.TextView
import androidx.appcompat.app.AppCompatActivity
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
import app.di.component.AppComponentImpl
import app.di.module.ViewContextModule
import app.plan.range.IdPair
import app.units.Speed
import app.units2.Duration
import app.video.playback.VideoEventBus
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
            isAutoPlay = this@ActivityPlayerActivity.isAutoPlay
        }
        // The player's events reach the controls presenter; the bus is static, so they end with this screen.
        controls.subscriptions.add(PlayerBus.repsItemEvent.subscribe(ItemCallback<Any>(controls)))
        controls.subscriptions.add(PlayerBus.timedItemEvent.subscribe(ItemSelectedCallback<Any>(controls)))
        controls.subscriptions.add(PlayerBus.transitionEvent.subscribe(TransitionItemCallback<Any>(controls)))
        controls.subscriptions.add(PlayerBus.itemPairEvent.subscribe(PairCallback<Any>(controls)))
        controls.subscriptions.add(PlayerBus.completeEvent.subscribe(VoidCallback<Any>(controls)))

        findViewById<View>(R.id.play).setOnClickListener {
            if (controller.playing) PlayButtonClickHandler(this).invoke(it) else controls.showCurrentItem()
        }
        findViewById<View>(R.id.player_skip).setOnClickListener { SkipButtonClickHandler(this).invoke(it) }
        showLoading()
        playerComponent.loadPlayerItems()
    }

    override fun onDestroy() {
        super.onDestroy()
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

    override fun showPosition(position: Int) {
        state.position = position
    }

    override fun showPlayerTitle(title: String) = text(R.id.player_title, title)

    override fun showActivityDefinition(definition: ActivityDefinition) = showPlayerTitle(definition.name)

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
        controls.showItemInfo(activeItem)
        showItem(activeItem)
        if (isAutoPlay) {
            controls.playItemById(activeItem.activityInfo.activity!!.localId!!)
            controls.showCurrentItem()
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

    override fun showPreviousButton() {}

    override fun showPlaying() = text(R.id.play, getString(R.string.player_pause))

    override fun showPaused() = text(R.id.play, getString(R.string.player_play))

    override fun restorePlayingState() = showPlaying()

    override fun notifyItemUpdated(previous: PlaylistItem, current: PlaylistItem, currentIndex: Int) {
        if (currentIndex >= 0) state.position = currentIndex
        playerComponent.playerPresenter.showItemInfo(current)
        if (current is TransitionItem) showVideoItem(current) else showItem(current)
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
    }

    override fun setCompleted(completed: Boolean) {
        if (completed) setResult(RESULT_OK)
    }

    companion object {
        const val EXTRA_PLAYER_FLOW_CONFIG = "extra_player_flow_config"
        const val EXTRA_ACTIVITY_FLOW_CONFIG = "extra_activity_flow_config"
        const val EXTRA_AUTO_PLAY = "extra_auto_play"
        private const val STATE_PLAYER = "state_player"

        @JvmStatic
        fun intent(context: Context, playerFlowConfig: ActivityPlayerFlowConfig, flowConfig: FlowConfig, autoPlay: Boolean): Intent =
            Intent(context, ActivityPlayerActivity::class.java)
                .putExtra(EXTRA_PLAYER_FLOW_CONFIG, playerFlowConfig)
                .putExtra(EXTRA_ACTIVITY_FLOW_CONFIG, flowConfig)
                .putExtra(EXTRA_AUTO_PLAY, autoPlay)
    }
}
