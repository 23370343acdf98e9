/*
 * Shows a check-in barcode: the fragment reads the barcode's id, type and name from its arguments,
 * shows the name and id as text, and draws the encoded barcode as a bitmap. onCreate sets up a
 * BarcodeDisplayPresenter with a navigator and a pixel converter. onViewCreated then makes the
 * fragment the presenter's view and sends sizing and display back through it. The image is sized
 * from the screen width, encoded with ZXing's MultiFormatWriter and turned into black-and-white
 * pixels. It is then passed to showBarcodeImage, which gets null when encoding fails.
 */
package app.checkin.barcode

import android.graphics.Bitmap
import android.os.Bundle
import android.util.DisplayMetrics
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.Fragment
import app.barcode.BarcodeConstants
import app.barcode2.BarcodeType
import app.checkin.barcode.list.model.BarcodeDisplayPresenter
import app.club.feature.cache.ClubFeatureRecord
import app.core.di.support.ComponentFactory
import app.account.data.CursorUtils.logException
import app.di.component.AppComponent
import com.google.zxing.MultiFormatWriter
import com.google.zxing.WriterException
import com.google.zxing.common.BitMatrix
import velrato.android.virtuagym.pro.pft.R
import kotlinx.android.synthetic.main.fragment_checkin_barcode.*

class BarcodeFragment : Fragment(), BarcodeDisplayView {

    companion object {
        const val EXTRA_BARCODE_ID = "extra_barcode_id"
        const val EXTRA_BARCODE_TYPE = "extra_barcode_type"
        const val EXTRA_BARCODE_NAME = "extra_barcode_name"
    }

    private lateinit var presenter: BarcodeDisplayPresenter

    override fun showBarcodeImage(barcodeImage: Bitmap?) {
        barcode_image.setImageBitmap(barcodeImage)
    }

    // Returns the display width in pixels, which sets the barcode image size; when the fragment
    // has no activity it returns 0.
    override fun getBarcodeCount(): Int {
        if (activity != null) {
            val displaymetrics = DisplayMetrics()
            activity!!.windowManager.defaultDisplay.getMetrics(displaymetrics)
            return displaymetrics.widthPixels
        }
        return 0
    }

    override fun getBarcode(): ClubFeatureRecord {
        // A missing id argument becomes an empty string, and the name may stay null.
        val id = arguments?.getString(EXTRA_BARCODE_ID) ?: ""
        val type = arguments?.getSerializable(EXTRA_BARCODE_TYPE) as BarcodeType
        val name = arguments?.getString(EXTRA_BARCODE_NAME)

        return ClubFeatureRecord(id, type, name)
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        // The presenter's fields are set here so they exist before onViewCreated reads
        // presenter.converter; a null pixel converter stops creation with a NullPointerException.
        val appComponent = ComponentFactory.createFragmentComponent(this) as AppComponent
        val barcodePresenter = BarcodeDisplayPresenter()
        barcodePresenter.navigator = BarcodeConstants()
        barcodePresenter.converter = appComponent.applicationComponent.pixelConverter()
                ?: throw NullPointerException("Cannot return null from a non-@Nullable component method")
        presenter = barcodePresenter
    }

    override fun onCreateView(inflater: LayoutInflater,
                              container: ViewGroup?,
                              savedInstanceState: Bundle?): View? {
        return inflater.inflate(R.layout.fragment_checkin_barcode, container, false)
    }

    override fun onDestroyView() {
        super.onDestroyView()
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        barcode_name.text = arguments?.getString(EXTRA_BARCODE_NAME)
        barcode_id.text = arguments?.getString(EXTRA_BARCODE_ID)
        // The view must be attached before the presenter's view is read below.
        presenter.view = this
        val barcode = getBarcode()

        // screen width minus 64dp, with a 3:2 aspect ratio
        val imageWidth = presenter.view.getBarcodeCount() - presenter.converter.dpToPx(64f)
        // For example, a width of 1080 pixels with dpToPx(64f) giving 192 leaves 888, and
        // round(888 × 2/3) gives a height of 592.
        val imageHeight = Math.round(imageWidth * (2f / 3f))
        var bitmap: Bitmap? = null
        // The record's featureName is the text that gets encoded, and its option picks the ZXing format.
        val featureName = barcode.featureName
        val featureOption = barcode.featureOption
        // Any failure, from the format lookup through bitmap creation, lands in the outer catch,
        // is logged, and leaves bitmap null.
        try {
            val barcodeFormat = ComponentFactory.toFormat(featureOption)
            val result: BitMatrix
            try {
                result = MultiFormatWriter().encode(featureName, barcodeFormat, imageWidth, imageHeight, null)
            } catch (we: WriterException) {
                throw we
            } catch (e: Exception) {
                throw WriterException(e)
            }

            val width = result.width
            val height = result.height
            val pixels = IntArray(width * height)
            for (y in 0..height - 1) {
                val offset = y * width
                for (x in 0..width - 1) {
                    // A set module becomes opaque black (0xFF000000) and an unset one opaque white
                    // (0xFFFFFFFF); rows are stored one after another, so (x, y) sits at y * width
                    // + x.
                    pixels[offset + x] = if (result.get(x, y)) -0x1000000 else -0x1
                }
            }

            bitmap = Bitmap.createBitmap(width, height, Bitmap.Config.ARGB_8888)
            bitmap.setPixels(pixels, 0, width, 0, 0, width, height)
        } catch (e: Exception) {
            logException(e)
        }
        presenter.view.showBarcodeImage(bitmap)
    }
}
