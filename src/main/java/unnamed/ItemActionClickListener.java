/*
 * Click listener for a connection row. It passes the holder's bound item to the adapter's
 * listener, as a row click in mode 0 or as a right-button click in mode 1.
 */
package unnamed;

import android.view.View;

import app.braredex.listener.ConnectionsAdapter.ConnectionViewHolder;
import app.braredex.listener.ConnectionsAdapter;
import app.connections.overview.item.ConnectionItem;
import kotlin.jvm.internal.Intrinsics;

public final class ItemActionClickListener implements View.OnClickListener {
    public final int mode;
    public final Object target;

    @Override
    public final void onClick(View view) {
        int i = this.mode;
        if (i == 0) {
            // The listener and the item are both read at click time. The holder must already be
            // bound with an item, because an unset item throws an uninitialized-property exception
            // before the listener is called.
            ConnectionsAdapter.ConnectionListener adapter = ((ConnectionViewHolder) this.target).getAdapter().listener;
            ConnectionItem item = ((ConnectionViewHolder) this.target).item;
            if (item != null) {
                adapter.onItemClick(item);
                return;
            }
            Intrinsics.throwUninitializedPropertyAccessException("item");
            throw null;
        } else if (i == 1) {
            ConnectionsAdapter.ConnectionListener adapter2 = ((ConnectionViewHolder) this.target).getAdapter().listener;
            ConnectionItem item2 = ((ConnectionViewHolder) this.target).item;
            if (item2 != null) {
                adapter2.onRightButtonClick(item2);
                return;
            }
            Intrinsics.throwUninitializedPropertyAccessException("item");
            throw null;
        } else {
            // Any mode other than 0 or 1 throws NullPointerException.
            throw null;
        }
    }

    /**
     * target must be a ConnectionViewHolder. The cast is made on each click.
     */
    public ItemActionClickListener(int i, Object obj) {
        this.mode = i;
        this.target = obj;
    }
}
