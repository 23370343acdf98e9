// Stand-in for MPAndroidChart's YAxisRenderer (not on Maven Central): computes evenly spaced axis
// values and draws the grid lines and the axis labels; subclasses replace any step.
package com.github.mikephil.charting.renderer;

import android.graphics.Canvas;
import android.graphics.Paint;

import com.github.mikephil.charting.components.YAxis;
import com.github.mikephil.charting.utils.Transformer;
import com.github.mikephil.charting.utils.ViewPortHandler;

public class YAxisRenderer {
    protected final ViewPortHandler mViewPortHandler;
    protected final YAxis mYAxis;
    protected final Transformer mTrans;
    protected final Paint mGridPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    protected final Paint mAxisLabelPaint = new Paint(Paint.ANTI_ALIAS_FLAG);

    public YAxisRenderer(ViewPortHandler viewPortHandler, YAxis yAxis, Transformer trans) {
        mViewPortHandler = viewPortHandler;
        mYAxis = yAxis;
        mTrans = trans;
        mGridPaint.setStyle(Paint.Style.STROKE);
    }

    /** Six evenly spaced values from min to max. */
    public void computeAxisValues(float min, float max) {
        // Always six evenly spaced values, unlike MPAndroidChart, which uses the axis's label
        // count and rounds the interval to a round step.
        int count = 6;
        float[] entries = new float[count];
        for (int i = 0; i < count; i++) {
            entries[i] = min + (max - min) * i / (count - 1);
        }
        mYAxis.mEntries = entries;
        mYAxis.mEntryCount = count;
    }

    public void renderGridLines(Canvas c) {
        mGridPaint.setColor(mYAxis.getGridColor());
        mGridPaint.setStrokeWidth(mYAxis.getGridLineWidth());
        float[] position = new float[2];
        for (int i = 0; i < mYAxis.mEntryCount; i++) {
            position[1] = mYAxis.mEntries[i];
            mTrans.pointValuesToPixel(position);
            c.drawLine(mViewPortHandler.contentLeft(), position[1], mViewPortHandler.contentRight(), position[1], mGridPaint);
        }
    }

    public void renderAxisLine(Canvas c) {
        mGridPaint.setColor(mYAxis.getAxisLineColor());
        c.drawLine(mViewPortHandler.contentRight(), mViewPortHandler.contentTop(), mViewPortHandler.contentRight(),
                mViewPortHandler.contentBottom(), mGridPaint);
    }

    public void renderAxisLabels(Canvas c) {
        mAxisLabelPaint.setColor(mYAxis.getTextColor());
        float[] position = new float[2];
        for (int i = 0; i < mYAxis.mEntryCount; i++) {
            position[1] = mYAxis.mEntries[i];
            mTrans.pointValuesToPixel(position);
            // The text is the rounded value, not the output of the axis's value formatter as in
            // MPAndroidChart.
            c.drawText(String.valueOf(Math.round(mYAxis.mEntries[i])), mViewPortHandler.contentRight() - 40f, position[1], mAxisLabelPaint);
        }
    }
}
