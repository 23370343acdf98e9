/*
 * Plots heart-rate readings as a line against their position in the list, and labels the right
 * axis with heart-rate zone boundaries derived from the user's maximum heart rate. The constructor
 * styles the chart, fixes the right axis from 30 to that maximum plus 10, installs
 * ZoneAxisRenderer and seeds a one-point data set. setHeartRates replaces the points, optionally
 * adds a one-point set that marks the latest reading, and stretches the x axis. ZoneAxisRenderer
 * turns cumulative zone percentages into axis entries and paints a matching colored band per zone
 * along the right edge. Both of its methods read mUserProfile, which is only set outside edit
 * mode.
 */
package velrato.android.virtuagym.presentation.screen.heartrate.measure.view;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.Path;
import android.util.AttributeSet;

import com.github.mikephil.charting.charts.LineChart;
import com.github.mikephil.charting.components.YAxis;
import com.github.mikephil.charting.data.Entry;
import com.github.mikephil.charting.data.LineData;
import com.github.mikephil.charting.data.LineDataSet;
import com.github.mikephil.charting.interfaces.datasets.ILineDataSet;
import com.github.mikephil.charting.renderer.YAxisRenderer;
import com.github.mikephil.charting.utils.Transformer;
import com.github.mikephil.charting.utils.ViewPortHandler;

import velrato.android.virtuagym.pro.pft.R;

import app.userprofile.UserProfileManager;
import velrato.android.common.presentation.progress.detail.model.graph.TimestampedValue;
import app.core.di.support.ComponentFactory;
import app.di.component.WelriNexHeaderComponent;
import app.heartrate.data.HeartRateZone;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.List;

public class HeartRateGraphView extends LineChart {

    /**
     * Holds the main line; setHeartRates clears and refills this same instance rather than
     * replacing it.
     */
    public HeartRateDataSet mHeartRateDataSet;

    public UserProfileManager mUserProfile;

    // Determines if the last point of the data set should be highlighted
    public boolean mShowLastValue = true;

    public HeartRateGraphView(Context context, AttributeSet attrs) {
        super(context, attrs);

        // room on the right for the zone color bar
        setViewPortOffsets(0.0f, 0.0f, 25f, 0.0f);

        setBackgroundColor(Color.WHITE);

        setDescription(null);

        getLegend().setEnabled(false);

        getXAxis().setEnabled(false);
        setDrawGridBackground(false);
        setDrawBorders(false);

        getAxisRight().setEnabled(true);
        getAxisLeft().setEnabled(false);

        // mInfoPaint is the library's paint for informational text such as the empty-chart
        // message.
        mInfoPaint.setTextSize(getResources().getDimensionPixelSize(R.dimen.text_body_1));
        mInfoPaint.setColor(context.getResources().getColor(R.color.fg_text_secondary));

        YAxis yRightAxis = getAxisRight();
        yRightAxis.setStartAtZero(false);
        yRightAxis.setPosition(YAxis.YAxisLabelPosition.INSIDE_CHART);
        yRightAxis.setAxisLineColor(Color.WHITE);
        yRightAxis.setTextColor(context.getResources().getColor(R.color.fg_text_secondary));
        yRightAxis.setYOffset(10f);
        yRightAxis.setXOffset(15f);
        yRightAxis.setGridColor(context.getResources().getColor(R.color.divider));

        // 190 is the fallback used in edit mode, where no component exists to supply the profile.
        int max = 190;
        if (!isInEditMode()) {
            mUserProfile = ((WelriNexHeaderComponent) ComponentFactory.createViewComponent(this)).provideCoachContextFacade();
            max = mUserProfile.getMaxHeartRate();
        }

        yRightAxis.setAxisMinimum(30f);
        // Example: a maximum of 190 gives a range of 30 to 200, leaving a margin above the top
        // zone line.
        yRightAxis.setAxisMaximum(max + 10f);

        ZoneAxisRenderer renderer = new ZoneAxisRenderer(getViewPortHandler(), yRightAxis, getTransformer(YAxis.AxisDependency.RIGHT));
        setRendererRightYAxis(renderer);

        List<Entry> entries = new ArrayList<>();
        // Seeded with a single (0, 0) entry so the chart has data to show before the first
        // setHeartRates call.
        mHeartRateDataSet = new HeartRateDataSet(entries, null);
        mHeartRateDataSet.setColor(getLineColor());
        mHeartRateDataSet.addEntry(new Entry(0f, 0f));
        setData(new LineData(mHeartRateDataSet));
    }

    /**
     * With mShowLastValue set, the last value is highlighted unless the list is empty.
     */
    public void setHeartRates(List<TimestampedValue> heartRateValues) {
        mHeartRateDataSet.clear();
        for (int i = 0; i < heartRateValues.size(); i++) {
            // A failing item is skipped silently. x is still the loop index, so later points keep
            // their positions and the skipped index is left without a point.
            try {
                TimestampedValue value = heartRateValues.get(i);
                Entry entry = new Entry(i, value.value);
                mHeartRateDataSet.addEntry(entry);
            } catch (Exception ignored) {
            }
        }
        // Recomputes the set's bounds over the refilled entries so that getXMax below reflects
        // them.
        mHeartRateDataSet.calcMinMax();

        // setup a data set that is only the last value to be highlighted.
        List<ILineDataSet> dataSets = new ArrayList<>();
        dataSets.add(mHeartRateDataSet);

        // An empty list draws no marker, which also keeps the get below from reading index -1.
        if (mShowLastValue && !heartRateValues.isEmpty()) {

            int lastPointPosition = heartRateValues.size() - 1;

            TimestampedValue lastHeartRateValue = heartRateValues.get(lastPointPosition);
            Entry entry = new Entry(lastPointPosition, lastHeartRateValue.value);

            // The constructor turns circles off, so they are switched back on here; this set holds
            // just the last point and is drawn as a dot of radius 6 over the line.
            HeartRateDataSet heartRateDateSet = new HeartRateDataSet(Collections.singletonList(entry), null);
            heartRateDateSet.setDrawCircles(true);
            heartRateDateSet.setCircleRadius(6f);
            heartRateDateSet.setCircleColor(getLineColor());

            dataSets.add(heartRateDateSet);
        }

        LineData lineData = new LineData(dataSets);
        setData(lineData);

        float max = mHeartRateDataSet.getXMax();
        // Example: 51 readings give an x maximum of 50 and a padding of 10, so the x axis runs
        // from 0 to 60.
        float padding = max / 100f * 20; // add some padding at the end of the graph
        getXAxis().setAxisMinimum(0f);
        getXAxis().setAxisMaximum(mHeartRateDataSet.getXMax() + padding);

        invalidate();
    }

    private int getLineColor() {
        return Color.BLACK;
    }

    /**
     * Replaces the right-axis renderer. Its entries sit at zone boundaries instead of evenly
     * spaced values, and the axis-line pass draws both the horizontal lines and the zone color
     * bar.
     */
    public class ZoneAxisRenderer extends YAxisRenderer {

        public ZoneAxisRenderer(ViewPortHandler viewPortHandler, YAxis yAxis, Transformer trans) {
            super(viewPortHandler, yAxis, trans);
        }

        /**
         * Empty, so the library's grid pass draws nothing; the horizontal lines come from
         * renderAxisLine instead.
         */
        @Override
        public void renderGridLines(Canvas c) {
            // no axis lines on the chart
        }

        /**
         * Ignores min and max and builds a descending list: the maximum heart rate first, then one
         * boundary per zone, each being the maximum scaled by 1 minus the running sum of zone
         * percentages. Example: with a maximum of 190 and a first zone of 10%, the second entry is
         * 0.9 × 190 = 171. The walk stops at the first boundary at or below the axis minimum, and
         * that boundary is not added.
         */
        @Override
        public void computeAxisValues(float min, float max) {

            List<HeartRateZone> zones = Arrays.asList(HeartRateZone.values());
            // Reversing a list from Arrays.asList reorders its backing array, which is the fresh
            // copy returned by values(). The zone last in declaration order becomes the top band.
            Collections.reverse(zones);

            int maxHeartRate = mUserProfile.getMaxHeartRate();

            ArrayList<Float> stuff = new ArrayList<>();

            float minimumValue = getAxisRight().getAxisMinimum();

            float maxerValues = mUserProfile.getMaxHeartRate();

            float total = 0;
            stuff.add((float) maxHeartRate);

            for (int i = 0; i < zones.size(); i++) {
                total += zones.get(i).getRangeSizePercentage();

                float ratio = 1 - total / 100;

                float value = ratio * maxerValues;

                if (value <= minimumValue) {
                    break;
                }

                stuff.add(value);
            }

            int indexes = stuff.size();

            float[] newValues = new float[indexes];

            for (int i = 0; i < stuff.size(); i++) {
                newValues[i] = stuff.get(i);
            }

            mYAxis.mEntries = newValues;
            mYAxis.mEntryCount = indexes;
            // Zero decimals keeps the labels as whole numbers.
            mYAxis.mDecimals = 0;
        }

        /**
         * Draws one horizontal line per axis entry, from the left content offset across the full
         * view width. It then draws the color bar over the right 25 pixels that the constructor's
         * viewport offset leaves free.
         */
        @Override
        public void renderAxisLine(Canvas canvas) {
            mGridPaint.setColor(mYAxis.getGridColor());
            mGridPaint.setStrokeWidth(mYAxis.getGridLineWidth());
            mGridPaint.setPathEffect(mYAxis.getGridDashPathEffect());

            Path gridLinePath = new Path();
            float[] positions = new float[2];

            int lineWidth = HeartRateGraphView.this.getWidth();

            for (int i = 0; i < mYAxis.mEntryCount; i++) {

                // since the starting position of our horizontal lines depends on the offset of the chart label, make sure
                // we set the coordinates in respect to this.
                positions[1] = mYAxis.mEntries[i];

                // put the position within graph coordinates
                mTrans.pointValuesToPixel(positions);
                gridLinePath.moveTo(mViewPortHandler.offsetLeft(), positions[1]);
                gridLinePath.lineTo(lineWidth, positions[1]);

                canvas.drawPath(gridLinePath, mGridPaint);
                // Reset so that each drawPath call draws only the current line.
                gridLinePath.reset();
            }

            Paint rectanglePaint = new Paint();
            rectanglePaint.setStyle(Paint.Style.FILL);

            List<HeartRateZone> zones = Arrays.asList(HeartRateZone.values());
            Collections.reverse(zones);

            int maxHeartRate = mUserProfile.getMaxHeartRate();

            float minimumValue = getAxisRight().getAxisMinimum();
            float maxerValues = mUserProfile.getMaxHeartRate();
            List<HeartRateZone> usableZones = new ArrayList<>();
            float total = 0;

            // Repeats the walk of computeAxisValues but adds each zone before the stop check. As a
            // result, the zone whose boundary falls below the axis minimum still gets a band,
            // reaching down to the chart bottom.
            for (int i = 0; i < zones.size(); i++) {
                HeartRateZone zone = zones.get(i);
                total += zone.getRangeSizePercentage();

                usableZones.add(zone);

                float ratio = 1 - total / 100;
                float value = ratio * maxerValues;

                if (value <= minimumValue) {
                    break;
                }
            }

            // draw the zones too
            for (int i = 0; i < mYAxis.mEntryCount; i++) {
                // Applies when no boundary fell below the minimum: there is then one more entry
                // than there are zones, and the extra entry gets no band.
                if (i >= usableZones.size()) {
                    // don't render a color for the total amount of zones that we have available based on the data set size.
                    break;
                }

                int nextPosition = i + 1;

                // The first band starts at the content top rather than at the maximum line, so it
                // also covers the margin above it.
                float[] positionsTop = {0, mViewPortHandler.contentTop()};
                if (i > 0) {
                    positionsTop = new float[]{0, mYAxis.mEntries[i]};
                    mTrans.pointValuesToPixel(positionsTop);
                }

                float[] positionsBottom = {0, mViewPortHandler.contentBottom()};
                // The last band runs down to the content bottom, which is the axis minimum.
                if (nextPosition < mYAxis.mEntryCount) {
                    positionsBottom = new float[]{0, mYAxis.mEntries[nextPosition]};
                    mTrans.pointValuesToPixel(positionsBottom);
                }

                rectanglePaint.setColor(usableZones.get(i).getColor());

                int rectangleWidth = 25; // draw an arbitrary color section on the right side of the graph.
                // The 25 pixel width matches the right viewport offset set in the constructor.
                canvas.drawRect(HeartRateGraphView.this.getWidth() - rectangleWidth, positionsTop[1], HeartRateGraphView.this.getWidth(), positionsBottom[1], rectanglePaint);
            }
        }
    }

    /**
     * The label argument is ignored and null is passed on. The settings below hide value labels,
     * circles and highlight lines, and tie the set to the right axis so that the zone axis range
     * scales it.
     */
    public class HeartRateDataSet extends LineDataSet {

        public HeartRateDataSet(List<Entry> yVals, String label) {
            super(yVals, null);

            setDrawValues(false);
            setDrawCircles(false);
            setDrawCircleHole(false);
            setDrawHighlightIndicators(false);
            setAxisDependency(YAxis.AxisDependency.RIGHT);
        }
    }
}
