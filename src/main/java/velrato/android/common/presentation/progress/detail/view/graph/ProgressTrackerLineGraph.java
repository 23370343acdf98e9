/*
 * Extends the MPAndroidChart LineChart to plot timestamped values of one metric. setData turns
 * each entry's time into whole days after the time frame's start and wraps the points in a single
 * PointDataSet, applying any line colour set earlier. setLineColor also recolours an existing data
 * set, so the two calls work in either order. Once both a listener and data are present,
 * onTouchEvent routes down, move, up and cancel to the GraphTouchListener and leaves other actions
 * to the chart.
 */
package velrato.android.common.presentation.progress.detail.view.graph;

import android.content.Context;
import android.util.AttributeSet;
import android.view.MotionEvent;

import com.github.mikephil.charting.charts.LineChart;
import com.github.mikephil.charting.data.Entry;
import com.github.mikephil.charting.data.LineData;
import com.github.mikephil.charting.data.LineDataSet;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.TimeUnit;

import app.progress.detail.touch.GraphTouchListener;
import velrato.android.common.presentation.progress.detail.model.graph.Timeframe;
import velrato.android.common.presentation.progress.detail.model.graph.TimeframeEntries;
import velrato.android.common.presentation.progress.detail.model.graph.TimestampedValue;

/**
 * Line graph of one tracked metric over a time frame: x is the day since the frame's start, y the
 * value. Touches are handed to the listener.
 */
public class ProgressTrackerLineGraph extends LineChart {

    /** The points of the graph, in time order. */
    public static final class PointDataSet extends LineDataSet {
        public PointDataSet(List<Entry> values) {
            super(values, "points");
        }
    }

    public PointDataSet pointDataSet;
    private GraphTouchListener listener;
    private int lineColor;
    private int fillColor;

    public ProgressTrackerLineGraph(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public void setListener(GraphTouchListener listener) {
        this.listener = listener;
    }

    /** Colour of the line and its points; kept for data set later. */
    public void setLineColor(int color) {
        lineColor = color;
        if (pointDataSet != null) {
            pointDataSet.setColor(color);
            pointDataSet.setCircleColor(color);
        }
    }

    /** Colour of the area under the line. */
    public void setFillColor(int color) {
        fillColor = color;
    }

    public int getFillColor() {
        return fillColor;
    }

    public void setData(TimeframeEntries timeframeEntries, Timeframe timeframe) {
        long start = timeframe.startTimestamp.getMillis();
        List<Entry> points = new ArrayList<>();
        for (TimestampedValue value : timeframeEntries.entries) {
            // toDays truncates toward zero. An entry 36 hours after the start gives day 1, and one
            // 12 hours before the start gives day 0.
            float day = (float) TimeUnit.MILLISECONDS.toDays(value.timestamp.getMillis() - start);
            points.add(new Entry(day, value.value));
        }
        pointDataSet = new PointDataSet(points);
        // A lineColor of 0 counts as unset, which leaves the library's default colour on the new
        // data set.
        if (lineColor != 0) {
            pointDataSet.setColor(lineColor);
            pointDataSet.setCircleColor(lineColor);
        }
        // Replaces any earlier data, so each call shows only the new frame's points.
        setData(new LineData(pointDataSet));
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        // Without a listener or data, touches go to the chart's own handling unchanged.
        if (listener == null || pointDataSet == null) {
            return super.onTouchEvent(event);
        }
        switch (event.getActionMasked()) {
            case MotionEvent.ACTION_DOWN:
            case MotionEvent.ACTION_MOVE:
                // Returning true claims the gesture, so the following move and up events keep
                // arriving here and bypass the chart's own handling.
                listener.onGraphTouched(event);
                return true;
            case MotionEvent.ACTION_UP:
                listener.onGraphDragEnded();
                return true;
            case MotionEvent.ACTION_CANCEL:
                listener.onGraphTouchCancelled();
                return true;
            default:
                return super.onTouchEvent(event);
        }
    }
}
