package app.image.signals

import android.graphics.Bitmap
import app.core.util.SingleRunner

class ImageSignals : SingleRunner() {
    companion object {
        @JvmField
        val bitmapSignal: d3.z.a<Bitmap> = d3.z.a.q()
        @JvmField
        val voidSignal: d3.z.a<Void> = d3.z.a.q()
    }
}
