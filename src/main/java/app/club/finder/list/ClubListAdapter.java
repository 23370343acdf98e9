/*
 * Shows the clubs list in a RecyclerView. Each row is a ClubViewHolder inflated from the club list
 * item layout and bound to the item at its position.
 */
package app.club.finder.list;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import velrato.android.virtuagym.pro.pft.R;

import java.util.ArrayList;
import java.util.List;

public class ClubListAdapter extends RecyclerView.Adapter {

    /**
     * Filled by callers. Nothing here notifies the adapter, so whoever changes the list must call
     * a notify method afterwards.
     */
    public List<ClubListItem> clubs = new ArrayList<>();

    @Override
    public int getItemCount() {
        return clubs.size();
    }

    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {
        ((ClubViewHolder) holder).bind(clubs.get(position));
    }

    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View clubListItem = LayoutInflater.from(parent.getContext())
                .inflate(R.layout.view_holder_club_list_item, parent, false);
        return new ClubViewHolder(clubListItem);
    }
}
