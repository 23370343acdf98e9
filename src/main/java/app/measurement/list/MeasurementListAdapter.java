/*
 * Shows a list of measurement rows in a RecyclerView. onCreateViewHolder inflates one row layout
 * for each holder, and onBindViewHolder fills that row's name and value text views from the
 * MeasurementItem at the same position. Enabled items show their value in the primary text colour;
 * disabled ones show the name greyed and a dash in place of the value.
 */
package app.measurement.list;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import velrato.android.virtuagym.pro.pft.R;

import app.res.ViewIds;

import app.measurement.result.model.MeasurementItem;

import java.util.ArrayList;
import java.util.List;

public class MeasurementListAdapter extends RecyclerView.Adapter<MeasurementViewHolder> {

    /**
     * Callers fill or replace this list directly, and getItemCount reads its size on every call.
     */
    public List<MeasurementItem> measurementItems = new ArrayList<MeasurementItem>();

    public int getItemCount() {
        return measurementItems.size();
    }

    public void onBindViewHolder(MeasurementViewHolder measurementViewHolder, int i) {
        MeasurementItem item = measurementItems.get(i);
        View itemView = measurementViewHolder.itemView;
        // Both text views are looked up by id on every bind, because the holder keeps only the row
        // view.
        TextView metricView = (TextView) itemView.findViewById(ViewIds.device_measurement_metric);
        TextView valueView = (TextView) itemView.findViewById(ViewIds.device_measurement_metric_value);
        if (item.enabled) {
            metricView.setTextColor(itemView.getResources().getColor(R.color.fg_text_primary));
        } else {
            metricView.setTextColor(itemView.getResources().getColor(R.color.fg_text_disabled));
        }
        metricView.setText(item.name);
        // Disabled metrics show a dash instead of their value
        if (item.enabled) {
            valueView.setText(item.value);
            valueView.setTextColor(itemView.getResources().getColor(R.color.fg_text_primary));
        } else {
            valueView.setText("-");
            valueView.setTextColor(itemView.getResources().getColor(R.color.fg_text_disabled));
        }
    }

    @Override
    public MeasurementViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // attachToRoot is false because RecyclerView adds the row to the parent itself.
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.view_holder_measurement_list_item, parent, false);
        return new MeasurementViewHolder(view);
    }
}
