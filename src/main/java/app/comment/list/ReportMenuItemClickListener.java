/*
 * Handles a selection in a comment's report popup by asking the view holder's report helper to
 * show a comment report dialog for the holder's item.
 */
package app.comment.list;

import android.view.MenuItem;

import androidx.appcompat.widget.PopupMenu;

import app.abuse.ReportDialogHelper;

import o1.v.c.Intrinsics;

/**
 * Methods that define what happens when a selection is made for the Report menu of a comment
 */
public final class ReportMenuItemClickListener implements PopupMenu.OnMenuItemClickListener {

    public final ReportMenuClickHandler handler;

    public ReportMenuItemClickListener(ReportMenuClickHandler handler) {
        this.handler = handler;
    }

    @Override
    public final boolean onMenuItemClick(MenuItem menuItem) {
        CommentListDelegate.CommentViewHolder holder = handler.holder;
        ReportDialogHelper reportPresenter = holder.reportPresenter;
        if (reportPresenter == null) {
            Intrinsics.m("reportPresenter");
            throw null;
        }
        // The menu item is not checked, so any selection opens the dialog. The item's timestamp is
        // passed as the reported comment's id, and returning true marks the click as consumed.
        reportPresenter.showReportDialog(ReportDialogHelper.ReportType.COMMENT, holder.item.timestamp);
        return true;
    }

}
