/*
 * One-argument click callback for a comment row that opens a popup menu anchored on the row's menu
 * icon. It inflates the report menu and makes the report entry visible. Selections are routed to a
 * listener that keeps a reference back to this handler, and through it to the view holder.
 */
package app.comment.list;

import android.content.Context;
import android.view.View;
import android.widget.ImageView;

import androidx.appcompat.widget.PopupMenu;

import app.res.ViewIds;

import velrato.android.virtuagym.pro.pft.R;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import o1.v.c.Intrinsics;
import kotlin.jvm.internal.Lambda;

/**
 * Defines what happens when a user clicks on the Report menu of a comment
 */
public final class ReportMenuClickHandler extends Lambda<Unit> implements Function1<View, Unit> {
    public final CommentListDelegate.CommentViewHolder holder;

    public ReportMenuClickHandler(CommentListDelegate.CommentViewHolder holder) {
        super(1);
        this.holder = holder;
    }

    @Override
    public Unit invoke(View view) {
        // The clicked view itself is only null-checked; the row's itemView supplies both the
        // context and the anchor.
        View it = (View) view;
        Intrinsics.e(it, "it");
        View itemView = holder.itemView;
        Intrinsics.d(itemView, "itemView");
        Context context = itemView.getContext();
        View itemView2 = holder.itemView;
        Intrinsics.d(itemView2, "itemView");
        PopupMenu popupMenu = new PopupMenu(context, (ImageView) itemView2.findViewById(ViewIds.menu_icon));
        popupMenu.getMenuInflater().inflate(R.menu.menu_report_item, popupMenu.getMenu());
        popupMenu.getMenu().findItem(R.id.menu_report).setVisible(true);
        // The listener reads the view holder through this handler, so the holder must still carry
        // its report helper and item when a selection is made.
        popupMenu.setOnMenuItemClickListener(new ReportMenuItemClickListener(this));
        popupMenu.show();
        return Unit.INSTANCE;
    }
}
