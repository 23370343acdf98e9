package app.progress.metrics

import app.core.util.SingleRunner

class MetricsHolder : SingleRunner() {
    companion object {

        val voidSignal = d3.z.a.q<Void>()
    }
}
