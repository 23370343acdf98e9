/*
 * Serializable value for one image choice in the workout editor: an id, an optional thumbnail
 * path, an optional local bitmap and a selection flag. hasImage and hasThumbnailPath are worked
 * out once, in the constructor, from the path and the bitmap.
 */
package app.workout.editor.days;

import android.graphics.Bitmap;
import java.io.Serializable;
import o1.v.c.Intrinsics;
import app.common.util.CommonUtilsKt;

public final class WorkoutEditorImageItem implements Serializable {

    public final int idNumber;
    public final String thumbnail;
    public final boolean hasImage;
    public final boolean hasThumbnailPath;
    /**
     * Reassigning the bitmap later leaves hasImage as it was computed at construction.
     */
    public Bitmap localThumbnail;
    public boolean selected;

    public WorkoutEditorImageItem(int id, String thumbnail, Bitmap localThumbnail, boolean isSelected) {
        this.idNumber = id;
        this.thumbnail = thumbnail;
        this.localThumbnail = localThumbnail;
        this.selected = isSelected;
        // For example, a null path with a bitmap gives hasImage true and hasThumbnailPath false; a
        // null path and no bitmap give both false.
        this.hasImage = !(thumbnail == null || thumbnail.length() == 0) || this.localThumbnail != null;
        String str = this.thumbnail;
        this.hasThumbnailPath = !(str == null || str.length() == 0);
    }
    
    @Override
    public boolean equals(Object o) {
        if (this == o) { return true; }
        if (!(o instanceof WorkoutEditorImageItem)) { return false; }
        WorkoutEditorImageItem other = (WorkoutEditorImageItem) o;
        return idNumber == other.idNumber
                && Intrinsics.a(thumbnail, other.thumbnail)
                && Intrinsics.a(localThumbnail, other.localThumbnail)
                && selected == other.selected;
    }

    @Override
    public int hashCode() {
        int result = idNumber;
        result = 31 * result + (thumbnail != null ? thumbnail.hashCode() : 0);
        result = 31 * result + (localThumbnail != null ? localThumbnail.hashCode() : 0);
        // selected is part of equals and hashCode, so flipping it changes the item's hash; change
        // it only while the item sits in no hash-based collection.
        result = 31 * result + (selected ? 1 : 0);
        return result;
    }

    @Override
    public String toString() {
        return CommonUtilsKt.appendBooleanString(CommonUtilsKt.newBuilderWithString("WorkoutEditorImageItem(idNumber=").append(idNumber).append(", thumbnail=").append(thumbnail).append(", localThumbnail=").append(localThumbnail).append(", isSelected="), selected, ")");
    }
}
