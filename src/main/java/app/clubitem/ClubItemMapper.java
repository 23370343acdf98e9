/*
 * Converts club items between database form and ClubItem objects. mapCursor reads one cursor row,
 * resolving the stored type string to an ExploreItem.ItemType. toContentValues does the reverse
 * for writes, and takes the club id from the injected user profile rather than from the item. The
 * userDetails field must be set before toContentValues is called.
 */
package app.clubitem;

import android.content.ContentValues;
import android.database.Cursor;

import app.explore.search.model.ExploreItem;
import app.core.util.MapperBase;
import app.account.data.CursorUtils;
import app.units.Timestamp;
import app.userprofile.UserProfileManager;

import velrato.android.common.data.db.InvalidCursorException;

import kotlin.jvm.internal.Intrinsics;

import app.common.util.CommonUtilsKt;

public final class ClubItemMapper extends MapperBase implements MapperBase.CursorMapper<ClubItem> {

    /**
     * Must be assigned before toContentValues runs, otherwise that call throws the
     * uninitialized-property exception; mapCursor does not use it.
     */
    public UserProfileManager userDetails;

    @Override
    public ClubItem mapCursor(Cursor cursor) {
        ExploreItem.ItemType itemType;
        try {
            Intrinsics.checkNotNullParameter(cursor, "cursor");
            ExploreItem.ItemType.Companion companion = ExploreItem.ItemType.Companion;
            String stringColumn = CommonUtilsKt.getStringColumn(cursor, "type", "getString(cursor, TYPE)");
            if (companion == null) {
                throw null;
            }
            Intrinsics.checkNotNullParameter(stringColumn, "value");
            // Look up the item type by its technical value
            ExploreItem.ItemType[] itemTypes = ExploreItem.ItemType.values();
            int length = itemTypes.length;
            int i = 0;
            while (true) {
                if (i >= length) {
                    itemType = null;
                    break;
                }
                itemType = itemTypes[i];
                if (Intrinsics.areEqual(stringColumn, itemType.getTechnicalValue())) {
                    break;
                }
                i++;
            }
            // An unknown or unmatched type string aborts the mapping with InvalidCursorException,
            // and the message carries the raw column value for diagnosis.
            if (itemType == null) {
                throw new InvalidCursorException(new Exception(CommonUtilsKt.newBuilderWithString("No type found for : ").append(cursor.getString(cursor.getColumnIndexOrThrow("type"))).toString()));
            }
            // local_id and remote_id are read as nullable Longs, so either may be absent; is_pro
            // is read as a boolean and timestamp is decoded through the Timestamp companion.
            ClubItem clubItem = new ClubItem(CommonUtilsKt.getLongColumn(cursor, "_id"), cursor.getLong(cursor.getColumnIndexOrThrow("club_id")), itemType, CursorUtils.getNullableLong(cursor, "local_id"), CursorUtils.getNullableLong(cursor, "remote_id"), CommonUtilsKt.getStringColumn(cursor, "image_id", "getString(cursor, IMAGE_ID)"), CommonUtilsKt.getStringColumn(cursor, "title", "getString(cursor, TITLE)"), CursorUtils.getBoolean(cursor, "is_pro"), CommonUtilsKt.getEventFromCursor(cursor, "timestamp", Timestamp.Companion));
            return clubItem;
        } catch (Throwable undeclared) {
            throw rethrow(undeclared);
        }
    }

    public ContentValues toContentValues(ClubItem clubItem) {
        Intrinsics.checkNotNullParameter(clubItem, "item");
        ContentValues contentValues = new ContentValues();
        UserProfileManager userProfileManager = this.userDetails;
        if (userProfileManager == null) {
            Intrinsics.throwUninitializedPropertyAccessException("userDetails");
            throw null;
        }
        // The club id comes from the current user profile, so an item is always written under the
        // active club whatever club it was read from.
        contentValues.put("club_id", Long.valueOf(userProfileManager.getClubId()));
        contentValues.put("type", clubItem.type.getTechnicalValue());
        contentValues.put("local_id", clubItem.localId);
        contentValues.put("remote_id", clubItem.remoteId);
        contentValues.put("image_id", clubItem.imageId);
        contentValues.put("title", clubItem.title);
        // The boolean is stored as 1 or 0; for example, isPro true becomes Integer 1 in the
        // "is_pro" column.
        contentValues.put("is_pro", Integer.valueOf(clubItem.isPro ? 1 : 0));
        CommonUtilsKt.putEventIdValue(clubItem.timestamp, contentValues, "timestamp");
        return contentValues;
    }

    // Rethrows any throwable, checked ones included, without declaring it
    private static <T extends Throwable> RuntimeException rethrow(Throwable thrown) throws T {
        // The unchecked cast lets the compiler treat any throwable as T, so it propagates without
        // a throws clause on the caller.
        throw (T) thrown;
    }
}
