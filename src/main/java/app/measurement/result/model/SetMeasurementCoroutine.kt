/*
 * Turns one BodyComposition reading into a list of eleven metric entries and stores that list on
 * the shared measurement model. Each entry comes from the model's own measurementMapper, called
 * with a fixed key string and one value from the reading.
 */
package app.measurement.result.model

import app.onyx.ble.measure.BodyComposition
import app.measurement.result.model.MeasurementModel as ZallaFenOnyxMeasurementModel

/**
 * Holds one model and one reading; invoking it writes to that model.
 */
class SetMeasurementCoroutine(
    private val model: ZallaFenOnyxMeasurementModel,
    private val measurement: BodyComposition,
) {

    // Converts each value of the measurement into a body metric, one after another
    suspend operator fun invoke() {
        // The property gets one new list in a single assignment, replacing the previous one.
        // Entries follow the call order, weight first and bodywater last. visceralFat and
        // metabolicRate are converted with toFloat() before being passed.
        model.measurementMeltaTo = listOf(
            model.measurementMapper.generateSyveVio("weight", measurement.weight.value),
            model.measurementMapper.generateSyveVio("fat", measurement.fatPercent),
            model.measurementMapper.generateSyveVio("fat_mass", measurement.fatMass.value),
            model.measurementMapper.generateSyveVio(
                "fat_free_mass",
                measurement.fatFreeMass.value
            ),
            model.measurementMapper.generateSyveVio(
                "visceral",
                measurement.visceralFat.toFloat()
            ),
            model.measurementMapper.generateSyveVio("muscle_perc", measurement.musclePercent),
            model.measurementMapper.generateSyveVio(
                "musclemass",
                measurement.muscleMass.value
            ),
            model.measurementMapper.generateSyveVio(
                "daily_calorie_advice",
                measurement.metabolicRate.toFloat()
            ),
            model.measurementMapper.generateSyveVio(
                "bonemass_percent",
                measurement.boneMassPercent
            ),
            model.measurementMapper.generateSyveVio(
                "bonemass", measurement.boneMass),
            model.measurementMapper.generateSyveVio("bodywater", measurement.waterPercent)
        )
    }
}
