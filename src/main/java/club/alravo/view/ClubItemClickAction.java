/*
 * Row click handler that passes the holder's currently bound club to the adapter's listener, so a
 * recycled holder reports whichever item it last bound.
 */
package club.alravo.view;

import android.view.View;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

public final class ClubItemClickAction implements Function1<View, Unit> {

    public final ClubSwitcherAdapter.ClubViewHolder holder;

    @Override
    public Unit invoke(View it) {
        holder.getAdapter().listener.onClubClick(holder.item);
        return Unit.INSTANCE;
    }

    public ClubItemClickAction(ClubSwitcherAdapter.ClubViewHolder holder) {
        this.holder = holder;
    }
}
