/*
 * Turns a list of pie items into a chart data set whose entries and colors line up by index, with
 * no label, no selection shift and hidden value text.
 */
package app.bodycomposition.ui.chart

import android.graphics.Color
import com.github.mikephil.charting.data.PieDataSet
import com.github.mikephil.charting.data.PieEntry

/**
 * Maps internal data models to UI specific models.
 */
class PieDataMapper {

    companion object {

        fun createPieDataSet(items: List<PieItem>, sliceSpace: Float?): PieDataSet {
            val entries = items.map { PieEntry(it.value) }
            val colors = items.map { it.color }

            return PieDataSet(entries, "").apply {
                // A null slice space means no gap between slices.
                setSliceSpace(sliceSpace ?: 0f)
                selectionShift = 0f
                valueTextColor = Color.TRANSPARENT
                setColors(colors)
            }
        }
    }
}
