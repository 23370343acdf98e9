/*
 * Draws PieItems as a spaced pie and forwards the chart library's slice selection to a
 * ChartSelectionListener. The PieDataSet built by PieDataMapper is kept in pieDataSet and also
 * wrapped into the chart's PieData, so getDataSet returns the set being drawn.
 */
package velrato.android.virtuagym.presentation.screen.progress.bodycomposition.view.chart

import android.content.Context
import android.util.AttributeSet
import app.bodycomposition.ui.chart.BodyCompositionPieChart
import app.bodycomposition.ui.chart.ChartSelectionListener
import app.bodycomposition.ui.chart.PieDataMapper
import app.bodycomposition.ui.chart.PieItem
import com.github.mikephil.charting.data.Entry
import com.github.mikephil.charting.data.PieData
import com.github.mikephil.charting.data.PieDataSet
import com.github.mikephil.charting.highlight.Highlight
import com.github.mikephil.charting.listener.OnChartValueSelectedListener

/**
 * The body composition ring: one slice per tissue item. A tapped slice is reported with its index
 * (the highlight's x) and the on-screen position of the slice's centre.
 */
class BodyCompositionChart(context: Context, attrs: AttributeSet) : BodyCompositionPieChart(context, attrs) {

    /**
     * An empty set before the first setData, so getDataSet never returns null.
     */
    private var pieDataSet: PieDataSet = PieDataMapper.createPieDataSet(emptyList(), SLICE_SPACE)

    override fun getDataSet(): PieDataSet = pieDataSet

    fun setData(items: List<PieItem>, animate: Boolean) {
        // The field is swapped before the new PieData is handed to the chart, keeping both on the
        // same set.
        pieDataSet = PieDataMapper.createPieDataSet(items, SLICE_SPACE)
        setData(PieData(pieDataSet))
        if (animate) {
            animateY(ANIMATION_DURATION)
        }
    }

    fun setListener(listener: ChartSelectionListener) {
        setOnChartValueSelectedListener(object : OnChartValueSelectedListener {
            override fun onValueSelected(e: Entry, h: Highlight) {
                // The entry is not passed on; the listener gets the highlight and the screen
                // position getMarkerPosition computes for it.
                listener.onValueSelected(h, getMarkerPosition(h))
            }

            override fun onNothingSelected() {
                listener.onNothingSelected()
            }
        })
    }

    companion object {
        private const val SLICE_SPACE = 2f
        private const val ANIMATION_DURATION = 600
    }
}
