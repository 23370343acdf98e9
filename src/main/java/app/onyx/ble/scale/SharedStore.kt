/*
 * Holds one process-wide PublishSubject of RawMeasurement values, shared by every emitter and
 * subscriber.
 */
package app.onyx.ble.scale

import app.core.util.SingleRunner
import app.onyx.ble.RawMeasurement
import rx.subjects.PublishSubject

class SharedStore : SingleRunner() {

    companion object {
        @JvmField
        val sharedInstance: PublishSubject<RawMeasurement> = PublishSubject.create()
    }
}
