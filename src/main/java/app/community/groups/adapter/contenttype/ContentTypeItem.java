/*
 * List row that carries the chosen content filter, with view type 1.
 */
package app.community.groups.adapter.contenttype;

import app.core.list.ListItem;
import velrato.android.common.domain.update.feed.UpdateFeedRepository;

import kotlin.jvm.internal.Intrinsics;

public final class ContentTypeItem implements ListItem {

    public UpdateFeedRepository.ContentFilter contentType;

    @Override
    public long getItemId() {
        // Long.MIN_VALUE plus the view type gives this row the fixed id Long.MIN_VALUE + 1. This
        // is far below any id a GroupItem can take from its int group id.
        return Long.MIN_VALUE + (long) this.getViewType();
    }

    @Override
    public int getViewType() {
        return 1;
    }

    public ContentTypeItem(UpdateFeedRepository.ContentFilter contentType) {
        Intrinsics.checkNotNullParameter(contentType, "contentType");
        this.contentType = contentType;
    }
}
