/*
 * Runs as the click action for a row's menu icon. It builds a new PopupMenu anchored on that icon,
 * inflates the report menu, makes the report entry visible and attaches
 * ReportMenuItemClickListener, which reads the stream item back through this opener's holder.
 */
package app.feed.likes.view;

import android.view.MenuInflater;
import android.view.MenuItem;
import android.view.View;
import android.widget.ImageView;
import androidx.appcompat.widget.PopupMenu;
import app.res.ViewIds;
import velrato.android.virtuagym.pro.pft.R;
import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

public final class ReportMenuOpener extends Lambda<Unit> implements Function1<View, Unit> {
    public ReportMenuOpener(StreamItemViewHolder viewHolder) {
        super(1);
        this.viewHolder = viewHolder;
    }

    @Override
    public Unit invoke(View it) {
        Intrinsics.checkNotNullParameter(it, "it");
        View itemView = this.viewHolder.itemView;
        Intrinsics.checkNotNullExpressionValue(itemView, "itemView");
        // The popup is anchored on the holder's menu_icon view, not on the clicked view passed in
        // as it.
        PopupMenu popupMenu = new PopupMenu(itemView.getContext(), (ImageView) this.viewHolder.itemView.findViewById(ViewIds.menu_icon));
        MenuInflater menuInflater = popupMenu.getMenuInflater();
        menuInflater.inflate(R.menu.menu_report_item, popupMenu.getMenu());
        MenuItem menuItem = popupMenu.getMenu().findItem(R.id.menu_report);
        menuItem.setVisible(true);
        popupMenu.setOnMenuItemClickListener(new ReportMenuItemClickListener(this));
        popupMenu.show();
        return Unit.INSTANCE;
    }

    public final StreamItemViewHolder viewHolder;
}
