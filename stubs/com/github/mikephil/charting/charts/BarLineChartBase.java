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
        mLeftAxisTransformer.prepare(b[0], b[1], b[2], b[3], getWidth(), getHeight());
        mRightAxisTransformer.prepare(b[0], b[1], b[2], b[3], getWidth(), getHeight());
    }

    @Override
    protected void onSizeChanged(int w, int h, int oldw, int oldh) {
        super.onSizeChanged(w, h, oldw, oldh);
        prepareTransformers();
    }
}
