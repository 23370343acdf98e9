/*
 * Builds its whole layer stack in code and switches those layers as the presenter calls the
 * VideoPlaybackView methods. A local file plays in the inner VideoView once setVideoUri hands it a
 * Uri, while a YouTube id only becomes a watch link that play opens outside the view. The state is
 * shared through videoUri (null means nothing local to play), youTubeUri, and the presenter's
 * videoPrepared flag. A new Uri, stop, clearVideo and release each set that flag back to false.
 * Each method that shows the play button checks showControls first.
 */
package velrato.android.ui.activity.presentation.widget.video.activity.view

import activity.calories.ActivityInfo2
import android.content.Context
import android.content.Intent
import android.graphics.Color
import android.media.MediaPlayer
import android.net.Uri
import android.util.AttributeSet
import android.view.Gravity
import android.view.View
import android.widget.FrameLayout
import android.widget.ImageView
import android.widget.ProgressBar
import android.widget.TextView
import android.widget.VideoView
import app.activity.video.download.VideoDownloadContext
import app.activity.video.download.VideoStorageHolder
import app.net.download.VideoDownloader
import app.net.response.ResponseHandler
import app.userprofile.UserProfileManager
import app.video.playback.VideoEventBus
import app.video.playback.VideoPresenter
import app.video.view.VideoFrameClickListener
import app.video.view.VideoInfoListener
import app.video.view.VideoPlaybackView
import app.video.view.VideoPreparedListener
import velrato.android.common.presentation.widget.secondscounter.view.SecondsCounter
import velrato.android.virtuagym.pro.pft.R

/**
 * Plays the demonstration video of one activity definition.
 *
 * The first-commit VideoPresenter drives it: it looks up the video file that the download step
 * stores under the app's files directory (definition.videoFileName) and hands its Uri here; a
 * missing file leaves the view in the presenter's initial state (the play button, whose tap
 * downloads the file; a failed download leaves the presenter's unavailable state: the still image
 * with the error message). A YouTube video opens outside the app. Tapping the frame toggles playback.
 */
class ActivityVideoView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : FrameLayout(context, attrs, defStyleAttr), VideoPlaybackView {

    private val videoView = VideoView(context)
    private val thumbnail = ImageView(context)
    private val loading = ProgressBar(context)
    private val playButton = ImageView(context)
    private val titleView = TextView(context)
    private val counter = SecondsCounter(context, null)
    private val errorMessage = TextView(context)

    /**
     * Read by initYouTubePlayer for the definition's YouTube id; resume reads autoPlay, and the
     * button methods read showControls.
     */
    private var activityInfo: ActivityInfo2? = null
    private var autoPlay = false
    private var showControls = true
    private var videoUri: Uri? = null
    private var youTubeUri: Uri? = null

    /** The first-commit presenter that drives this view (VideoFrameClickListener, VideoPreparedListener, VideoInfoListener). */
    val presenter = VideoPresenter().apply {
        // Each view builds its own collaborators here, including a new VideoEventBus instance,
        // rather than receiving them from outside.
        bus = VideoEventBus()
        this.context = context
        userDetails = UserProfileManager()
        localUriRetrieveInteractor = VideoDownloadContext().also { it.context = context }
        localVideoDownloadInteractor = VideoStorageHolder().also {
            it.videoDownloader = VideoDownloader().apply { handler = ResponseHandler(); this.context = context }
        }
    }

    init {
        setBackgroundColor(Color.BLACK)
        // Children stack in the order they are added, so the thumbnail covers the video until
        // hideThumbnail, and the loader, button, title, counter and error text draw over both.
        addView(videoView, LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT, Gravity.CENTER))
        thumbnail.scaleType = ImageView.ScaleType.CENTER_CROP
        addView(thumbnail, LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT))
        addView(loading, LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT, Gravity.CENTER))
        playButton.setImageResource(android.R.drawable.ic_media_play)
        addView(playButton, LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT, Gravity.CENTER))
        titleView.setTextColor(Color.WHITE)
        addView(titleView, LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT, Gravity.TOP or Gravity.START))
        addView(counter, LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT, Gravity.CENTER))
        errorMessage.setTextColor(Color.WHITE)
        errorMessage.setText(R.string.activity_video_unavailable)
        addView(errorMessage, LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT, Gravity.BOTTOM or Gravity.CENTER_HORIZONTAL))
        // Only the video and the thumbnail start visible; the other layers appear only when the
        // presenter asks for them.
        errorMessage.visibility = View.GONE
        counter.visibility = View.GONE
        loading.visibility = View.GONE
        playButton.visibility = View.GONE
        titleView.visibility = View.GONE

        videoView.setOnPreparedListener(VideoPreparedListener(this))
        videoView.setOnInfoListener(VideoInfoListener(this))
        // Returning true marks the error handled, which keeps VideoView from showing its own error
        // dialog; the thumbnail is shown instead.
        videoView.setOnErrorListener { _, _, _ ->
            showError()
            true
        }
        setOnClickListener(VideoFrameClickListener(this))
        // The presenter gets its view only after every child and listener is in place, so its
        // callbacks find the layers ready.
        presenter.view = this
    }

    /** Answers an upgrade prompt of the video (the activity player's page forwards it to its presenter). */
    var listener: VideoPlaybackView.Listener? = null

    /** The host shows its own overlay over the video (the player page's pro overlay). */
    var isOverlayDisabled = false

    /** Shows the given activity's video; autoPlay starts it as soon as it is ready; a dark theme keeps a black frame. */
    fun bindActivityInfo(activityInfo: ActivityInfo2, autoPlay: Boolean = false, isDarkTheme: Boolean = false) {
        setBackgroundColor(if (isDarkTheme) Color.BLACK else Color.DKGRAY)
        // The local fields and title are set before the presenter prepares, so its callbacks
        // already see autoPlay and showControls (always true on this path).
        setActivityInfo(activityInfo, autoPlay, true)
        presenter.prepareActivityInfo(activityInfo, autoPlay, autoPlay, false)
    }

    /**
     * Continues after the screen comes back. The listener is for an upgrade prompt, which this
     * view never needs, so it is not called.
     */
    fun resume(listener: VideoPlaybackView.Listener) {
        // A prepared video with autoPlay starts again. A known Uri that is not prepared, such as
        // after release on detach or after stop, is loaded again. After clearVideo, videoUri is
        // null, so nothing happens.
        if (presenter.videoPrepared && autoPlay) {
            startPlayback()
        } else if (videoUri != null && !presenter.videoPrepared) {
            setVideoUri(videoUri!!)
        }
    }

    override fun setActivityInfo(activityInfo2: ActivityInfo2, autoPlay: Boolean, showControls: Boolean) {
        this.activityInfo = activityInfo2
        this.autoPlay = autoPlay
        this.showControls = showControls
        setTitle(activityInfo2.definition.name)
    }

    override fun cueVideo(youtubeId: String) {
        youTubeUri = Uri.parse("https://www.youtube.com/watch?v=$youtubeId")
    }

    override fun hideCounter() {
        counter.visibility = View.GONE
    }

    override fun initYouTubePlayer() {
        // Does nothing when there is no bound activity or its definition has no YouTube id.
        activityInfo?.definition?.youtubeId?.let { cueVideo(it) }
    }

    override fun play() {
        // A local video wins. The YouTube link is opened only when no local Uri exists, and with
        // neither source startPlayback returns without effect.
        if (videoUri == null && youTubeUri != null) playYouTubeVideo(youTubeUri!!) else startPlayback()
    }

    override fun showYouTubePlayer() {
        showThumbnail()
    }

    override fun clearVideo() {
        videoView.stopPlayback()
        presenter.videoPrepared = false
        // Dropping the Uri makes startPlayback and resume ignore this video until a new Uri
        // arrives.
        videoUri = null
        showThumbnail()
    }

    override fun getDuration(): Int = videoView.duration

    override fun hideControls() {
        playButton.visibility = View.GONE
    }

    override fun hideLoading() {
        loading.visibility = View.GONE
    }

    override fun hideSubtitles() {
        titleView.visibility = View.GONE
    }

    override fun hideThumbnail() {
        thumbnail.visibility = View.GONE
    }

    override fun isPlaying(): Boolean = videoView.isPlaying

    override fun openUri(uri: Uri) {
        // A view's context need not be an Activity, and starting an activity from a non-Activity
        // context requires FLAG_ACTIVITY_NEW_TASK.
        val intent = Intent(Intent.ACTION_VIEW, uri).addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
        context.startActivity(intent)
    }

    override fun pause() {
        // Pausing only while playing keeps the player from being paused in another state. The play
        // button returns only when controls are allowed and a local video exists.
        if (videoView.isPlaying) {
            videoView.pause()
        }
        if (showControls && videoUri != null) {
            showPlayButton()
        }
    }

    override fun playYouTubeVideo(uri: Uri) {
        openUri(uri)
    }

    /** The host screen pauses: a playing video pauses with it. */
    fun onPause() = pause()

    override fun release() {
        videoView.stopPlayback()
        // Keeps videoUri, so resume can reload the same file later.
        presenter.videoPrepared = false
    }

    override fun seekToStart() {
        // Seeking is skipped until the video is prepared.
        if (presenter.videoPrepared) {
            videoView.seekTo(0)
        }
    }

    override fun setCounter(seconds: Int, listener: SecondsCounter.Listener) {
        counter.visibility = View.VISIBLE
        // The wrapper hides the counter before passing either outcome to the caller's listener.
        counter.startCountdown(seconds, object : SecondsCounter.Listener {
            override fun onCountdownFinished() {
                counter.visibility = View.GONE
                listener.onCountdownFinished()
            }

            override fun onCountdownCancelled() {
                counter.visibility = View.GONE
                listener.onCountdownCancelled()
            }
        })
    }

    override fun setTitle(title: String?) {
        titleView.text = title
    }

    override fun setVideoUri(uri: Uri) {
        videoUri = uri
        // Preparation runs asynchronously, so the flag is reset and the loader shown before the
        // new Uri is handed over; the prepared listener reports when the video is ready.
        presenter.videoPrepared = false
        showBuffering()
        videoView.setVideoURI(uri)
    }

    override fun showBuffering() {
        loading.visibility = View.VISIBLE
        playButton.visibility = View.GONE
    }

    override fun showControlsOverlay() {
        if (showControls) {
            playButton.visibility = View.VISIBLE
        }
    }

    /**
     * Leaves the still image without loader or button; the error text appears only through
     * showErrorMessage.
     */
    override fun showError() {
        hideLoading()
        showThumbnail()
        hideControls()
    }

    override fun showErrorMessage() {
        showError()
        errorMessage.visibility = View.VISIBLE
    }

    override fun showPauseButton() {
        if (showControls) {
            // The pause and play icons share one button, and with showControls false it stays
            // hidden.
            playButton.setImageResource(android.R.drawable.ic_media_pause)
            playButton.visibility = View.VISIBLE
        }
    }

    override fun showPlayButton() {
        if (showControls) {
            playButton.setImageResource(android.R.drawable.ic_media_play)
            playButton.visibility = View.VISIBLE
        }
    }

    override fun showPlayingState() {
        // Also hides an error message left from an earlier failure, since this video now plays.
        errorMessage.visibility = View.GONE
        hideThumbnail()
        hideLoading()
        playButton.visibility = View.GONE
    }

    override fun showThumbnail() {
        thumbnail.visibility = View.VISIBLE
    }

    override fun showTitle() {
        titleView.visibility = View.VISIBLE
    }

    override fun showYouTubeError() {
        // Clearing the link keeps a later play from opening a YouTube video that failed.
        youTubeUri = null
        showError()
    }

    override fun start() {
        startPlayback()
    }

    override fun startPlayback() {
        // Without a local Uri nothing happens, so start and play are no-ops for an unloaded video.
        if (videoUri == null) {
            return
        }
        videoView.start()
        showPlayingState()
    }

    override fun stop() {
        // The Uri is kept; the still image and play button return, and resume loads the file
        // again.
        videoView.stopPlayback()
        presenter.videoPrepared = false
        showThumbnail()
        showPlayButton()
    }

    override fun onDetachedFromWindow() {
        // Playback stops whenever the view leaves its window, before the superclass detaches.
        release()
        super.onDetachedFromWindow()
    }
}
