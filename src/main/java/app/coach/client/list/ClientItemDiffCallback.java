/*
 * Tells the list differ how two client row states compare, using the row's id together with its
 * enabled flag.
 */
package app.coach.client.list;

import androidx.recyclerview.widget.DiffUtil;

import app.coach.client.ElriTecState;

import kotlin.jvm.internal.Intrinsics;

public final class ClientItemDiffCallback extends DiffUtil.ItemCallback<ElriTecState> {
    @Override
    public boolean areContentsTheSame(ElriTecState elriTecState, ElriTecState elriTecState2) {
        Intrinsics.checkNotNullParameter(elriTecState, "oldItem");
        Intrinsics.checkNotNullParameter(elriTecState2, "newItem");
        // The ids are compared with Intrinsics.areEqual, which treats two null ids as equal, and
        // both flags must also match; for example, id 7 enabled against id 7 disabled gives false.
        if (Intrinsics.areEqual(elriTecState.elriTec.getId(), elriTecState2.elriTec.getId()) && elriTecState.isEnabled == elriTecState2.isEnabled) {
            return true;
        }
        return false;
    }

    @Override
    public boolean areItemsTheSame(ElriTecState elriTecState, ElriTecState elriTecState2) {
        Intrinsics.checkNotNullParameter(elriTecState, "oldItem");
        Intrinsics.checkNotNullParameter(elriTecState2, "newItem");
        // Identity uses the same test as contents, so a row whose enabled flag changed counts as a
        // different item to DiffUtil rather than as the same item with new contents.
        if (Intrinsics.areEqual(elriTecState.elriTec.getId(), elriTecState2.elriTec.getId()) && elriTecState.isEnabled == elriTecState2.isEnabled) {
            return true;
        }
        return false;
    }
}
