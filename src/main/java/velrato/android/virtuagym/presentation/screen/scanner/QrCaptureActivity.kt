/*
 * Holds the camera only between onResume and onPause, asking for the camera permission at most
 * once per activity instance. The preview surface is attached in startCamera when it already
 * exists and otherwise in surfaceCreated, since either can come first. The decoding flag gates
 * onPreviewFrame: onQrCodeScanned clears it before validation starts in lifecycleScope, and
 * showMessage sets it again, so frames are ignored while one scanned text is being checked.
 */
package velrato.android.virtuagym.presentation.screen.scanner

import app.di.component.AccessComponentImpl
import android.Manifest
import android.content.pm.PackageManager
import android.hardware.Camera
import android.os.Bundle
import android.view.SurfaceHolder
import android.view.View
import androidx.appcompat.app.AppCompatActivity
import androidx.core.app.ActivityCompat
import androidx.core.content.ContextCompat
import androidx.lifecycle.lifecycleScope
import app.account.data.ServiceLocator
import app.activity.store.ActivityDefinitionQuery
import app.core.di.support.ComponentFactory
import app.plan.db.ElraLorQuery
import app.scanner.activity.validateQrCode
import com.google.zxing.BinaryBitmap
import com.google.zxing.PlanarYUVLuminanceSource
import com.google.zxing.ReaderException
import com.google.zxing.common.HybridBinarizer
import com.google.zxing.qrcode.QRCodeReader
import kotlinx.android.synthetic.main.activity_qr_capture.*
import kotlinx.coroutines.launch
import rx.subscriptions.CompositeSubscription
import velrato.android.virtuagym.pro.pft.R
import javax.inject.Inject

/**
 * Scans a QR code with the camera: each preview frame is decoded with ZXing until one holds a QR
 * code, whose text is then validated and handed back to the caller as the result.
 */
class QrCaptureActivity : AppCompatActivity(), SurfaceHolder.Callback, Camera.PreviewCallback {

    @Inject
    lateinit var retrofitApiClient: ServiceLocator

    @Inject
    lateinit var activityDefinitionRepository: ActivityDefinitionQuery

    @Inject
    lateinit var elraLorRepository: ElraLorQuery

    val compositeDisposable = CompositeSubscription()

    private var camera: Camera? = null
    /**
     * True from the start, so the first preview frames are already decoded.
     */
    private var decoding = true
    /**
     * Without it, each return from the permission dialog to onResume after a denial would ask
     * again.
     */
    private var permissionRequested = false

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_qr_capture)
        ComponentFactory.createActivityComponent<AccessComponentImpl>(this).inject(this)
        cancel_button.setOnClickListener { finish() }
        preview.holder.addCallback(this)
    }

    override fun onResume() {
        super.onResume()
        if (ContextCompat.checkSelfPermission(this, Manifest.permission.CAMERA) == PackageManager.PERMISSION_GRANTED) {
            startCamera()
        } else if (!permissionRequested) {
            permissionRequested = true
            ActivityCompat.requestPermissions(this, arrayOf(Manifest.permission.CAMERA), REQUEST_CAMERA)
        }
    }

    override fun onPause() {
        super.onPause()
        stopCamera()
    }

    override fun onDestroy() {
        super.onDestroy()
        compositeDisposable.clear()
    }

    override fun onRequestPermissionsResult(requestCode: Int, permissions: Array<out String>, grantResults: IntArray) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults)
        if (requestCode == REQUEST_CAMERA) {
            // An empty result comes from an interrupted request and counts as a denial.
            if (grantResults.isNotEmpty() && grantResults[0] == PackageManager.PERMISSION_GRANTED) {
                startCamera()
            } else {
                showMessage(R.string.qr_scanner_no_camera)
            }
        }
    }

    override fun surfaceCreated(holder: SurfaceHolder) {
        // The camera is still null when the surface comes before it; startCamera then attaches the
        // surface itself.
        camera?.setPreviewDisplay(holder)
        camera?.startPreview()
    }

    override fun surfaceChanged(holder: SurfaceHolder, format: Int, width: Int, height: Int) {
    }

    override fun surfaceDestroyed(holder: SurfaceHolder) {
        camera?.stopPreview()
    }

    override fun onPreviewFrame(data: ByteArray, camera: Camera) {
        if (!decoding) {
            return
        }
        // The preview size gives the frame's shape: a 640 by 480 preview has its 307200 luminance
        // bytes at the start of the NV21 buffer.
        val size = camera.parameters.previewSize
        val content = decode(data, size.width, size.height) ?: return
        onQrCodeScanned(content)
    }

    /**
     * Decodes one camera frame (NV21, luminance first); null when the frame holds no QR code.
     */
    fun decode(frame: ByteArray, width: Int, height: Int): String? {
        // The crop spans the whole frame from the top-left corner, without mirroring.
        val source = PlanarYUVLuminanceSource(frame, width, height, 0, 0, width, height, false)
        return try {
            // ZXing reports a frame without a readable code by throwing a ReaderException
            // subclass, which becomes null here.
            QRCodeReader().decode(BinaryBitmap(HybridBinarizer(source))).text
        } catch (e: ReaderException) {
            null
        }
    }

    /**
     * Stops decoding and validates the scanned text; an unknown code resumes scanning.
     */
    fun onQrCodeScanned(content: String) {
        decoding = false
        lifecycleScope.launch {
            validateQrCode(content)
        }
    }

    /**
     * Shows why the last code was not taken and goes on scanning.
     */
    fun showMessage(messageResId: Int) {
        message.setText(messageResId)
        message.visibility = View.VISIBLE
        decoding = true
    }

    private fun startCamera() {
        // Both onResume and the permission result can call this; a second call keeps the camera
        // already open.
        if (camera != null) {
            return
        }
        camera = try {
            // Camera.open returns null without a back-facing camera and throws when the camera is
            // busy or fails; both end as null here.
            Camera.open()
        } catch (e: RuntimeException) {
            null
        }
        val openedCamera = camera
        if (openedCamera == null) {
            showMessage(R.string.qr_scanner_no_camera)
            return
        }
        // The callback is set before the preview starts so no frame is missed.
        openedCamera.setPreviewCallback(this)
        if (preview.holder.surface?.isValid == true) {
            openedCamera.setPreviewDisplay(preview.holder)
        }
        openedCamera.startPreview()
    }

    private fun stopCamera() {
        // The callback is removed before release so no frame arrives for a released camera; the
        // null field then lets the next resume open it again.
        camera?.setPreviewCallback(null)
        camera?.stopPreview()
        camera?.release()
        camera = null
    }

    companion object {
        const val EXTRA_TIMESTAMP = "extra_timestamp"
        const val EXTRA_QR_CONTENT = "extra_qr_content"
        private const val REQUEST_CAMERA = 31
    }
}
