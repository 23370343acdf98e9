/*
 * Base pie chart for body composition that shows slices as percentages around a transparent hole,
 * with no description, legend or touch rotation; subclasses supply the data set.
 */
package app.bodycomposition.ui.chart;

import android.content.Context;
import android.graphics.Color;
import android.util.AttributeSet;

import com.github.mikephil.charting.charts.PieChart;
import com.github.mikephil.charting.components.ComponentBase;
import com.github.mikephil.charting.data.PieDataSet;

import org.jetbrains.annotations.NotNull;

public abstract class BodyCompositionPieChart extends PieChart {

    public BodyCompositionPieChart(@NotNull Context context, @NotNull AttributeSet attrs) {
        super(context, attrs);

        // Layout editor previews skip this setup, so the preview renders with the library
        // defaults.
        if (!this.isInEditMode()) {
            this.setUsePercentValues(true);
            this.setDescription(null);
            this.setDrawHoleEnabled(true);
            this.setHoleColor(Color.TRANSPARENT);
            // The hole and the transparent circle share the same radius, so no translucent ring
            // shows between them.
            this.setHoleRadius(80F);
            this.setTransparentCircleRadius(80F);
            this.setDrawCenterText(true);
            // At 270 degrees the first slice starts at the top of the chart.
            this.setRotationAngle(270F);
            this.setRotationEnabled(false);
            ComponentBase l = this.getLegend();
            l.setEnabled(false);
        }
    }

    public abstract PieDataSet getDataSet();
}
