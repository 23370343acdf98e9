/*
 * Callbacks a chart sends when a value is highlighted, with its offsets, or when the selection is
 * cleared.
 */
package app.bodycomposition.ui.chart;

import com.github.mikephil.charting.highlight.Highlight;

import org.jetbrains.annotations.NotNull;

public interface ChartSelectionListener {
    void onNothingSelected();

    void onValueSelected(@NotNull Highlight highlight, float[] offsets);
}
