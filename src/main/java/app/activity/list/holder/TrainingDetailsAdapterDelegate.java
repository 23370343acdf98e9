/*
 * List delegate for training detail rows: it inflates the row layout into the parent without
 * attaching it, lets the builder wrap the view in an ActivityViewHolder, and binds each item
 * through that holder.
 */
package app.activity.list.holder;

import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

import app.core.list.ListItem;
import app.core.list.ListItemDelegate;
import app.core.view.ViewUtils;
import app.player.model.PlayerItem;
import app.res.R;
import o1.v.c.Intrinsics;

public final class TrainingDetailsAdapterDelegate implements ListItemDelegate {

    public final ViewHolderBuilder builder;

    @Override
    public RecyclerView.ViewHolder createViewHolder(ViewGroup parent) {
        Intrinsics.e(parent, "parent");
        View view = ViewUtils.inflate(parent, R.layout.view_holder_training_details_activity_list_item, false, 2);
        // Every holder created here is given a reference to the same builder.
        return (RecyclerView.ViewHolder)((ActivityViewHolder)this.builder.createHolder(view));
    }

    @Override
    public void bindViewHolder(RecyclerView.ViewHolder holder, ListItem item) {
        // Only holders from createViewHolder and PlayerItem rows may reach this method; any other
        // type fails the casts with ClassCastException.
        Intrinsics.e(holder, "holder");
        Intrinsics.e(item, "item");
        ((ActivityViewHolder)holder).bind((PlayerItem)item);
    }

    public TrainingDetailsAdapterDelegate(ViewHolderBuilder builderTrainingDetails) {
        Intrinsics.e(builderTrainingDetails, "builderTrainingDetails");
        this.builder = builderTrainingDetails;
    }
}
