package device.settings.signals

import app.core.util.SingleRunner

/**
 * Holds a permanent relay instance to send/receive signals.
 */
class VoidSignalHolder : SingleRunner() {
    /**
     * The relay lives in the companion object, so every holder instance shares the same stream.
     */
    companion object {
        /** The relay to push events into and subscribe to. */
        @JvmField
        val voidSignal: rx.subjects.PublishSubject<Void?> = rx.subjects.PublishSubject.create()
    }
}
