/*
 * Supplies the pie chart slices. When the interactor's tissueEntries is empty, it is first seeded
 * with four fixed grey slices of 15, 55, 5 and 25, which sum to 100. Those seeded slices stay in
 * the shared list for later calls. With no tissueMetrics, that shared list is returned; otherwise
 * new slices are mapped from tissueMetrics and a computed tissue entry is appended.
 */
package app.bodycomposition.interactor

import android.graphics.Color
import app.bodycomposition.ui.chart.PieItem

internal class PieChartItemsCoroutine(
    private val interactor: BodyCompositionInteractor,
) {

    suspend fun run(): List<PieItem> {
        if (interactor.tissueEntries.isEmpty()) {
            val colorOne: Int = Color.parseColor("#EEF0F1")
            val colorTwo: Int = Color.parseColor("#E9EAEB")
            val colorThree: Int = Color.parseColor("#DCDDDE")
            val colorFour: Int = Color.parseColor("#E7E8E9")

            interactor.tissueEntries.add(PieItem(15f, colorOne))
            interactor.tissueEntries.add(PieItem(55f, colorTwo))
            interactor.tissueEntries.add(PieItem(5f, colorThree))
            interactor.tissueEntries.add(PieItem(25f, colorFour))
        }

        // This is the interactor's own list object, not a copy, so callers receive shared mutable
        // state.
        val items: MutableList<PieItem> = interactor.tissueEntries

        if (interactor.tissueMetrics.isEmpty()) {
            return items
        }

        val chartEntries: MutableList<PieItem> = interactor.tissueEntryMapper
            .fromMeltaTo(interactor.tissueMetrics).toMutableList()
        // The tissue entry is computed before it is added, so createTissueEntry sees only the
        // mapped slices.
        val tissueItem = BodyCompositionInteractor.createTissueEntry(
            interactor,
            chartEntries,
        )

        chartEntries.add(tissueItem)

        return chartEntries
    }
}
