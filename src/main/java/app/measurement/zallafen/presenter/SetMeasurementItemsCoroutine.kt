/*
 * Shows in the view only those model items whose unit is in TRACKED_KEYS, keeping the model's
 * order.
 */
package app.measurement.zallafen.presenter

import app.measurement.result.model.getMeasurementItems

internal suspend fun ZallaFenOnyxMeasurementPresenter.setMeasurementItems() {
    val measurementItems = model.getMeasurementItems().filter { measurementItem ->
        ZallaFenOnyxMeasurementPresenter.TRACKED_KEYS.contains(measurementItem.unit)
    }

    view.showMeasurementItems(measurementItems)
}
