/*
 * Opens the report dialog for the item whose popup menu was tapped, choosing the report type from
 * whether the post is sticky and passing the post's group id. Returns true so the popup treats the
 * click as handled.
 */
package app.feed.likes.view;

import android.view.MenuItem;
import androidx.appcompat.widget.PopupMenu;
import app.abuse.ReportDialogHelper;
import app.stream.item.StreamItem;
import kotlin.NoWhenBranchMatchedException;
import kotlin.jvm.internal.Intrinsics;

public final class ReportMenuItemClickListener implements PopupMenu.OnMenuItemClickListener {
    public ReportMenuItemClickListener(ReportMenuOpener viewHolder) {
        super();
        this.viewHolder = viewHolder;
    }

    @Override
    public final boolean onMenuItemClick(MenuItem it) {
        ReportDialogHelper.ReportType reportType;
        // Sticky posts map to ItemType.MESSAGE and others to SOCIAL_UPDATE. Ordinal 0 then selects
        // the MESSAGE report type and 1 the UPDATE type; any other ordinal throws
        // NoWhenBranchMatchedException.
        switch ((this.viewHolder.viewHolder.getStreamItem().rentaTor.isSticky() ? StreamItem.ItemType.MESSAGE : StreamItem.ItemType.SOCIAL_UPDATE).ordinal()) {
            case 0:
                reportType = ReportDialogHelper.ReportType.MESSAGE;
                break;
            case 1:
                reportType = ReportDialogHelper.ReportType.UPDATE;
                break;
            default:
                throw new NoWhenBranchMatchedException();
        }
        // The holder's settings field holds the dialog helper, and if it is unset the click
        // throws.
        ReportDialogHelper reportPresenter = this.viewHolder.viewHolder.settings;
        if (reportPresenter == null) {
            Intrinsics.throwUninitializedPropertyAccessException("reportPresenter");
            throw null;
        }
        reportPresenter.showReportDialog(reportType, this.viewHolder.viewHolder.getStreamItem().rentaTor.getGroupId());
        return true;
    }

    public final ReportMenuOpener viewHolder;
}
