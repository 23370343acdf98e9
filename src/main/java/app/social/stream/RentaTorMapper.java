/*
 * Turns RentaTor feed entries into ActivityFeedItem objects, either from JSON models or from
 * database rows. The JSON path stamps every item with the mapper's mutable updateType, so a caller
 * must set that field before mapping a batch; the same instance keeps it between calls. The cursor
 * path instead reads the stream type id stored in the row and looks it up among the enum values,
 * falling back to UNKNOWN. Activity previews are held in the row as JSON text and parsed back with
 * LoganSquare. Both paths pass empty strings for the two video-id slots.
 */
package app.social.stream;

import android.database.Cursor;

import com.bluelinelabs.logansquare.LoganSquare;

import app.core.util.MapperBase;
import app.account.data.CursorUtils;
import app.account.data.mapping.JsonModel;
import app.db.rentator.RentaTorMigration;

import kotlin.collections.CollectionsKt;
import velrato.android.common.domain.api.rentator.jsonmodel.ActivityPreview;
import velrato.android.common.domain.api.rentator.jsonmodel.RentaTorJsonModel;

import java.io.IOException;
import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

import kotlin.jvm.internal.Intrinsics;

import app.common.util.CommonUtilsKt;

public final class RentaTorMapper extends MapperBase implements MapperBase.CursorMapper, MapperBase.ListMapper {
    /**
     * Public and shared by every later convertRentaTor call on this instance; it is not read from
     * the JSON model, so a stale value carries over into the next batch.
     */
    public ActivityFeedItem.StreamType updateType = ActivityFeedItem.StreamType.UNKNOWN;

    @Override
    public List mapList(List jsonModels) {
        Intrinsics.checkNotNullParameter(jsonModels, "jsonModels");
        // The initial capacity is the list size, because collectionSizeOrDefault uses 10 only for
        // an Iterable that is not a Collection; 25 models give capacity 25.
        ArrayList arrayList = new ArrayList(CollectionsKt.collectionSizeOrDefault(jsonModels, 10));
        Iterator iterator = jsonModels.iterator();
        while (iterator.hasNext()) {
            // Order is kept; an element of another type throws ClassCastException.
            arrayList.add(convertRentaTor((RentaTorJsonModel) iterator.next()));
        }
        return arrayList;
    }

    @Override
    public Object mapCursor(Cursor cursor) {
        Intrinsics.checkNotNullParameter(cursor, "cursor");
        ActivityFeedItem.StreamType.Companion companion = ActivityFeedItem.StreamType.Companion;
        RentaTorMigration.Companion.getClass();
        int streamTypeId = cursor.getInt(cursor.getColumnIndexOrThrow(RentaTorMigration.STREAM_TYPE));
        companion.getClass();
        // Linear search over all StreamType values comparing getId with the stored id; the first
        // match wins, and when none matches the loop leaves obj null.
        ActivityFeedItem.StreamType[] streamTypes = ActivityFeedItem.StreamType.values();
        int streamTypeId2 = streamTypes.length;
        Object obj = null;
        int index = 0;
        while (true) {
            if (index >= streamTypeId2) {
                obj = null;
                break;
            }
            obj = streamTypes[index];
            if (((ActivityFeedItem.StreamType) ((Enum) obj)).getId() == streamTypeId) {
                break;
            }
            index++;
        }
        ActivityFeedItem.StreamType streamType = (ActivityFeedItem.StreamType) obj;
        // An id that is unknown to the enum, for example one written by a later app version, maps
        // to UNKNOWN instead of failing.
        if (streamType == null) {
            streamType = ActivityFeedItem.StreamType.UNKNOWN;
        }
        RentaTorMigration.Companion.getClass();
        String previewJson = cursor.getString(cursor.getColumnIndexOrThrow(RentaTorMigration.ACTIVITY_PREVIEWS));
        // Stays an empty list when the column is null or parsing fails, so the item gets an empty
        // list in those cases instead of null.
        List arrayList5 = new ArrayList();
        if (previewJson != null) {
            try {
                // A null result from LoganSquare fails the non-null check below and throws, rather
                // than passing null on.
                arrayList5 = LoganSquare.parseList(previewJson, ActivityPreview.class);
                Intrinsics.checkNotNullExpressionValue(arrayList5, "LoganSquare.parseList(\n \u2026ss.java\n                )");
            } catch (IOException e) {
                // An IOException is only logged, and the row is still mapped, with no previews.
                CursorUtils.logException(e);
            }
        }
        RentaTorMigration.Companion.getClass();
        // The row id goes into the first slot; items from JSON get 0 there instead.
        int cursorId = cursor.getInt(cursor.getColumnIndexOrThrow(RentaTorMigration.ID_COLUMN));
        RentaTorMigration.Companion.getClass();
        int cursorUpdateId = cursor.getInt(cursor.getColumnIndexOrThrow(RentaTorMigration.UPDATE_ID));
        RentaTorMigration.Companion.getClass();
        boolean isDerivedFromMessage = CursorUtils.getBoolean(cursor, RentaTorMigration.DERIVED_FROM_MESSAGE);
        RentaTorMigration.Companion.getClass();
        // Avatar, display name and message are read through the shared helper, the same three
        // fields that the JSON path checks for null.
        String cursorString = CommonUtilsKt.getStringColumn(cursor, RentaTorMigration.USER_AVATAR, "getString(cursor, USER_AVATAR)");
        RentaTorMigration.Companion.getClass();
        int cursorInt = cursor.getInt(cursor.getColumnIndexOrThrow(RentaTorMigration.USER_ID));
        RentaTorMigration.Companion.getClass();
        String str = CommonUtilsKt.getStringColumn(cursor, RentaTorMigration.USER_DISPLAYNAME, "getString(cursor, USER_DISPLAYNAME)");
        RentaTorMigration.Companion.getClass();
        int cursorInt2 = cursor.getInt(cursor.getColumnIndexOrThrow(RentaTorMigration.NR_COMMENTS));
        RentaTorMigration.Companion.getClass();
        int cursorInt3 = cursor.getInt(cursor.getColumnIndexOrThrow(RentaTorMigration.NR_LIKES));
        RentaTorMigration.Companion.getClass();
        boolean isLiked = CursorUtils.getBoolean(cursor, RentaTorMigration.USER_LIKED);
        RentaTorMigration.Companion.getClass();
        int cursorInt4 = cursor.getInt(cursor.getColumnIndexOrThrow(RentaTorMigration.TIMESTAMP));
        RentaTorMigration.Companion.getClass();
        String cursorString2 = CommonUtilsKt.getStringColumn(cursor, RentaTorMigration.MESSAGE, "getString(cursor, MESSAGE)");
        RentaTorMigration.Companion.getClass();
        Integer messageCursorInt = cursor.getInt(cursor.getColumnIndexOrThrow(RentaTorMigration.MESSAGE_ID));
        RentaTorMigration.Companion.getClass();
        int updateCursorInt = cursor.getInt(cursor.getColumnIndexOrThrow(RentaTorMigration.UPDATE_ORDER));
        RentaTorMigration.Companion.getClass();
        boolean isCommentable = CursorUtils.getBoolean(cursor, RentaTorMigration.COMMENTS_ALLOWED);
        RentaTorMigration.Companion.getClass();
        String cursorString31 = cursor.getString(cursor.getColumnIndexOrThrow(RentaTorMigration.IMAGE));
        // Rows store no video ids, so both video-id slots get this empty string and items loaded
        // from the database never carry a YouTube or Vimeo id.
        String str2 = "";
        RentaTorMigration.Companion.getClass();
        String cursorString4 = cursor.getString(cursor.getColumnIndexOrThrow(RentaTorMigration.DETAIL_TITLE));
        RentaTorMigration.Companion.getClass();
        String cursorString5 = cursor.getString(cursor.getColumnIndexOrThrow(RentaTorMigration.DETAIL_SUBTITLE));
        RentaTorMigration.Companion.getClass();
        String cursorString6 = cursor.getString(cursor.getColumnIndexOrThrow(RentaTorMigration.DETAIL_TEXT));
        RentaTorMigration.Companion.getClass();
        String cursorString7 = cursor.getString(cursor.getColumnIndexOrThrow(RentaTorMigration.DETAIL_IMAGE));
        RentaTorMigration.Companion.getClass();
        String cursorString8 = cursor.getString(cursor.getColumnIndexOrThrow(RentaTorMigration.APP_LINK));
        RentaTorMigration.Companion.getClass();
        String cursorString9 = cursor.getString(cursor.getColumnIndexOrThrow(RentaTorMigration.HIGHLIGHTED_MSG_TEXT));
        RentaTorMigration.Companion.getClass();
        String cursorString10 = cursor.getString(cursor.getColumnIndexOrThrow(RentaTorMigration.HIGHLIGHTED_MSG_APP_LINK));
        RentaTorMigration.Companion.getClass();
        String cursorString11 = cursor.getString(cursor.getColumnIndexOrThrow(RentaTorMigration.COMMENT));
        RentaTorMigration.Companion.getClass();
        int cursorInt5 = cursor.getInt(cursor.getColumnIndexOrThrow(RentaTorMigration.COMMENT_USER_ID));
        RentaTorMigration.Companion.getClass();
        String cursorString12 = cursor.getString(cursor.getColumnIndexOrThrow(RentaTorMigration.COMMENT_USER_AVATAR));
        RentaTorMigration.Companion.getClass();
        String cursorString13 = cursor.getString(cursor.getColumnIndexOrThrow(RentaTorMigration.COMMENT_USER_DISPLAYNAME));
        RentaTorMigration.Companion.getClass();
        int cursorInt6 = cursor.getInt(cursor.getColumnIndexOrThrow(RentaTorMigration.COMMENT_TIMESTAMP));
        RentaTorMigration.Companion.getClass();
        int cursorInt7 = cursor.getInt(cursor.getColumnIndexOrThrow(RentaTorMigration.IMAGE_WIDTH));
        RentaTorMigration.Companion.getClass();
        int cursorInt8 = cursor.getInt(cursor.getColumnIndexOrThrow(RentaTorMigration.IMAGE_HEIGHT));
        RentaTorMigration.Companion.getClass();
        // The order of arguments must match ActivityFeedItem's parameters, because adjacent slots
        // share types and a swap would still compile; posted-by-employee is read inline as the
        // last one.
        return new ActivityFeedItem(cursorId, cursorUpdateId, streamType, isDerivedFromMessage, cursorString, cursorInt, str, cursorInt2, cursorInt3, isLiked, cursorInt4, cursorString2, messageCursorInt, updateCursorInt, isCommentable, cursorString31, str2, str2, cursorString4, cursorString5, cursorString6, cursorString7, cursorString8, cursorString9, cursorString10, arrayList5, cursorString11, cursorInt5, cursorString12, cursorString13, cursorInt6, cursorInt7, cursorInt8, CursorUtils.getBoolean(cursor, RentaTorMigration.POSTED_BY_EMPLOYEE));
    }

    @Override
    public Object mapJson(JsonModel jsonModel) {
        // Casts without checking; any other JsonModel type throws ClassCastException.
        return convertRentaTor((RentaTorJsonModel) jsonModel);
    }

    /**
     * Builds a feed item with id 0 and derived-from-message false. Avatar, display name and
     * message must be non-null, or the intrinsics check throws; all other fields, including
     * messageId and activityPreviews, are passed as they are and may be null.
     */
    public ActivityFeedItem convertRentaTor(RentaTorJsonModel jsonModel) {
        Intrinsics.checkNotNullParameter(jsonModel, "jsonModel");
        int updateId = jsonModel.updateId;
        // Taken from the mapper's field, not from the model, so every item in one batch gets the
        // same type.
        ActivityFeedItem.StreamType streamType = this.updateType;
        String str = jsonModel.userAvatar;
        Intrinsics.checkNotNullExpressionValue(str, "jsonModel.userAvatar");
        int i2 = jsonModel.userId;
        String str2 = jsonModel.userDisplayname;
        Intrinsics.checkNotNullExpressionValue(str2, "jsonModel.userDisplayname");
        int nrComments = jsonModel.commentCount;
        int nrLikes = jsonModel.likeCount;
        // Only exactly 1 counts as liked; 0, 2 or any other value give false.
        boolean isLiked = jsonModel.userLiked == 1;
        int timestamp = jsonModel.timestamp;
        String message = jsonModel.message;
        Intrinsics.checkNotNullExpressionValue(message, "jsonModel.message");
        return new ActivityFeedItem(0, updateId, streamType, false, str, i2, str2, nrComments, nrLikes, isLiked, timestamp, message, jsonModel.messageId, jsonModel.order, jsonModel.commentsAllowed, jsonModel.image, "", "", jsonModel.detailTitle, jsonModel.detailSubtitle, jsonModel.detailText, jsonModel.detailImage, jsonModel.appLink, jsonModel.highlightedMsgText, jsonModel.highlightedMsgAppLink, jsonModel.activityPreviews, jsonModel.comment, jsonModel.commentUserId, jsonModel.commentUserAvatar, jsonModel.commentUserDisplayname, jsonModel.commentTimestamp, jsonModel.imageWidth, jsonModel.imageHeight, jsonModel.postedByEmployee);
    }
}
