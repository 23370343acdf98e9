/*
 * Forwards a row click to the holder's listener, passing the item bound to that holder when the
 * click happens.
 */
package app.equipment.list;

import android.view.View;

public final class ViewHolderClickListener implements View.OnClickListener {
  public final EquipmentListAdapter.EquipmentViewHolder viewHolder;

  public ViewHolderClickListener(EquipmentListAdapter.EquipmentViewHolder viewHolder) {
    this.viewHolder = viewHolder;
  }

  @Override
  public final void onClick(View view) {
    this.viewHolder.listener.onItemClick(this.viewHolder.item);
  }
}
