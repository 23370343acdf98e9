// Stand-in for MPAndroidChart's ViewPortHandler (not on Maven Central): the chart's content area,
// the view less its offsets.
package com.github.mikephil.charting.utils;

public class ViewPortHandler {
    private float chartWidth;
    private float chartHeight;
    private float offsetLeft;
    private float offsetTop;
    private float offsetRight;
    private float offsetBottom;

    public void setChartDimens(float width, float height) {
        chartWidth = width;
        chartHeight = height;
    }

    public void restrainViewPort(float left, float top, float right, float bottom) {
        offsetLeft = left;
        offsetTop = top;
        offsetRight = right;
        offsetBottom = bottom;
    }

    public float offsetLeft() {
        return offsetLeft;
    }

    public float offsetRight() {
        return offsetRight;
    }

    public float contentTop() {
        return offsetTop;
    }

    public float contentBottom() {
        return chartHeight - offsetBottom;
    }

    public float contentLeft() {
        return offsetLeft;
    }

    public float contentRight() {
        return chartWidth - offsetRight;
    }

    public float contentWidth() {
        return contentRight() - contentLeft();
    }

    public float contentHeight() {
        return contentBottom() - contentTop();
    }
}
