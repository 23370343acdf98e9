// Stand-in for MPAndroidChart's PieChart (com.github.PhilJay:MPAndroidChart is not on Maven Central):
// a plain View that draws its slices as a ring (or a full pie without a hole), starting at the
// rotation angle, and reports a tapped slice to its OnChartValueSelectedListener with the slice
// index as the highlight's x.
package com.github.mikephil.charting.charts;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.RectF;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;

import com.github.mikephil.charting.components.Description;
import com.github.mikephil.charting.components.Legend;
import com.github.mikephil.charting.data.PieData;
import com.github.mikephil.charting.data.PieDataSet;
import com.github.mikephil.charting.highlight.Highlight;
import com.github.mikephil.charting.listener.OnChartValueSelectedListener;

public class PieChart extends View {
    private PieData mData;
    private final Legend mLegend = new Legend();
    private Description mDescription = new Description();
    private OnChartValueSelectedListener mSelectionListener;
    private boolean mUsePercentValues;
    private boolean mDrawHole = true;
    private int mHoleColor;
    private float mHoleRadiusPercent = 50f;
    private float mTransparentCircleRadiusPercent = 55f;
    private boolean mDrawCenterText = true;
    private CharSequence mCenterText = "";
    private float mRotationAngle = 270f;
    private boolean mRotationEnabled = true;
    private Highlight mHighlight;
    private final Paint mPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final RectF mCircleBox = new RectF();

    public PieChart(Context context) {
        super(context);
    }

    public PieChart(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public PieChart(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
    }

    public void setData(PieData data) {
        mData = data;
        mHighlight = null;
        invalidate();
    }

    public PieData getData() {
        return mData;
    }

    public Legend getLegend() {
        return mLegend;
    }

    public void setDescription(Description description) {
        mDescription = description;
    }

    public Description getDescription() {
        return mDescription;
    }

    public void setOnChartValueSelectedListener(OnChartValueSelectedListener listener) {
        mSelectionListener = listener;
    }

    public void setUsePercentValues(boolean enabled) {
        mUsePercentValues = enabled;
    }

    public boolean isUsePercentValuesEnabled() {
        return mUsePercentValues;
    }

    public void setDrawHoleEnabled(boolean enabled) {
        mDrawHole = enabled;
    }

    public void setHoleColor(int color) {
        mHoleColor = color;
    }

    public void setHoleRadius(float percent) {
        mHoleRadiusPercent = percent;
    }

    public float getHoleRadius() {
        return mHoleRadiusPercent;
    }

    /**
     * Stored but never drawn here; MPAndroidChart paints a translucent circle of this radius
     * around the hole.
     */
    public void setTransparentCircleRadius(float percent) {
        mTransparentCircleRadiusPercent = percent;
    }

    public void setDrawCenterText(boolean enabled) {
        mDrawCenterText = enabled;
    }

    public void setCenterText(CharSequence text) {
        mCenterText = text == null ? "" : text;
        invalidate();
    }

    public CharSequence getCenterText() {
        return mCenterText;
    }

    public void setRotationAngle(float angle) {
        mRotationAngle = angle;
    }

    public float getRotationAngle() {
        return mRotationAngle;
    }

    /**
     * Stored but unused: dragging never turns this stub's pie, while MPAndroidChart rotates it on
     * drag when this is enabled.
     */
    public void setRotationEnabled(boolean enabled) {
        mRotationEnabled = enabled;
    }

    /** The diameter of the pie: the smaller side of the view less its padding. */
    public float getDiameter() {
        float width = getWidth() - getPaddingLeft() - getPaddingRight();
        float height = getHeight() - getPaddingTop() - getPaddingBottom();
        return Math.max(0f, Math.min(width, height));
    }

    /**
     * No animation here, only a redraw; MPAndroidChart animates the slices growing over the given
     * duration.
     */
    public void animateY(int durationMillis) {
        invalidate();
    }

    public Highlight[] getHighlighted() {
        return mHighlight == null ? new Highlight[0] : new Highlight[]{mHighlight};
    }

    /** Selects slice index (or nothing for a negative index) and tells the listener. */
    public void highlightValue(float index, int dataSetIndex) {
        PieDataSet dataSet = mData == null ? null : mData.getDataSet();
        if (dataSet == null || index < 0 || index >= dataSet.getEntryCount()) {
            mHighlight = null;
            if (mSelectionListener != null) {
                mSelectionListener.onNothingSelected();
            }
        } else {
            mHighlight = new Highlight(index, dataSet.getEntryForIndex((int) index).getValue(), dataSetIndex);
            if (mSelectionListener != null) {
                mSelectionListener.onValueSelected(dataSet.getEntryForIndex((int) index), mHighlight);
            }
        }
        invalidate();
    }

    /** The centre of the slice at index, in view pixels: {x, y}, on the middle of the ring. */
    public float[] getMarkerPosition(Highlight highlight) {
        float[] angles = sliceAngles();
        int index = (int) highlight.getX();
        if (index < 0 || index + 1 >= angles.length) {
            return new float[]{getWidth() / 2f, getHeight() / 2f};
        }
        double middle = Math.toRadians(mRotationAngle + (angles[index] + angles[index + 1]) / 2f);
        float radius = getDiameter() / 2f;
        float ringRadius = mDrawHole ? radius * (1f + mHoleRadiusPercent / 100f) / 2f : radius / 2f;
        return new float[]{
                (float) (getWidth() / 2f + ringRadius * Math.cos(middle)),
                (float) (getHeight() / 2f + ringRadius * Math.sin(middle))
        };
    }

    /** Cumulative start angles of the slices (degrees from the rotation angle), plus 360 at the end. */
    private float[] sliceAngles() {
        if (mData == null) {
            return new float[]{0f};
        }
        PieDataSet dataSet = mData.getDataSet();
        float sum = mData.getYValueSum();
        float[] angles = new float[dataSet.getEntryCount() + 1];
        float angle = 0f;
        for (int i = 0; i < dataSet.getEntryCount(); i++) {
            angles[i] = angle;
            angle += sum > 0f ? dataSet.getEntryForIndex(i).getValue() / sum * 360f : 0f;
        }
        angles[dataSet.getEntryCount()] = angle;
        return angles;
    }

    @Override
    protected void onDraw(Canvas canvas) {
        // Only slices, hole and centre text are drawn, with the data set's value text color for
        // the centre text; MPAndroidChart also draws slice values, legend, description and the
        // transparent circle, and pushes a highlighted slice outward by the selection shift.
        super.onDraw(canvas);
        if (mData == null) {
            return;
        }
        float radius = getDiameter() / 2f;
        float centerX = getWidth() / 2f;
        float centerY = getHeight() / 2f;
        mCircleBox.set(centerX - radius, centerY - radius, centerX + radius, centerY + radius);
        PieDataSet dataSet = mData.getDataSet();
        float[] angles = sliceAngles();
        mPaint.setStyle(Paint.Style.FILL);
        for (int i = 0; i < dataSet.getEntryCount(); i++) {
            float sweep = angles[i + 1] - angles[i] - dataSet.getSliceSpace();
            if (sweep <= 0f) {
                continue;
            }
            mPaint.setColor(dataSet.getColor(i));
            canvas.drawArc(mCircleBox, mRotationAngle + angles[i], sweep, true, mPaint);
        }
        if (mDrawHole) {
            mPaint.setColor(mHoleColor);
            canvas.drawCircle(centerX, centerY, radius * mHoleRadiusPercent / 100f, mPaint);
        }
        if (mDrawCenterText && mCenterText.length() > 0) {
            mPaint.setColor(dataSet.getValueTextColor());
            mPaint.setTextAlign(Paint.Align.CENTER);
            canvas.drawText(mCenterText.toString(), centerX, centerY, mPaint);
        }
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        // A tap on the slice that is already highlighted selects it again here; MPAndroidChart's
        // touch handling clears the highlight in that case.
        if (event.getAction() != MotionEvent.ACTION_UP || mData == null) {
            return true;
        }
        float dx = event.getX() - getWidth() / 2f;
        float dy = event.getY() - getHeight() / 2f;
        float distance = (float) Math.sqrt(dx * dx + dy * dy);
        float radius = getDiameter() / 2f;
        float holeRadius = mDrawHole ? radius * mHoleRadiusPercent / 100f : 0f;
        if (distance > radius || distance < holeRadius) {
            highlightValue(-1f, 0);
            return true;
        }
        float angle = (float) Math.toDegrees(Math.atan2(dy, dx)) - mRotationAngle;
        angle = ((angle % 360f) + 360f) % 360f;
        float[] angles = sliceAngles();
        for (int i = 0; i + 1 < angles.length; i++) {
            if (angle >= angles[i] && angle < angles[i + 1]) {
                highlightValue(i, 0);
                return true;
            }
        }
        highlightValue(-1f, 0);
        return true;
    }
}
