/*
 * Forwards a row click to the holder's listener with whatever item the holder has when the click
 * happens.
 */
package app.bodycomposition.ui.list;

import android.view.View;

public final class ViewHolderClickListener implements View.OnClickListener {
    public final BodyCompositionViewHolder holder;

    public ViewHolderClickListener(BodyCompositionViewHolder holder) {
        this.holder = holder;
    }

    @Override
    public final void onClick(View v) {
        this.holder.listener.onItemClick(this.holder.item);
    }
}
