/*
 * Extends SingleRunner and exposes one shared static PublishSubject of Void signals.
 */
package app.progress.metrics

import app.core.util.SingleRunner

class MetricsHolder : SingleRunner() {
    companion object {

        val voidSignal = rx.subjects.PublishSubject.create<Void>()
    }
}
