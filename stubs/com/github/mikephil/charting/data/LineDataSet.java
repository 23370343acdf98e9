// Stand-in for MPAndroidChart's LineDataSet (not on Maven Central): the entries of one line, in x order.
package com.github.mikephil.charting.data;

import com.github.mikephil.charting.interfaces.datasets.ILineDataSet;

import java.util.ArrayList;
import java.util.List;

public class LineDataSet implements ILineDataSet {
    private final List<Entry> values;
    private final String label;

    public LineDataSet(List<Entry> values, String label) {
        this.values = values == null ? new ArrayList<>() : values;
        this.label = label;
    }

    @Override
    public List<Entry> getValues() {
        return values;
    }

    public int getEntryIndex(Entry entry) {
        return values.indexOf(entry);
    }

    public String getLabel() {
        return label;
    }

    private int color = android.graphics.Color.BLACK;
    private int circleColor = android.graphics.Color.BLACK;
    private float circleRadius = 4f;
    private boolean drawCircles = true;
    private boolean drawCircleHole = true;
    private boolean drawValues = true;
    private boolean drawHighlightIndicators = true;
    private com.github.mikephil.charting.components.YAxis.AxisDependency axisDependency =
            com.github.mikephil.charting.components.YAxis.AxisDependency.LEFT;
    /**
     * The constructor leaves these at their sentinels, so a non-empty list passed in reports
     * Float.MAX_VALUE extremes until addEntry or calcMinMax runs; MPAndroidChart's constructor
     * computes them from the values.
     */
    private float xMin = Float.MAX_VALUE;
    private float xMax = -Float.MAX_VALUE;
    private float yMin = Float.MAX_VALUE;
    private float yMax = -Float.MAX_VALUE;

    public void addEntry(Entry entry) {
        values.add(entry);
        xMin = Math.min(xMin, entry.getX());
        xMax = Math.max(xMax, entry.getX());
        yMin = Math.min(yMin, entry.getY());
        yMax = Math.max(yMax, entry.getY());
    }

    public void clear() {
        values.clear();
        calcMinMax();
    }

    public void calcMinMax() {
        xMin = Float.MAX_VALUE;
        xMax = -Float.MAX_VALUE;
        yMin = Float.MAX_VALUE;
        yMax = -Float.MAX_VALUE;
        for (Entry e : values) {
            xMin = Math.min(xMin, e.getX());
            xMax = Math.max(xMax, e.getX());
            yMin = Math.min(yMin, e.getY());
            yMax = Math.max(yMax, e.getY());
        }
    }

    public float getXMin() {
        return values.isEmpty() ? 0f : xMin;
    }

    public float getXMax() {
        return values.isEmpty() ? 0f : xMax;
    }

    public float getYMin() {
        return values.isEmpty() ? 0f : yMin;
    }

    public float getYMax() {
        return values.isEmpty() ? 0f : yMax;
    }

    public void setColor(int color) {
        this.color = color;
    }

    public int getColor() {
        return color;
    }

    public void setCircleColor(int color) {
        circleColor = color;
    }

    public int getCircleColor() {
        return circleColor;
    }

    public void setCircleRadius(float radius) {
        circleRadius = radius;
    }

    public float getCircleRadius() {
        return circleRadius;
    }

    public void setDrawCircles(boolean enabled) {
        drawCircles = enabled;
    }

    public boolean isDrawCirclesEnabled() {
        return drawCircles;
    }

    public void setDrawCircleHole(boolean enabled) {
        drawCircleHole = enabled;
    }

    /**
     * This flag, the circle-hole flag and the highlight-indicator flag are only stored; the stub
     * draws no line, circles or values, which MPAndroidChart renders from these settings.
     */
    public void setDrawValues(boolean enabled) {
        drawValues = enabled;
    }

    public void setDrawHighlightIndicators(boolean enabled) {
        drawHighlightIndicators = enabled;
    }

    public void setAxisDependency(com.github.mikephil.charting.components.YAxis.AxisDependency dependency) {
        axisDependency = dependency;
    }

    public com.github.mikephil.charting.components.YAxis.AxisDependency getAxisDependency() {
        return axisDependency;
    }
}
