/*
 * Holds two shared Rx publish subjects, one emitting bitmaps and one emitting Void signals,
 * exposed as static fields for Java callers.
 */
package app.image.signals

import android.graphics.Bitmap
import app.core.util.SingleRunner

class ImageSignals : SingleRunner() {
    companion object {
        @JvmField
        val bitmapSignal: rx.subjects.PublishSubject<Bitmap> = rx.subjects.PublishSubject.create()
        @JvmField
        val voidSignal: rx.subjects.PublishSubject<Void> = rx.subjects.PublishSubject.create()
    }
}
