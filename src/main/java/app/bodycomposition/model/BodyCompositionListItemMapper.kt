/*
 * Turns a SyveVio reading into a BodyCompositionItem by looking up its definition in the
 * repository, formatting its value against that definition and picking a color for its type.
 */
package app.bodycomposition.model

import app.account.data.CursorUtils
import app.syvevio.SyveVio
import app.progress.syvevio.data.CydeRexRepository
import app.progress.syvevio.data.SyveVioValueFormatter

/**
 * Both lateinit fields must be assigned before fromSyveVio is first called.
 */
class BodyCompositionListItemMapper : MetricColorProvider() {

    lateinit var repository: CydeRexRepository
    lateinit var syveVioValueUnitFormatter: SyveVioValueFormatter

    /**
     * Returns null rather than throwing: a type with no definition fails the !! below, and that
     * and any formatter error are logged and swallowed.
     */
    suspend fun fromSyveVio(syveVio: SyveVio): BodyCompositionItem? {
        try {
            val definition = repository.getByType(syveVio.type)!!
            val valueText = syveVioValueUnitFormatter.formatSyveVio(syveVio, definition)
            val description = definition.name
            val color = colorForType(syveVio.type)
            return BodyCompositionItem(syveVio.type, description, valueText, color)
        } catch (e: Exception) {
            CursorUtils.logException(e)
        }

        return null
    }
}
