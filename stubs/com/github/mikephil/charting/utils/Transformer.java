// Stand-in for MPAndroidChart's Transformer (not on Maven Central): maps chart values to pixels of the
// content area and back, linearly.
package com.github.mikephil.charting.utils;

public class Transformer {
    private float minX;
    private float rangeX = 1f;
    private float minY;
    private float rangeY = 1f;
    private float width = 1f;
    private float height = 1f;

    public void prepare(float minX, float maxX, float minY, float maxY, float width, float height) {
        this.minX = minX;
        this.rangeX = maxX > minX ? maxX - minX : 1f;
        this.minY = minY;
        this.rangeY = maxY > minY ? maxY - minY : 1f;
        this.width = width > 0 ? width : 1f;
        this.height = height > 0 ? height : 1f;
    }

    /** Pixel pairs (x, y) in the array become value pairs, in place. */
    public void pixelsToValue(float[] points) {
        for (int i = 0; i + 1 < points.length; i += 2) {
            points[i] = minX + points[i] / width * rangeX;
            points[i + 1] = minY + (height - points[i + 1]) / height * rangeY;
        }
    }

    /** Value pairs (x, y) in the array become pixel pairs, in place. */
    public void pointValuesToPixel(float[] points) {
        for (int i = 0; i + 1 < points.length; i += 2) {
            points[i] = (points[i] - minX) / rangeX * width;
            points[i + 1] = height - (points[i + 1] - minY) / rangeY * height;
        }
    }

    public MPPointF getPixelForValues(float x, float y) {
        return new MPPointF((x - minX) / rangeX * width, height - (y - minY) / rangeY * height);
    }
}
