/*
 * RecyclerView adapter that shows one row, with an icon and a checkbox, for each ClubService in
 * its list. onCreateViewHolder inflates each row. onBindViewHolder starts the icon load into a
 * ServiceImageTarget and fills the label and checked state from the model. ServiceCheckedListener
 * replaces the list and rebinds all rows when a box changes.
 */
package app.priderel.search;

import android.view.LayoutInflater;
import android.view.ViewGroup;
import android.widget.CompoundButton;

import androidx.recyclerview.widget.RecyclerView;

import velrato.android.virtuagym.pro.pft.R;

import java.util.List;

public class ServiceAdapter extends RecyclerView.Adapter {
    public List<ClubService> services;

    public ServiceAdapter(List<ClubService> list) {
        this.services = list;
    }

    public int getItemCount() {
        return this.services.size();
    }

    public void onBindViewHolder(RecyclerView.ViewHolder viewHolder, int position) {
        ServiceViewHolder serviceViewHolder = (ServiceViewHolder) viewHolder;
        ClubService clubService = this.services.get(position);
        if (serviceViewHolder != null) {
            serviceViewHolder.imageLoader.loadUrl(clubService.iconUrl).intoTarget(new ServiceImageTarget(serviceViewHolder));
            serviceViewHolder.checkBox.setText(clubService.text);
            // The listener is removed before setChecked, because setChecked on a recycled row
            // would otherwise fire a change event for the restored value. It is attached again
            // afterwards, so only user changes are reported.
            serviceViewHolder.checkBox.setOnCheckedChangeListener((CompoundButton.OnCheckedChangeListener) null);
            serviceViewHolder.checkBox.setChecked(clubService.selected);
            serviceViewHolder.checkBox.setOnCheckedChangeListener((button, isChecked) -> serviceViewHolder.onCheckedChanged(button, isChecked));
            return;
        }
        // Reached only if the holder is null, which ends the bind with a NullPointerException.
        throw null;
    }

    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup viewGroup, int viewType) {
        return new ServiceViewHolder(LayoutInflater.from(viewGroup.getContext()).inflate(R.layout.view_holder_club_ixvito_item, viewGroup, false));
    }
}
