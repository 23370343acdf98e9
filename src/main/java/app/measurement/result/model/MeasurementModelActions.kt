package app.measurement.result.model

import app.onyx.ble.measure.BodyComposition

/** Turns the scale's measurement into the model's metrics (SetMeasurementCoroutine). */
suspend fun MeasurementModel.setMeasurement(measurement: BodyComposition) = SetMeasurementCoroutine(this, measurement)()

/** The model's metrics as the result list's items (those with a known definition). */
suspend fun MeasurementModel.getMeasurementItems(): List<MeasurementItem> = measurementTypeMapper.fromMeltaTo(measurementMeltaTo)
