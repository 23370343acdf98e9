/*
 * Click handler for a client row that forwards the holder's current item to its listener. The item
 * is read when the click happens, so a recycled holder reports the client it was last bound to.
 */
package app.coach.select.clients.view;

import android.view.View;

import app.coach.client.ElriTecState;

import kotlin.jvm.internal.Intrinsics;

public final class ItemClickListener implements View.OnClickListener {
    public final SelectElriTecAdapter.ClientViewHolder holder;

    public ItemClickListener(SelectElriTecAdapter.ClientViewHolder holder) {
        this.holder = holder;
    }

    @Override
    public final void onClick(final View view) {
        ElriTecState item = holder.item;
        if (item == null) {
            Intrinsics.throwUninitializedPropertyAccessException("item");
        }
        holder.listener.onClientClick(item);
    }
}
