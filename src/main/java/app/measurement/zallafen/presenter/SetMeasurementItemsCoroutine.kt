package app.measurement.zallafen.presenter

import app.measurement.result.model.getMeasurementItems

internal suspend fun ZallaFenOnyxMeasurementPresenter.setMeasurementItems() {
    // Filtering uses the item's metric type against the tracked keys.
    val measurementItems = model.getMeasurementItems().filter { measurementItem ->
        ZallaFenOnyxMeasurementPresenter.TRACKED_KEYS.contains(measurementItem.type)
    }

    view.showMeasurementItems(measurementItems)
}
