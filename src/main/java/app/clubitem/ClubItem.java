/*
 * Immutable value object for one club item row: it holds the item's type, optional local and
 * remote ids, image id, title and pro flag, plus a mutable timestamp. The constructor rejects null
 * type, imageId, title and timestamp, but allows null rowId, localId and remoteId.
 */
package app.clubitem;

import app.explore.search.model.ExploreItem;
import app.units.Timestamp;

import kotlin.jvm.internal.Intrinsics;

public final class ClubItem {
    public final String imageId;
    public final boolean isPro;
    public final Long localId;
    public final Long remoteId;
    public final Long rowId;
    public final String title;
    /**
     * The only field that is not final, so the timestamp can be replaced after construction.
     */
    public Timestamp timestamp;
    public final ExploreItem.ItemType type;

    public ClubItem(Long rowId, long clubId, ExploreItem.ItemType type, Long localId, Long remoteId, String imageId, String title, boolean isPro, Timestamp timestamp) {
        Intrinsics.checkNotNullParameter(type, "type");
        Intrinsics.checkNotNullParameter(imageId, "imageId");
        Intrinsics.checkNotNullParameter(title, "title");
        Intrinsics.checkNotNullParameter(timestamp, "timestamp");
        this.rowId = rowId;
        this.type = type;
        this.localId = localId;
        this.remoteId = remoteId;
        this.imageId = imageId;
        this.title = title;
        this.isPro = isPro;
        this.timestamp = timestamp;
    }
}
