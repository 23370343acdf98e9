/*
 * Shows a full-screen QR code for the current club. It builds a QrCodePresenter by hand from the
 * activity's DI component, then acts as that presenter's view: the presenter calls back to draw
 * the code, logo, background color, error text and border size. onCreate starts loading the
 * current club. onResume draws the code at once and then every 15 seconds through RefreshAction,
 * and onPause clears the presenter's subscriptions so that polling stops while the screen is
 * hidden. QR bitmaps are encoded locally with ZXing at 512 by 512 pixels, and the window is marked
 * secure.
 */
package velrato.android.virtuagym.presentation.screen.qrcodegenerator.view

import android.graphics.Bitmap
import android.os.Bundle
import android.view.WindowManager
import android.widget.ImageView
import android.widget.TextView
import androidx.cardview.widget.CardView
import androidx.constraintlayout.widget.ConstraintLayout
import com.google.zxing.BarcodeFormat
import com.google.zxing.EncodeHintType
import com.google.zxing.MultiFormatWriter
import com.google.zxing.qrcode.decoder.ErrorCorrectionLevel
import app.analytics.AnalyticsScreen
import qrcode.QrCodeGenerator
import app.core.view.applyColor
import app.core.view.applySchedulers
import app.core.view.getStatusBarHeight
import app.core.view.subscribeOnSuccess
import app.base3.SystemUiActivity
import app.common.image.loader.ThumbnailLoader
import app.core.di.support.ComponentFactory
import app.startup.AppSettings
import app.di.component.AccessComponentImpl
import app.checkin.qr.LoadedDataAction
import app.checkin.qr.QrCodePresenter
import app.qrcode.generator.listener.CloseOnClickListener
import app.checkin.qr.RefreshAction
import velrato.android.virtuagym.pro.pft.R
import rx.Observable
import rx.android.schedulers.AndroidSchedulers
import java.util.concurrent.TimeUnit

/**
 * Implements QrCodeView, so the presenter calls back into these overrides. The view is attached in
 * onCreate only after every presenter field is set.
 */
class QrCodeGeneratorActivity : SystemUiActivity(), QrCodePresenter.QrCodeView  {


    lateinit var presenter: QrCodePresenter
    lateinit var qrCodeGenerator: QrCodeGenerator

    lateinit var imageLoader: ThumbnailLoader

    /**
     * Read from the launching intent on each access; false when the extra is absent.
     */
    override val isClubMember: Boolean
        get() = intent.getBooleanExtra("use_club_member_id", false)

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_qr_code_generator)

        // The cast requires the factory to return an AccessComponentImpl for this activity, or
        // onCreate ends with a ClassCastException.
        val component: AccessComponentImpl =
            ComponentFactory.createActivityComponent(this) as AccessComponentImpl

        // The presenter is filled field by field rather than injected, so each dependency it later
        // uses must be assigned here, before the view is attached and subscriptions start.
        val presenter1 = QrCodePresenter()
        presenter1.lifecycle = component.lifecycleProvider.get()
        presenter1.clubDetails = component.createTimeProvider()
        component.createSyncWorkerManager()
        presenter1.colorLabel = component.parentComponent.primaryColor()
        presenter1.userDetails = component.createConfigProvider()
        presenter1.encryptor = component.parentComponent.getLocationProvider()
        presenter1.analyticsInteractor = component.createPreferenceStore()

        this.presenter = presenter1
        this.qrCodeGenerator = QrCodeGenerator()

        this.imageLoader = component.createFileStorage()

        setSystemUI(SystemUiDisplayOption.TRANSPARENT_STATUSBAR_LIGHT_TRANSPARENT_NAV)

        val cancelButton = findViewById<ImageView>(R.id.cancel_button)
        cancelButton.setOnClickListener(CloseOnClickListener(this))


        // Adds the status-bar height to the layout's top margin: a 16 px margin with a 24 px bar
        // puts the button 40 px from the top. Right and bottom margins are reset to 0.
        val cancelButtonParams =
            cancelButton.layoutParams as ConstraintLayout.LayoutParams

        val originalMarginLeft = cancelButtonParams.leftMargin
        val originalMarginTop = cancelButtonParams.topMargin

        // Keep the cancel button below the transparent status bar
        cancelButtonParams.setMargins(
            originalMarginLeft,
            originalMarginTop + resources.getStatusBarHeight(),
            0,
            0
        )

        // Reassigning the params makes the button lay out again with the changed margins.
        cancelButton.layoutParams = cancelButtonParams

        presenter1.view = this

        // The club load joins the presenter's subscriptions, so onPause can cancel it if it is
        // still running.
        val primaryClub = presenter1.clubDetails.getCurrentClub()
        val scheduledClub = primaryClub.applySchedulers()
        val loadedDataAction = LoadedDataAction(presenter1)
        val subscription = scheduledClub.subscribeOnSuccess(loadedDataAction)
        presenter1.subscriptions.add(subscription)

        // When this setting is off, the background is tinted at once with the color from
        // colorLabel.
        if (!AppSettings.enabled) {
            val primaryColor = presenter1.colorLabel
            showStatusCode(primaryColor.color)
        }

        // This call sets FLAG_SECURE on the window, as hideProgress below shows.
        hideProgress()
    }

    override fun onPause() {
        super.onPause()
        // Clearing drops both the club load and the 15-second refresh; onResume adds the refresh
        // again.
        presenter.subscriptions.clear()
    }

    override fun onResume() {
        super.onResume()
        // Draws the code immediately, because interval emits its first tick only after 15 seconds.
        presenter.showQrCode()

        // Refresh the QR code every 15 seconds
        val interval = Observable.interval(15L, TimeUnit.SECONDS)
        // observeOn delivers each tick on the main thread, so RefreshAction can update views.
        val subscribedOn = interval.subscribeOn(AndroidSchedulers.mainThread())
        val observedOn = subscribedOn.observeOn(AndroidSchedulers.mainThread())
        val refreshAction = RefreshAction<Any>(presenter)
        val subscription = observedOn.subscribe(refreshAction)
        presenter.subscriptions.add(subscription)

        // The screen is tracked on every resume, not only on first creation.
        presenter.analyticsInteractor.trackScreen(AnalyticsScreen.QR_GENERATOR)
    }

    override fun displayQrCode(content: String) {
        val imageView: ImageView = findViewById(R.id.qr_code)

        // Level L is ZXing's lowest error-correction level, giving the fewest modules for a given
        // content length.
        val hints = HashMap<EncodeHintType, Any>()
        hints[EncodeHintType.ERROR_CORRECTION] = ErrorCorrectionLevel.L

        // Any encoding failure is caught and logged, leaving the bitmap null.
        val bitmap: Bitmap? = try {
            val bitMatrix =
                MultiFormatWriter().encode(content, BarcodeFormat.QR_CODE, 512, 512, hints)
            val width = bitMatrix.width
            val height = bitMatrix.height
            val pixels = IntArray(width * height)
            // Black modules on a transparent background
            for (i in 0 until height) {
                val offset = i * width
                for (j in 0 until width) {
                    pixels[offset + j] = if (bitMatrix.get(j, i)) -0x1000000 else 0
                }
            }
            val bmp = Bitmap.createBitmap(width, height, Bitmap.Config.ARGB_8888)
            bmp.setPixels(pixels, 0, 512, 0, 0, width, height)
            bmp
        } catch (e: Exception) {
            e.printStackTrace()
            null
        }

        // A null bitmap clears the image view instead of keeping the previous code.
        imageView.setImageBitmap(bitmap)

    }

    /**
     * Passing FLAG_SECURE as both flag and mask blocks screenshots and display on non-secure
     * screens. No view is hidden.
     */
    override fun hideProgress() {
        window.setFlags(
            WindowManager.LayoutParams.FLAG_SECURE,
            WindowManager.LayoutParams.FLAG_SECURE
        )
    }

    override fun showNoEncryptionError() {
        val qrCodeText = findViewById<TextView>(R.id.qr_code_text)
        // Only the label text changes; the QR image is left as it was.
        qrCodeText.text = resources.getString(R.string.unable_to_create_qr_code)
    }

    override fun showMessage(clubLogo: String) {
        imageLoader.loadUrl(clubLogo).into(findViewById<ImageView>(R.id.club_logo))
    }

    override fun showStatusCode(clubColor: Int) {
        val background: ConstraintLayout = findViewById(R.id.screen_container)
        // mutate gives this view its own drawable state, so tinting does not change other views
        // that share the same background resource.
        val mutableDrawable = background.background.mutate()
        applyColor(mutableDrawable, clubColor)
    }

    override fun showRetry() {
        // The size is a percentage from the intent. It defaults to 100 and is raised to at least
        // 30; values of 100 or more leave the layout untouched.
        var qrCodeSize = intent.getIntExtra("qr_code_size", 100)
        if (qrCodeSize < 30) {
            qrCodeSize = 30
        }

        if (qrCodeSize < 100) {
            val qrCodeBorder: CardView = findViewById(R.id.qr_code_border)
            val qrCodeBorderLayoutParams = qrCodeBorder.layoutParams as ConstraintLayout.LayoutParams
            // Uses the border's current size and divides in integers first: a width of 350 at size
            // 50 gives 350 / 100 = 3, then 3 * 50 = 150 px.
            qrCodeBorderLayoutParams.width = qrCodeBorder.width / 100 * qrCodeSize
            qrCodeBorderLayoutParams.height = qrCodeBorder.height / 100 * qrCodeSize
            qrCodeBorder.layoutParams = qrCodeBorderLayoutParams
        }
    }

    companion object {

    }
}
