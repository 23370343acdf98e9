/*
 * Runs the first screen setup. It stores the view's body composition in the model off the main
 * thread, then shows the scale image, the tracked items and the accent color.
 */
package app.measurement.zallafen.presenter

import app.zallafen.ZallaFenImages
import app.onyx.ble.measure.BodyComposition
import app.measurement.result.model.setMeasurement
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

internal suspend fun ZallaFenOnyxMeasurementPresenter.onViewCreatedCoroutine(
    view: ZallaFenOnyxMeasurementPresenter.MeasurementView
) {
    // A null measurement skips the store step, but the image, items and color are still set.
    val bodyComposition: BodyComposition? = view.getMeasurement()
    bodyComposition?.let {
        withContext(Dispatchers.Default) {
            model.setMeasurement(bodyComposition)
        }
    }

    // The scale must be injected into the model before the detail image is shown
    model.zallaFenOnyx
    this.view.setImage(ZallaFenImages.neo_health_onyx_detail)
    // This runs in its own coroutine, so the accent color is set without waiting for the items.
    scope.launch { setMeasurementItems() }
    this.view.setAccentColor(accentColor.color)
}
