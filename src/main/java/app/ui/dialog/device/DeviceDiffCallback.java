/*
 * DiffUtil callback for swappable installs. Both identity and content compare only install_id, so
 * an entry whose id matches but whose name changed counts as unchanged, and its row is not
 * rebound.
 */
package app.ui.dialog.device;

import androidx.recyclerview.widget.DiffUtil;

import velrato.android.common.domain.api.access.limiteddevice.InstallAvailableForSwapJsonModel;

import kotlin.jvm.internal.Intrinsics;

public final class DeviceDiffCallback extends DiffUtil.ItemCallback {
    /**
     * The untyped overrides cast and forward to the typed overloads; an item of any other type
     * throws ClassCastException.
     */
    @Override
    public boolean areItemsTheSame(Object oldItem, Object newItem) {
        return this.areItemsTheSame((InstallAvailableForSwapJsonModel)oldItem, (InstallAvailableForSwapJsonModel)newItem);
    }

    @Override
    public boolean areContentsTheSame(Object oldItem, Object newItem) {
        return this.areContentsTheSame((InstallAvailableForSwapJsonModel)oldItem, (InstallAvailableForSwapJsonModel)newItem);
    }

    public boolean areItemsTheSame(InstallAvailableForSwapJsonModel oldItem, InstallAvailableForSwapJsonModel newItem) {
        Intrinsics.checkNotNullParameter(oldItem, "oldItem");
        Intrinsics.checkNotNullParameter(newItem, "newItem");
        // Intrinsics.areEqual also treats two null ids as the same item.
        return Intrinsics.areEqual(oldItem.install_id, newItem.install_id);
    }

    public boolean areContentsTheSame(InstallAvailableForSwapJsonModel oldItem, InstallAvailableForSwapJsonModel newItem) {
        Intrinsics.checkNotNullParameter(oldItem, "oldItem");
        Intrinsics.checkNotNullParameter(newItem, "newItem");
        return Intrinsics.areEqual(oldItem.install_id, newItem.install_id);
    }
}
