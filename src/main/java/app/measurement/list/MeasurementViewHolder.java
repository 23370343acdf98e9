/*
 * Holds one measurement row view; MeasurementListAdapter finds the text views inside it on each
 * bind.
 */
package app.measurement.list;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import o1.v.c.Intrinsics;

public final class MeasurementViewHolder extends RecyclerView.ViewHolder {
    public MeasurementViewHolder(View itemView) {
        super(itemView);
        Intrinsics.e(itemView, "itemView");
    }

}
