/*
 * Full-screen activity that loads the image named by an intent extra at 1280 by 1280 thumbnail
 * quality and hands the bitmap to a callback target. onCreate gets the loader from the activity
 * component, sets up a titleless toolbar with a back arrow and a transparent status bar, starts
 * the load and tints the progress spinner white.
 */
package velrato.android.virtuagym.presentation.screen.imagezoom

import android.graphics.Color
import android.os.Bundle
import android.widget.ProgressBar
import androidx.appcompat.widget.Toolbar
import app.base3.SystemUiActivity
import app.core.di.support.ComponentFactory
import app.core.view.applyTint
import app.core.view.setupToolbar
import app.di.component.AccessComponentImpl
import app.imagezoom.BitmapTargetCallback
import app.common.image.loader.ThumbnailLoader
import app.common.image.loader.ImageQuality
import velrato.android.virtuagym.pro.pft.R
import uk.co.senab.photoview.PhotoViewAttacher
import javax.inject.Inject

class ImageZoomActivity : SystemUiActivity() {

    @Inject
    lateinit var imageLoader: ThumbnailLoader

    lateinit var attacher: PhotoViewAttacher

    /**
     * The slide-out animation is set after super.finish so that it replaces the default exit
     * transition.
     */
    override fun finish() {
        super.finish()
        overridePendingTransition(R.anim.push_in_from_background_right, R.anim.push_out_to_right)
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // The loader is assigned here rather than by field injection, so this line must run before
        // the load below.
        imageLoader = (ComponentFactory.createActivityComponent(this) as AccessComponentImpl).createFileStorage()
        setContentView(R.layout.activity_image_zoom)
        findViewById<Toolbar>(R.id.toolbar).title = ""
        setSupportActionBar(findViewById(R.id.toolbar))
        displayBackArrow(findViewById(R.id.toolbar))

        findViewById<Toolbar>(R.id.toolbar).setupToolbar()
        setSystemUI(SystemUiActivity.SystemUiDisplayOption.TRANSPARENT_STATUSBAR_DARK_TRANSPARENT_NAV)

        // If the extra is missing, no load starts.
        intent.getStringExtra(EXTRA_IMAGE_ID)?.let {
            imageLoader
                .loadThumbnail(it, ImageQuality.IMAGE_ZOOM_THUMB_1280_1280)
                .intoTarget(BitmapTargetCallback(this))
        }
        findViewById<ProgressBar>(R.id.progress_bar).indeterminateDrawable.applyTint(Color.WHITE)
    }

    companion object {
        private const val EXTRA_IMAGE_ID = "extra_image_id"
    }
}
