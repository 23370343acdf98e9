// Stand-in for MPAndroidChart's BarLineChartBase (com.github.PhilJay:MPAndroidChart is not on Maven
// Central): a plain View that keeps its data and maps values to pixels linearly; it draws nothing.
package com.github.mikephil.charting.charts;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;

import com.github.mikephil.charting.components.YAxis;
import com.github.mikephil.charting.data.Entry;
import com.github.mikephil.charting.utils.MPPointF;
import com.github.mikephil.charting.utils.Transformer;

public abstract class BarLineChartBase<T> extends View {
    protected T mData;
    protected final YAxis mAxisLeft = new YAxis(YAxis.AxisDependency.LEFT);
    protected final YAxis mAxisRight = new YAxis(YAxis.AxisDependency.RIGHT);
    protected final Transformer mLeftAxisTransformer = new Transformer();
    protected final Transformer mRightAxisTransformer = new Transformer();

    public BarLineChartBase(Context context) {
        super(context);
    }

    public BarLineChartBase(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public void setData(T data) {
        mData = data;
        prepareTransformers();
        invalidate();
    }

    public T getData() {
        return mData;
    }

    protected final com.github.mikephil.charting.components.XAxis mXAxis = new com.github.mikephil.charting.components.XAxis();
    protected final com.github.mikephil.charting.components.Legend mLegend = new com.github.mikephil.charting.components.Legend();
    protected com.github.mikephil.charting.components.Description mDescription;
    protected final com.github.mikephil.charting.utils.ViewPortHandler mViewPortHandler = new com.github.mikephil.charting.utils.ViewPortHandler();
    protected com.github.mikephil.charting.renderer.YAxisRenderer mAxisRendererRight;
    /** Paint of the text shown when there is no data. */
    protected final android.graphics.Paint mInfoPaint = new android.graphics.Paint(android.graphics.Paint.ANTI_ALIAS_FLAG);
    protected boolean mDrawGridBackground;
    protected boolean mDrawBorders;

    public com.github.mikephil.charting.components.XAxis getXAxis() {
        return mXAxis;
    }

    public com.github.mikephil.charting.components.Legend getLegend() {
        return mLegend;
    }

    public void setDescription(com.github.mikephil.charting.components.Description description) {
        mDescription = description;
    }

    public com.github.mikephil.charting.utils.ViewPortHandler getViewPortHandler() {
        return mViewPortHandler;
    }

    public void setViewPortOffsets(float left, float top, float right, float bottom) {
        mViewPortHandler.restrainViewPort(left, top, right, bottom);
    }

    public void setDrawGridBackground(boolean enabled) {
        mDrawGridBackground = enabled;
    }

    public void setDrawBorders(boolean enabled) {
        mDrawBorders = enabled;
    }

    public void setRendererRightYAxis(com.github.mikephil.charting.renderer.YAxisRenderer renderer) {
        mAxisRendererRight = renderer;
    }

    /** The right axis is drawn by its renderer (when one is set): axis values, grid lines, axis line. */
    @Override
    protected void onDraw(android.graphics.Canvas canvas) {
        super.onDraw(canvas);
        // This stub draws only the right axis's grid and axis line, and only through a renderer
        // set from outside; MPAndroidChart also draws the data, the left and x axes, labels,
        // legend and description.
        if (mAxisRendererRight != null && mAxisRight.isEnabled()) {
            mAxisRendererRight.computeAxisValues(mAxisRight.getAxisMinimum(), mAxisRight.getAxisMaximum());
            mAxisRendererRight.renderGridLines(canvas);
            mAxisRendererRight.renderAxisLine(canvas);
        }
    }

    public YAxis getAxisLeft() {
        return mAxisLeft;
    }

    public YAxis getAxisRight() {
        return mAxisRight;
    }

    public Transformer getTransformer(YAxis.AxisDependency which) {
        return which == YAxis.AxisDependency.LEFT ? mLeftAxisTransformer : mRightAxisTransformer;
    }

    public MPPointF getPosition(Entry e, YAxis.AxisDependency axis) {
        if (e == null) {
            return null;
        }
        return getTransformer(axis).getPixelForValues(e.getX(), e.getY());
    }

    /** Subclasses give the value bounds of their data: {minX, maxX, minY, maxY}. */
    protected abstract float[] getDataBounds();

    protected void prepareTransformers() {
        float[] b = getDataBounds();
        // An axis with a set minimum / maximum bounds the values instead of the data.
        YAxis y = mAxisRight.isAxisMinCustom() || mAxisRight.isAxisMaxCustom() ? mAxisRight : mAxisLeft;
        if (y.isAxisMinCustom()) {
            b[2] = y.getAxisMinimum();
        }
        if (y.isAxisMaxCustom()) {
            b[3] = y.getAxisMaximum();
        }
        if (mXAxis.isAxisMinCustom()) {
            b[0] = mXAxis.getAxisMinimum();
        }
        if (mXAxis.isAxisMaxCustom()) {
            b[1] = mXAxis.getAxisMaximum();
        }
        mViewPortHandler.setChartDimens(getWidth(), getHeight());
        // Both transformers get the same bounds, taken from the right axis when it has a custom
        // minimum or maximum and otherwise from the left, and span the whole view; MPAndroidChart
        // maps each axis by its own range, which by default adds 10% spacing above and below the
        // data.
        mLeftAxisTransformer.prepare(b[0], b[1], b[2], b[3], getWidth(), getHeight());
        mRightAxisTransformer.prepare(b[0], b[1], b[2], b[3], getWidth(), getHeight());
    }

    @Override
    protected void onSizeChanged(int w, int h, int oldw, int oldh) {
        super.onSizeChanged(w, h, oldw, oldh);
        prepareTransformers();
    }
}
