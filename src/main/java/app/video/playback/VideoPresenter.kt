/*
 * Drives video playback for one activity by choosing between a YouTube player, a local video file,
 * a download, or playing without video. Each state is shown by rendering an
 * ActivityPlayerStateRenderer on the view. prepareActivityInfo must run first: it stores
 * activityInfo, sets isActivityReady and starts resolving the video Uri, whose result goes to
 * LocalUriRetrievedAction or LocalUriErrorAction. play2DVideo and onYouTubePrepared then choose a
 * play path, each through runAfterCountdown. Starting emits on VideoEventBus.playRelay, pausing
 * emits on stopRelay, and the playing flag keeps a play path from being scheduled again while
 * playback is on.
 */
package app.video.playback

import activity.calories.ActivityInfo2 as ActivityInfo
import android.content.Context
import android.net.Uri
import app.activity.player.presentation.ActivityPlayerEvents
import app.activity.playlist.PlayerBus
import app.activity.strength.ActivityStrengthDataStore
import app.activity.video.download.VideoDownloadContext
import app.activity.video.download.VideoFileOnSubscribe
import app.activity.video.download.VideoStorageHolder
import app.activity.video.state.ActivityPlayerStateRenderer
import app.activity.video.state.DownloadingStateRenderer
import app.activity.video.state.InitialStateRenderer
import app.activity.video.state.PausedStateRenderer
import app.activity.video.state.PlayingStateRenderer
import app.activity.video.state.VideoUnavailableStateRenderer
import app.core.logging.Logger
import app.userprofile.UserProfileManager
import app.video.view.VideoPlaybackView
import rx.Single
import rx.subscriptions.CompositeSubscription
import rx.android.schedulers.AndroidSchedulers
import velrato.android.common.presentation.widget.secondscounter.view.SecondsCounter
import java.io.File
import java.util.concurrent.TimeUnit
import rx.schedulers.Schedulers

class VideoPresenter {

    companion object {
        @JvmStatic fun getView(presenter: VideoPresenter) = presenter.view
        @JvmStatic fun getActivityInfo(presenter: VideoPresenter) = presenter.activityInfo
        /**
         * Renders PlayingStateRenderer through dispatchEvent, so both view and activityInfo must
         * already be set.
         */
        @JvmStatic fun sendShowPlayerEvent(presenter: VideoPresenter) = presenter.dispatchEvent(PlayingStateRenderer())
    }

    lateinit var bus: VideoEventBus
    lateinit var localUriRetrieveInteractor: VideoDownloadContext
    lateinit var localVideoDownloadInteractor: VideoStorageHolder
    lateinit var context: Context
    lateinit var userDetails: UserProfileManager
    var subscriptions: CompositeSubscription = CompositeSubscription()
    lateinit var videoStatusInteractor: PlayerBus
    lateinit var videoCache: ActivityPlayerEvents
    lateinit var videoAnalytics: ActivityStrengthDataStore

    lateinit var activityInfo: ActivityInfo
    lateinit var view: VideoPlaybackView

    @JvmField var youTubeInitialized = false
    private var isActivityReady = false
    private var isLoading = false
    @JvmField var playing = false
    var isAutoStart = true
    @JvmField var prepareOption = false
    private var isCountingDown = false
    @JvmField var videoLoaded = false
    @JvmField var videoPrepared = false
    @JvmField var autoPlay = false
    @JvmField var downloadRequested = false
    @JvmField var restartFromStart = false

    /**
     * Only a pro-only activity for a non-pro user is refused; every other activity can play.
     */
    fun canPlayVideo(): Boolean {
        if (activityInfo.definition.isProOnly && !userDetails.isProUser()) {
            return false
        }
        return true
    }

    fun logDebug(message: String) {
        Logger.logDebug(VideoPresenter::class.java.simpleName, message)
        Logger.log(VideoPresenter::class.java.simpleName + " : " + message)
    }

    fun onYouTubePrepared() {
        logDebug("onYouTubePrepared")
        youTubeInitialized = true
        playing = false
        // playing was cleared just above, so once the player is prepared the inner check always
        // passes and playback is scheduled.
        if (autoPlay && canPlayVideo()) {
            logDebug("playYouTubeVideoOnPreparedPlayer")
            if (!playing) {
                runAfterCountdown(3) { playYoutubeVideo() }
            }
        } else {
            // Without autoPlay, or for a refused pro-only activity, the view returns to the
            // initial state through InitialStateRenderer.
            sendErrorEvent()
        }
    }

    fun onActivityStarted() {
        // Nothing is published until isActivityReady is set; prepareActivityInfo sets that flag
        // once the activity info has been assigned.
        if (isActivityReady) {
            bus.publish(activityInfo)
            // Clearing autoPlay means a later onYouTubePrepared renders the initial state instead
            // of scheduling playback.
            playing = true
            autoPlay = false
            isLoading = false
        }
    }

    private fun playPreparedVideo() {
        if (isAutoStart) {
            view.play()
            playing = true
            VideoEventBus.playRelay.onNext(null)
        }
    }

    private fun playYoutubeVideo() {
        val id = activityInfo.definition.youtubeId
        // youtubeId must be non-null here; the non-null assertion throws otherwise.
        view.cueVideo(id!!)
        view.play()
        playing = true
        VideoEventBus.playRelay.onNext(null)
    }

    fun pauseVideo(stopped: Boolean) {
        // Nothing happens unless a countdown runs or playback is on. Because playing is cleared at
        // the end, a second call does nothing unless a countdown is still running.
        if (isCountingDown || playing) {
            logDebug("pauseVideo")
            if (activityInfo.definition.hasMissingYoutubeId()) {
                view.hideThumbnail()
            } else {
                view.release()
            }
            if (stopped) {
                dispatchEvent(PausedStateRenderer())
            }
            dispatchEvent(PausedStateRenderer())
            VideoEventBus.stopRelay.onNext(null)
            playing = false
        }
    }

    private fun playPreparedVideoWithoutCountdown() {
        if (isAutoStart) {
            view.play()
            view.hideCounter()
            playing = true
            VideoEventBus.playRelay.onNext(null)
        }
    }

    fun play2DVideo() {

        // Guards a call made before prepareActivityInfo by logging an error and returning, instead
        // of letting the lateinit property throw.
        if (!::activityInfo.isInitialized) {
            Logger.logError("play2DVideo - no activity info prepared")
            return
        }

        // Clearing prepareOption here makes every runAfterCountdown call in this method run its
        // action at once, with no counter.
        prepareOption = false

        logDebug("play2DVideo")

        val canPlay = canPlayVideo()

        // Branch order matters: the pro check wins, then the cardio-static case, then YouTube,
        // then a prepared video, and only then the file check.
        if (!canPlay) {
            view.showErrorMessage()
        } else if (activityInfo.definition.isCardioStatic && view.isPlaying()) {
            logDebug("playWithoutVideo")
            if (!playing) {
                runAfterCountdown(3) { playPreparedVideoWithoutCountdown() }
            }
        } else if (youTubeInitialized && activityInfo.definition.hasMissingYoutubeId()) {
            logDebug("playYouTubeVideoOnPreparedPlayer")
            if (!playing) {
                runAfterCountdown(3) { playYoutubeVideo() }
            }
        } else if (videoPrepared) {
            logDebug("playPreparedVideo")
            if (!playing) {
                runAfterCountdown(3) { playPreparedVideo() }
            }
        } else {
            // Example: with no earlier branch taken, hasMissingVideoFile true and the named file
            // absent from context.filesDir, a download starts with autoPlay true. If
            // hasMissingVideoFile is false, the initial state is rendered.
            val isVideoFileMissing = if (activityInfo.definition.hasMissingVideoFile()) {
                !File(context.filesDir, activityInfo.definition.videoFileName!!).exists()
            } else {
                false
            }
            if (isVideoFileMissing) {
                startDownloadingVideo(true)
            } else {
                sendErrorEvent()
            }
        }
    }

    /**
     * Prepares the given ActivityInfo for playback and retrieves the URI of its video.
     */
    fun prepareActivityInfo(activityInfo: ActivityInfo, autoPlay: Boolean, autoStart: Boolean, countDownOnPlay: Boolean) {

        logDebug("prepareActivityInfoForPlay")

        this.autoPlay = autoPlay
        isLoading = autoStart
        prepareOption = countDownOnPlay

        // Cleared so play2DVideo skips the prepared-video branch for this activity until
        // videoPrepared is set true again.
        videoPrepared = false

        // The title is reset only for the first activity or a different remoteId.
        if (!this::activityInfo.isInitialized || this.activityInfo.definition.remoteId != activityInfo.definition.remoteId) {
            view.setTitle(activityInfo.definition.name)
        }

        // Assigned after the title check above, which must still see the previous activity's
        // remoteId.
        this.activityInfo = activityInfo
        isActivityReady = true

        view.showThumbnail()

        // Custom media leads to Uri resolution. Otherwise an autoPlay cardio-static activity that
        // can play while the view reports playing runs without video, and anything else renders
        // the initial state.
        if (activityInfo.definition.hasCustomMedia()) {

            logDebug("getVideoUri")

            val getVideoUri: Single<Uri> =
                if (activityInfo.definition.hasMissingYoutubeId()) {
                    view.initYouTubePlayer()
                    view.showYouTubePlayer()
                    logDebug("getYouTubeUri")
                    val youtubeId = activityInfo.definition.youtubeId
                    val videoUri = Uri.parse(youtubeId!!)
                    Single.just(videoUri)
                } else {
                    logDebug("getLocalVideoUri")
                    // The local Uri is resolved on the io scheduler after a 75 ms delay and
                    // delivered on the main thread. The YouTube branch instead emits its parsed
                    // Uri as soon as it is subscribed.
                    Single.create(VideoFileOnSubscribe<Uri>(localUriRetrieveInteractor, activityInfo) as Single.OnSubscribe<Uri>)
                            .delay(75, TimeUnit.MILLISECONDS)
                            .subscribeOn(Schedulers.io())
                            .observeOn(AndroidSchedulers.mainThread())
                }

            // The subscription is kept in subscriptions, and both actions receive this presenter
            // to act on the result.
            subscriptions.add(getVideoUri
                    .subscribe(LocalUriRetrievedAction<Uri>(this), LocalUriErrorAction<Uri>(this)))

        } else if (autoPlay && activityInfo.definition.isCardioStatic && canPlayVideo() && view.isPlaying()) {
            logDebug("playWithoutVideo")

            if (!playing) {
                runAfterCountdown(3) { playPreparedVideoWithoutCountdown() }
            }
        } else {
            sendErrorEvent()
        }
    }

    fun sendErrorEvent() {
        dispatchEvent(InitialStateRenderer())
    }

    fun onLocalUriNotRetrieved() {
        dispatchEvent(VideoUnavailableStateRenderer())
    }

    private fun dispatchEvent(renderer: ActivityPlayerStateRenderer) {
        // Both view and activityInfo are lateinit, so rendering before they are set throws
        // UninitializedPropertyAccessException.
        renderer.render(view, activityInfo)
    }

    fun runAfterCountdown(count: Int, action: () -> Unit) {
        // prepareOption is consumed here, so only one scheduled play counts down after
        // prepareActivityInfo with countDownOnPlay true. For example, count 3 shows a counter of 3
        // and runs action when it finishes; without the flag, action runs synchronously.
        if (prepareOption) {
            prepareOption = false
            view.showTitle()
            // isCountingDown lets pauseVideo act during the countdown, before playing is set.
            isCountingDown = true
            view.setCounter(count, object : SecondsCounter.Listener {
                override fun onCountdownFinished() {
                    isCountingDown = false
                    action.invoke()
                }

                // A cancelled countdown goes through pauseVideo with stopped true; isCountingDown
                // is cleared first, so that call does nothing unless playing is already set.
                override fun onCountdownCancelled() {
                    isCountingDown = false
                    pauseVideo(true)
                }
            })
        } else {
            action.invoke()
        }
    }

    fun startDownloadingVideo(autoPlay: Boolean) {

        logDebug("startDownloadingVideo")

        this.autoPlay = autoPlay

        // The downloading state is rendered before the download starts, so the view is already in
        // that state when any result is handled.
        dispatchEvent(DownloadingStateRenderer())

        logDebug("downloadVideo")

        isLoading = false

        val definition = activityInfo.definition

        // activityInfo must already be set. The result goes to DownloadSuccessAction or
        // DownloadErrorAction with this presenter, and the subscription is kept in subscriptions.
        val result = localVideoDownloadInteractor.downloadVideo(definition)
                .subscribe(DownloadSuccessAction<Boolean>(this), DownloadErrorAction<Boolean>(this))

        subscriptions.add(result)

    }

}
