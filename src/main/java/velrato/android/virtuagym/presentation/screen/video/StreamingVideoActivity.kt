/*
 * Plays a streaming video full screen by binding to VideoPlayerService and attaching the player
 * that service exposes to the on-screen view, a media session and a media-controls notification.
 * Callers build the launch intent with createIntent, which stores the URL and title as extras.
 * onCreate reads those extras for the notification, and onStart passes them on to the service.
 * Once connected, the ServiceConnection wires the player into each consumer. Back press detaches
 * and releases everything. Leaving via home switches to picture-in-picture, and onStopCalled
 * decides whether closing that window pauses playback.
 */
package velrato.android.virtuagym.presentation.screen.video

import android.app.PendingIntent
import android.app.PictureInPictureParams
import android.content.ComponentName
import android.content.Context
import android.content.Intent
import android.content.ServiceConnection
import android.content.res.Configuration
import android.graphics.Bitmap
import android.os.Build
import android.os.Bundle
import android.os.IBinder
import android.support.v4.media.session.MediaSessionCompat
import android.util.Rational
import android.view.View
import android.view.Window
import android.view.WindowManager
import androidx.core.content.ContextCompat
import app.audio.StreamingPlayerListener
import app.base3.SystemUiActivity
import app.common.domain.branding.ColorLabel
import app.core.di.support.ComponentFactory
import app.di.component.AccessComponentImpl
import app.res.ViewIds
import app.notification3.NotificationType
import com.google.android.exoplayer2.Player
import com.google.android.exoplayer2.ext.mediasession.MediaSessionConnector
import com.google.android.exoplayer2.ui.PlayerNotificationManager
import com.google.android.exoplayer2.ui.PlayerView
import velrato.android.virtuagym.pro.pft.R

class StreamingVideoActivity : SystemUiActivity() {

    /**
     * Filled in onCreate from the activity component and used only to tint the media notification.
     */
    lateinit var primaryColor: ColorLabel
    lateinit var playerNotificationManager: PlayerNotificationManager

    /**
     * Set in onStop and cleared in onResume, so it tells whether the activity is currently stopped
     * when picture-in-picture mode ends.
     */
    private var onStopCalled: Boolean = false

    /**
     * Null until the service connects and again after it disconnects, so every use goes through a
     * safe call.
     */
    private var playerService: VideoPlayerService? = null
    private val notificationId: Int = 373788
    /**
     * Created lazily on first use, after the activity exists. The connector below wraps this same
     * session.
     */
    val mediaSession: MediaSessionCompat by lazy { createMediaSession() }
    private val mediaSessionConnector: MediaSessionConnector by lazy { createMediaSessionConnector() }

    /**
     * Feeds the notification a fixed title with no text or icon. Tapping the notification reopens
     * this activity with the same URL and title.
     */
    class DescriptionAdapter(private val url: String, private val title: String, private val context: Context) : PlayerNotificationManager.MediaDescriptionAdapter {

        override fun getCurrentContentTitle(player: Player): String {
            return title
        }

        override fun createCurrentContentIntent(player: Player): PendingIntent? {
            val intent = createIntent(context, url, title)
            // With request code 0 and FLAG_UPDATE_CURRENT, repeated calls return one PendingIntent
            // whose extras are refreshed.
            return PendingIntent.getActivity(context, 0, intent, PendingIntent.FLAG_UPDATE_CURRENT)
        }

        override fun getCurrentContentText(player: Player): String? {
            return null
        }

        override fun getCurrentLargeIcon(player: Player, callback: PlayerNotificationManager.BitmapCallback): Bitmap? {
            return null
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        requestWindowFeature(Window.FEATURE_NO_TITLE)
        window.setFlags(
                WindowManager.LayoutParams.FLAG_FULLSCREEN,
                WindowManager.LayoutParams.FLAG_FULLSCREEN
        )

        setContentView(R.layout.activity_streaming_video)

        val scopeForComponents = ComponentFactory.createActivityComponent<AccessComponentImpl>(this)
        primaryColor = scopeForComponents.primaryColor()

        // Both extras are force-unwrapped, so launching without the ones createIntent sets throws
        // here.
        playerNotificationManager = PlayerNotificationManager.Builder(this, notificationId, NotificationType.MEDIA_CONTROLS.notificationChannel)
            .setMediaDescriptionAdapter(DescriptionAdapter(intent.getStringExtra(EXTRA_VIDEO_URL)!!, intent.getStringExtra(EXTRA_VIDEO_TITLE)!!, this))
            .build()
        playerNotificationManager.setColor(primaryColor.color)

        window.navigationBarColor = ContextCompat.getColor(this, R.color.black)
        setCorrectNavigationBarVisibility()
    }

    private fun createMediaSession() = MediaSessionCompat(this, packageName, null /* ComponentName */, null /* PendingIntent */)

    private fun createMediaSessionConnector() = MediaSessionConnector(mediaSession)

    private fun setCorrectNavigationBarVisibility() {
        // Portrait hides only the status bar; any other orientation also hides the navigation bar.
        if (resources.configuration.orientation == Configuration.ORIENTATION_PORTRAIT) {
            window.decorView.systemUiVisibility = View.SYSTEM_UI_FLAG_FULLSCREEN
        } else {
            window.decorView.systemUiVisibility = View.SYSTEM_UI_FLAG_HIDE_NAVIGATION or View.SYSTEM_UI_FLAG_FULLSCREEN
        }
    }

    override fun onBackPressed() {
        super.onBackPressed()
        // The notification is detached from the player before the player and session are released.
        playerNotificationManager.setPlayer(null)
        playerService?.exoPlayer?.release()
        mediaSession.release()
    }

    override fun onConfigurationChanged(newConfig: Configuration) {
        super.onConfigurationChanged(newConfig)
        setCorrectNavigationBarVisibility()
    }

    /**
     * On API 26 and later, leaving via home shrinks the video to a 16:9 floating window instead of
     * just stopping. Older versions do nothing here.
     */
    override fun onUserLeaveHint() {
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            val params = PictureInPictureParams.Builder().setAspectRatio(Rational(16, 9)).build()
            enterPictureInPictureMode(params)
        }
    }

    override fun onPictureInPictureModeChanged(isInPictureInPictureMode: Boolean, newConfig: Configuration?) {
        // The player's on-screen controls are shown only outside picture-in-picture.
        findViewById<PlayerView>(ViewIds.exoplayer).useController = !isInPictureInPictureMode

        // Playback is paused only when picture-in-picture ends while the activity is stopped, with
        // no onResume in between. Expanding back to full screen keeps playing.
        if (!isInPictureInPictureMode) {
            if (onStopCalled) {
                playerService?.exoPlayer?.playWhenReady = false
            }
        }
    }

    override fun onStart() {
        super.onStart()
        // Binds only while no service is held. The video extras are forwarded under the keys the
        // service reads.
        if (playerService == null) {
            val intent = Intent(this, VideoPlayerService::class.java)
            intent.putExtra("extra_url", getIntent().getStringExtra(EXTRA_VIDEO_URL)!!)
            intent.putExtra("extra_title", getIntent().getStringExtra(EXTRA_VIDEO_TITLE)!!)
            bindService(intent, connection, Context.BIND_AUTO_CREATE)
        }
    }

    override fun onResume() {
        super.onResume()
        onStopCalled = false
    }

    override fun onStop() {
        super.onStop()
        onStopCalled = true
    }

    private val connection = object : ServiceConnection {
        override fun onServiceConnected(className: ComponentName?, service: IBinder?) {
            // Assumes the binder comes from VideoPlayerService; any other binder type makes this
            // cast throw.
            val binder = service as VideoPlayerService.VideoServiceBinder
            playerService = binder.service
            findViewById<PlayerView>(ViewIds.exoplayer).player = binder.exoPlayer
            mediaSessionConnector.setPlayer(binder.exoPlayer)
            // The session is activated after the connector has a player, and its token is then
            // handed to the notification so both share one session.
            mediaSession.isActive = true
            playerNotificationManager.setPlayer(binder.exoPlayer)
            playerNotificationManager.setMediaSessionToken(mediaSession.sessionToken)
            binder.exoPlayer.addListener(StreamingPlayerListener(this@StreamingVideoActivity))
        }

        // Clears the service reference and deactivates the session, but leaves the view and
        // notification pointing at the old player.
        override fun onServiceDisconnected(className: ComponentName?) {
            playerService = null
            mediaSessionConnector.setPlayer(null)
            mediaSession.isActive = false
        }
    }

    companion object {
        private const val EXTRA_VIDEO_URL = "extra_video_url"
        private const val EXTRA_VIDEO_TITLE = "extra_video_title"

        /**
         * The only builder of a launch intent with both extras that onCreate and onStart require.
         */
        fun createIntent(context: Context, videoUrl: String, videoTitle: String): Intent {
            val intent = Intent(context, StreamingVideoActivity::class.java)
            intent.putExtra(EXTRA_VIDEO_URL, videoUrl)
            intent.putExtra(EXTRA_VIDEO_TITLE, videoTitle)
            return intent
        }
    }
}
