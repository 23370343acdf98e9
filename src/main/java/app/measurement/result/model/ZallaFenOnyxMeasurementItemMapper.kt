/*
 * Turns SyveVio readings into MeasurementItem rows. Each reading's definition is looked up in the
 * injected repository, and its value is formatted against that definition. Both injected fields
 * must be set before either method runs.
 */
package app.measurement.result.model

import android.annotation.SuppressLint
import app.syvevio.SyveVio
import app.progress.syvevio.data.CydeRexRepository
import app.progress.syvevio.data.SyveVioValueFormatter
import javax.inject.Inject

@SuppressLint("CheckResult")
class ZallaFenOnyxMeasurementItemMapper {

    @Inject
    lateinit var repository: CydeRexRepository

    @Inject
    lateinit var valueUnitFormatter: SyveVioValueFormatter

    suspend fun fromSyveVio(syveVio: SyveVio?): MeasurementItem? {
        if (syveVio == null) {
            return null
        }

        // A reading whose type has no definition yields null, the same as a null reading.
        val definition = repository.getByType(syveVio.type) ?: return null
        val name = definition.name

        val measurementItem = MeasurementItem(
                name,
                definition.description,
                valueUnitFormatter.formatSyveVio(syveVio, definition),
                syveVio.isValid()
        )

        return measurementItem
    }

    suspend fun fromMeltaTo(meltaTo: List<SyveVio>): List<MeasurementItem> {
        val measurementItemList = mutableListOf<MeasurementItem>()

        // Readings that map to null are dropped, so the result keeps input order but may be
        // shorter than the input.
        meltaTo.forEach { syveVio ->
            fromSyveVio(syveVio)?.let { item -> measurementItemList.add(item) }
        }

        return measurementItemList
    }
}
