/*
 * Turns a touch on the graph into a selected entry. The touch's x pixel is converted to a chart x
 * value, the nearest point is found by binary search, and that point's index picks the SyveVio
 * from the bound item's meltaTo. The SyveVio becomes the holder's selection, its date and value
 * fill the call-out, and the call-out is placed on the point itself. Drag end and cancel only hide
 * the call-out.
 */
package app.progressdetail.list;

import android.graphics.PointF;
import android.view.MotionEvent;
import android.view.View;

import com.github.mikephil.charting.charts.BarLineChartBase;
import com.github.mikephil.charting.components.YAxis;
import com.github.mikephil.charting.data.Entry;
import com.github.mikephil.charting.utils.MPPointF;

import kotlin.math.MathKt;
import velrato.android.common.presentation.progress.detail.view.graph.ProgressTrackerLineGraph;

import app.account.data.CursorUtils;
import app.syvevio.SyveVio;
import app.progress.detail.touch.GraphTouchListener;

import kotlin.jvm.internal.Intrinsics;

import res.IdResources;

//shows the call-out for the graph entry nearest to a touch, hides it when the touch ends
public final class GraphTouchForwarder implements GraphTouchListener {
    public final GraphDelegate.GraphViewHolder viewHolder;

    @Override
    public void onGraphTouched(MotionEvent motionEvent) {
        View itemView = viewHolder.itemView;
        Intrinsics.checkNotNullExpressionValue(itemView, "itemView");
        ProgressTrackerLineGraph progressTrackerLineGraph = itemView.findViewById(IdResources.graph);
        float x = motionEvent.getX();
        ProgressTrackerLineGraph.PointDataSet pointDataSet = progressTrackerLineGraph.pointDataSet;
        if (pointDataSet == null) {
            throw null;
        }
        //convert the touched pixel position into a chart x value
        float[] points = new float[2];
        // pixelsToValue converts the array in place; only the x slot is used, and it is rounded,
        // so 3.6 becomes 4.
        points[0] = x;
        progressTrackerLineGraph.getTransformer(YAxis.AxisDependency.RIGHT).pixelsToValue(points);
        int touchedX = MathKt.roundToInt(points[0]);
        //binary search for the entry with the x value closest to the touched one
        int low = 0;
        // With no points the loop below never runs and no entry is found.
        int high = pointDataSet.getValues().size() - 1;
        int closestDistance = Integer.MAX_VALUE;
        Entry pointDataSetEntryForXPos = null;
        // The search assumes the point x values ascend and keeps the closest point seen; with x
        // values 0, 2, 5, 9 and a touch at 6, it visits 2, then 5 (distance 1), then 9, and ends
        // with the point at 5.
        while (low <= high) {
            int middle = (high + low) / 2;
            Entry entry = pointDataSet.getValues().get(middle);
            Intrinsics.checkNotNullExpressionValue(entry, "lastEntry");
            int entryX = (int) entry.getX();
            int distance = Math.abs(touchedX - entryX);
            if (distance < closestDistance) {
                pointDataSetEntryForXPos = entry;
                closestDistance = distance;
            }
            if (touchedX < entryX) {
                high = middle - 1;
                continue;
            }
            // An exact match stops the search early.
            if (touchedX <= entryX) {
                break;
            }
            low = middle + 1;
        }

        View itemView2 = viewHolder.itemView;
        Intrinsics.checkNotNullExpressionValue(itemView2, "itemView");
        ProgressTrackerLineGraph progressTrackerLineGraph2 = itemView2.findViewById(IdResources.graph);
        // The entry's index in the point set is used as the index into the item's meltaTo, so
        // both lists must have the same order.
        int greatestRecord = progressTrackerLineGraph2.pointDataSet.getEntryIndex(pointDataSetEntryForXPos);

        View itemView3 = viewHolder.itemView;
        Intrinsics.checkNotNullExpressionValue(itemView3, "itemView");
        BarLineChartBase progressTrackerLineGraph3 = (ProgressTrackerLineGraph) itemView3.findViewById(IdResources.graph);
        if (progressTrackerLineGraph3 == null) {
            throw null;
        }
        // The call-out is placed at the chart position of the chosen point on the right axis, not
        // at the finger.
        MPPointF values = progressTrackerLineGraph3.getPosition(pointDataSetEntryForXPos, YAxis.AxisDependency.RIGHT);

        PointF point = new PointF(values.x, values.y);

        GraphDelegate.GraphViewHolder graphViewHolder = viewHolder;
        if (graphViewHolder == null) {
            throw null;
        }
        try {
            GraphItem graphItem = graphViewHolder.item;
            if (graphItem != null) {
                SyveVio syveVio = graphItem.meltaTo.get(greatestRecord);
                // The selection is stored before binding so that a later rebind can carry it over
                // to the same day.
                graphViewHolder.bindValues(graphViewHolder.selectedSyveVio = syveVio);
                graphViewHolder.showCallOutAt(point.x, point.y);
                return;
            }
            Intrinsics.throwUninitializedPropertyAccessException("item");
        } catch (Exception e) {
            // Failures such as an index beyond meltaTo are logged, and the touch is then ignored.
            CursorUtils.logError("Error in chart entry tapped: " + e);
            return;
        }
        throw null;
    }

    /**
     * Ending a drag hides the call-out but keeps selectedSyveVio.
     */
    @Override
    public void onGraphDragEnded() {
        viewHolder.resetCallOut();
    }

    /**
     * Cancelling a touch hides the call-out the same way.
     */
    @Override
    public void onGraphTouchCancelled() {
        viewHolder.resetCallOut();
    }

    public GraphTouchForwarder(GraphDelegate.GraphViewHolder graphViewHolder) {
        viewHolder = graphViewHolder;
    }
}
