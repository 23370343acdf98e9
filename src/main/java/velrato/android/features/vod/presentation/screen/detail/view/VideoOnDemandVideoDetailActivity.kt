package velrato.android.features.vod.presentation.screen.detail.view

import android.os.Bundle
import android.view.View
import android.view.ViewGroup
import android.widget.LinearLayout
import android.widget.ProgressBar
import android.widget.ScrollView
import android.widget.TextView
import app.base3.SystemUiActivity
import app.core.di.support.ComponentFactory
import app.di.component.AccessComponentImpl
import app.ui.becomepro.BecomeProHelper
import app.vod.analytics.LoadVideoInfoCoroutine
import app.vod.analytics.VodDetailAnalyticsPresenter
import app.vod.options.OptionsLoader
import app.vod.options.VideoOnDemandVideoInteractor
import app.vod.text.VideoOnDemandCursorMapper
import app.core.view.ViewUtils
import app.di.component2.AppGraph
import app.vod.data.VideoOnDemandSchema
import com.brightcove.player.event.EventType
import com.brightcove.player.model.Video
import com.brightcove.player.view.BrightcoveExoPlayerVideoView
import com.google.android.gms.analytics.GoogleAnalytics
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import unnamed.VideoDetailEventListener
import velrato.android.virtuagym.pro.pft.R

/**
 * Detail screen of one on-demand video ("extra_vod_video_id", its remote id): the player on top,
 * below it what VodDetailAnalyticsPresenter's loader shows of the stored video. The player's events
 * go to VideoDetailEventListener (full screen, picture-in-picture, paywall check, billable play,
 * finished); a tap on the player starts playback.
 */
class VideoOnDemandVideoDetailActivity : SystemUiActivity(), VodDetailAnalyticsPresenter.VodDetailView {

    @Suppress("unused")
    companion object {
        @JvmStatic
        fun handleEnterFullScreen(activity: VideoOnDemandVideoDetailActivity) {
            activity.supportActionBar?.hide()
            activity.isFullScreen = true
            // Landscape (0) while full screen; leaving it the listener sets portrait again.
            activity.requestedOrientation = 0
            activity.updatePlayerLayout()
        }

        /** The rest of leaving full screen (flag, portrait, player layout) is the listener's. */
        @JvmStatic
        fun handleExitFullScreen(activity: VideoOnDemandVideoDetailActivity) {
            activity.supportActionBar?.show()
        }

        @JvmStatic
        fun handlePictureInPictureEvent(activity: VideoOnDemandVideoDetailActivity) {
            // In the small window only the player shows.
            activity.details.visibility = View.GONE
        }
    }

    lateinit var presenter: VodDetailAnalyticsPresenter
    lateinit var becomeProHelper: BecomeProHelper
    lateinit var videoView: BrightcoveExoPlayerVideoView
    @JvmField
    var isFullScreen = false
    private lateinit var details: ScrollView
    private lateinit var content: LinearLayout
    private lateinit var loader: ProgressBar
    private lateinit var cover: View
    private lateinit var caloriesRow: TextView
    private lateinit var categoriesRow: TextView

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        val component = ComponentFactory.createActivityComponent<AccessComponentImpl>(this)
        becomeProHelper = component.createBecomeProHelper()
        presenter = VodDetailAnalyticsPresenter().apply {
            lifecycle = this@VideoOnDemandVideoDetailActivity.lifecycle
            context = this@VideoOnDemandVideoDetailActivity
            resourceRetriever = component.createResourceRetriever()
            clubFeatures = component.createClubFeatures()
            userDetails = component.createConfigProvider()
            videoOnDemandVideoInteractor = VideoOnDemandVideoInteractor().apply {
                mapper = VideoOnDemandCursorMapper().apply {
                    userDetails = component.createConfigProvider()
                    clubFeatures = component.createClubFeatures()
                    resourceRetriever = component.createResourceRetriever()
                }
                filterInteractor = OptionsLoader().apply { resourceResolver = component.createResourceRetriever() }
            }
            vodGoogleAnalyticsTracker = GoogleAnalytics.getInstance(this@VideoOnDemandVideoDetailActivity).newTracker(trackingId)
            view = this@VideoOnDemandVideoDetailActivity
        }

        videoView = BrightcoveExoPlayerVideoView(this)
        cover = View(this).apply { setBackgroundColor(0xff000000.toInt()) }
        loader = ProgressBar(this).apply { visibility = View.GONE }
        videoView.addView(cover)
        videoView.addView(loader)
        videoView.setOnClickListener { videoView.start() }
        val emitter = videoView.eventEmitter
        emitter.on(EventType.ENTER_FULL_SCREEN, VideoDetailEventListener(0, this))
        emitter.on(EventType.EXIT_FULL_SCREEN, VideoDetailEventListener(1, this))
        emitter.on(EventType.DID_ENTER_PICTURE_IN_PICTURE_MODE, VideoDetailEventListener(2, this))
        emitter.on(EventType.PLAY, VideoDetailEventListener(3, this))
        emitter.on(EventType.READY_TO_PLAY, VideoDetailEventListener(4, this))
        emitter.on(EventType.PROGRESS, VideoDetailEventListener(5, this))
        emitter.on(EventType.COMPLETED, VideoDetailEventListener(6, this))
        emitter.on(EventType.DID_STOP, VideoDetailEventListener(7, this))

        content = LinearLayout(this).apply {
            orientation = LinearLayout.VERTICAL
            val padding = (resources.displayMetrics.density * 16).toInt()
            setPadding(padding, padding, padding, padding)
        }
        details = ScrollView(this).apply { addView(content) }
        setContentView(LinearLayout(this).apply {
            orientation = LinearLayout.VERTICAL
            addView(videoView)
            addView(details)
        })
        updatePlayerLayout()

        presenter.scope.launch {
            try {
                LoadVideoInfoCoroutine(presenter).loadVideoInfo()
                videoView.add(storedVideo(getVideoId()))
            } catch (e: NoSuchElementException) {
                addText(getString(R.string.vod_detail_not_found))
            }
        }
    }

    /** The stored video for the player, with its own length (the video list's duration in seconds) in milliseconds. */
    private suspend fun storedVideo(id: Long): Video = withContext(Dispatchers.IO) {
        val seconds = ViewUtils.getAppGraph<AppGraph>().database.rawQuery(
            "SELECT ${VideoOnDemandSchema.DURATION} FROM video_on_demand_video WHERE remote_id = ?", arrayOf(id.toString())
        ).use { if (it.moveToFirst()) it.getInt(0) else 0 }
        Video.createVideo("").apply { properties[Video.Fields.DURATION] = seconds * 1000 }
    }

    /** The player fills the screen in full screen, else it is 16:9 over the details. */
    fun updatePlayerLayout() {
        val width = resources.displayMetrics.widthPixels
        videoView.layoutParams = LinearLayout.LayoutParams(
            ViewGroup.LayoutParams.MATCH_PARENT,
            if (isFullScreen) ViewGroup.LayoutParams.MATCH_PARENT else width * 9 / 16
        )
        details.visibility = if (isFullScreen) View.GONE else View.VISIBLE
    }

    override fun getDuration(): Int = videoView.duration

    override fun getPosition(): Int = videoView.currentPosition

    override fun getVideoId(): Long = intent.getLongExtra("extra_vod_video_id", 0L)

    override fun isLoading(): Boolean = loader.visibility == View.VISIBLE

    override fun showLoader() {
        loader.visibility = View.VISIBLE
    }

    override fun hideLoader() {
        loader.visibility = View.GONE
    }

    /** The player is ready: the black cover over it goes. */
    override fun hideContent() {
        cover.visibility = View.GONE
    }

    /** The unpaid user can't watch: playback stops and the become-pro offer shows; taking it up leaves the screen. */
    override fun showPaywall() {
        videoView.pause()
        becomeProHelper.showBecomePro(BecomeProHelper.BecomeProMessageType.VIDEO_ON_DEMAND) { finish() }
    }

    // LoadVideoInfoCoroutine hands each of these one text of the video: the title, the length text,
    // the calories label (showInstructor), the categories (showEquipment), the description
    // (showCategory), the instructors (showImageUrl) and the equipment (showThumbnail).
    override fun showVideoTitle(title: String) {
        this.title = title
        addText(title)
    }

    override fun showDescription(description: String) {
        addText(description)
    }

    override fun showInstructor(instructor: String) {
        caloriesRow = addText(instructor, View.GONE)
    }

    override fun showEquipment(equipment: String) {
        categoriesRow = addText(equipment, View.GONE)
    }

    override fun showCategory(category: String) {
        addText(category)
    }

    override fun showImageUrl(imageUrl: String) {
        addText(imageUrl)
    }

    override fun showThumbnail(thumbnail: String) {
        addText(thumbnail)
    }

    // The loader calls these after filling the calories and the categories row: each row shows.
    override fun showRetry() {
        caloriesRow.visibility = View.VISIBLE
    }

    override fun showNetworkError() {
        categoriesRow.visibility = View.VISIBLE
    }

    private fun addText(text: String, visibility: Int = View.VISIBLE): TextView =
        TextView(this).apply {
            this.text = text
            this.visibility = visibility
            if (text.isNotEmpty()) {
                content.addView(this)
            }
        }
}
