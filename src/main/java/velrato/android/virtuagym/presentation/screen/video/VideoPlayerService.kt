package velrato.android.virtuagym.presentation.screen.video

import android.app.Service
import android.content.Intent
import android.net.Uri
import android.os.Binder
import android.os.IBinder
import com.google.android.exoplayer2.ExoPlayer
import com.google.android.exoplayer2.MediaItem
import com.google.android.exoplayer2.MediaMetadata

/**
 * Bound service that owns the ExoPlayer of a streamed video, so playback can go on while
 * StreamingVideoActivity is in picture-in-picture or in the background. The stream is read from
 * the "extra_url" / "extra_title" extras of the binding intent; the player is released when the
 * last client unbinds.
 */
class VideoPlayerService : Service() {

    var exoPlayer: ExoPlayer? = null
        private set

    inner class VideoServiceBinder : Binder() {
        val service: VideoPlayerService
            get() = this@VideoPlayerService

        val exoPlayer: ExoPlayer
            get() = this@VideoPlayerService.exoPlayer!!
    }

    override fun onBind(intent: Intent): IBinder {
        val player = exoPlayer ?: ExoPlayer.Builder(this).build().also { exoPlayer = it }
        val url = intent.getStringExtra(EXTRA_URL)
        if (url != null) {
            val mediaItem = MediaItem.Builder()
                .setUri(Uri.parse(url))
                .setMediaMetadata(MediaMetadata.Builder().setTitle(intent.getStringExtra(EXTRA_TITLE)).build())
                .build()
            player.setMediaItem(mediaItem)
            player.prepare()
            player.playWhenReady = true
        }
        return VideoServiceBinder()
    }

    override fun onUnbind(intent: Intent?): Boolean {
        exoPlayer?.release()
        exoPlayer = null
        return false
    }

    override fun onDestroy() {
        exoPlayer?.release()
        exoPlayer = null
        super.onDestroy()
    }

    companion object {
        const val EXTRA_URL = "extra_url"
        const val EXTRA_TITLE = "extra_title"
    }
}
