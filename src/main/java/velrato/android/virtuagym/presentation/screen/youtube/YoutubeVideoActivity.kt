/*
 * Full-screen activity that plays one video in a YoutubeVideoView. In onCreate it takes a
 * NetworkDetector from the activity component, sets up a title-less, full-screen window before
 * inflating the layout, and gives the view the "extra_video_id" intent extra only when a
 * connection is reported. Closing it plays a slide-out transition.
 */
package velrato.android.virtuagym.presentation.screen.youtube

import android.os.Bundle
import android.view.View
import android.view.Window
import android.view.WindowManager
import android.widget.Toast
import androidx.core.content.ContextCompat
import app.network.NetworkDetector
import app.base3.SystemUiActivity
import app.core.di.support.ComponentFactory
import velrato.android.ui.activity.presentation.widget.video.youtube.view.YoutubeVideoView
import app.di.component.AccessComponentImpl
import velrato.android.virtuagym.pro.pft.R

class YoutubeVideoActivity : SystemUiActivity() {

    lateinit var networkDetector: NetworkDetector

    override fun finish() {
        super.finish()
        // Called after super.finish() so that these enter and exit animations replace the default
        // transition for this closing activity.
        overridePendingTransition(R.anim.push_in_from_background_right, R.anim.push_out_to_right)
    }

    public override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        val activityComponent = ComponentFactory.createActivityComponent(this) as AccessComponentImpl
        networkDetector = activityComponent.networkDetector()
        activityComponent.dialogFactory()

        // Window features must be requested before setContentView on the next lines, or Android
        // throws.
        requestWindowFeature(Window.FEATURE_NO_TITLE)
        window.setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN, WindowManager.LayoutParams.FLAG_FULLSCREEN)

        setContentView(R.layout.activity_youtube_player)

        window.navigationBarColor = ContextCompat.getColor(this, R.color.black)

        // Without a connection the view never receives a video id and only a toast is shown. A
        // missing extra is passed as an empty string rather than null.
        if (networkDetector.isConnected()) {
            (findViewById<View>(R.id.video) as YoutubeVideoView).setVideo(intent.getStringExtra("extra_video_id") ?: "")
        } else {
            Toast.makeText(this, R.string.error_no_network_connection, Toast.LENGTH_SHORT).show()
        }
    }

    companion object
}
