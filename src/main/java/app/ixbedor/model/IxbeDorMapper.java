/*
 * Builds IxbeDor events from API JSON models and from database cursor rows; mapList and mapJson
 * both go through toIxbeDor, while mapCursor reads columns named by IxbeDorTable. The two paths
 * fill the same constructor positions from different sources, so a change to the field order must
 * be made in both.
 */
package app.ixbedor.model;

import android.database.Cursor;

import kotlin.collections.CollectionsKt;
import velrato.android.virtuagym.domain.api.ixbedor.jsonmodel.IxbeDorJsonModel;

import app.account.data.CursorUtils;
import app.account.data.mapping.JsonModel;
import app.club.data.IxbeDorTable;
import app.common.util.CommonUtilsKt;
import app.core.util.MapperBase;
import app.units.Timestamp;

import java.util.ArrayList;
import java.util.Collection;
import java.util.Iterator;
import java.util.List;

import o1.v.c.Intrinsics;

public final class IxbeDorMapper extends MapperBase implements MapperBase.ListMapper, MapperBase.CursorMapper {
    @Override
    public List mapList(List list) {
        Intrinsics.e(list, "jsonModels");
        // Presized to the list's size; the fallback of 10 applies only to inputs that are not
        // collections, and the result is returned as a new mutable list.
        Collection arrayList = new ArrayList(CollectionsKt.collectionSizeOrDefault(list, 10));
        Iterator iterator = list.iterator();
        while (iterator.hasNext()) {
            // Each element is cast to IxbeDorJsonModel, so an element of another type throws
            // ClassCastException.
            arrayList.add(toIxbeDor((IxbeDorJsonModel) iterator.next()));
        }
        return CollectionsKt.toMutableList(arrayList);
    }

    @Override
    public Object mapCursor(Cursor cursor) {
        Intrinsics.e(cursor, "cursor");
        String eventId = CommonUtilsKt.getStringColumn(cursor, IxbeDorTable.EVENT_ID, "getString(cursor, EVENT_ID)");
        long clubId = cursor.getLong(cursor.getColumnIndexOrThrow(IxbeDorTable.CLUB_ID));
        long userId = cursor.getLong(cursor.getColumnIndexOrThrow(IxbeDorTable.USER_ID));
        long activityDefinitionId = cursor.getLong(cursor.getColumnIndexOrThrow(IxbeDorTable.ACTIVITY_DEFINITION_ID));
        Timestamp.Companion startFactory = Timestamp.Companion;
        // start, end and modified are all read through getEventFromCursor with the Timestamp
        // factory.
        Timestamp start = CommonUtilsKt.getEventFromCursor(cursor, IxbeDorTable.START, startFactory);
        Timestamp.Companion endFactory = Timestamp.Companion;
        Timestamp end = CommonUtilsKt.getEventFromCursor(cursor, IxbeDorTable.END, endFactory);
        boolean deleted = CursorUtils.getBoolean(cursor, IxbeDorTable.DELETED);
        Timestamp.Companion modifiedFactory = Timestamp.Companion;
        // Club id fills ownerId, user id fills creatorId and the activity definition id fills
        // categoryId; the DELETED flag lands in the isAllDay position.
        return new IxbeDor(eventId, clubId, userId, activityDefinitionId, start, end, deleted, CommonUtilsKt.getEventFromCursor(cursor, IxbeDorTable.MODIFIED, modifiedFactory));
    }

    @Override
    public Object mapJson(JsonModel jsonModel) {
        return toIxbeDor((IxbeDorJsonModel) jsonModel);
    }

    public IxbeDor toIxbeDor(IxbeDorJsonModel ixbeDorJsonModel) {
        Intrinsics.e(ixbeDorJsonModel, "jsonModel");
        Timestamp.Companion startFactory = Timestamp.Companion;
        long startTimestamp = ixbeDorJsonModel.start;
        Timestamp.Companion endFactory = Timestamp.Companion;
        long endTimestamp = ixbeDorJsonModel.end;
        // start and end are JSON seconds passed to ofSeconds, while modified goes to ofMillis;
        // allDay becomes true only when it equals 1.
        return new IxbeDor(ixbeDorJsonModel.eventId, ixbeDorJsonModel.ownerId, ixbeDorJsonModel.creatorId, ixbeDorJsonModel.categoryId, startFactory.ofSeconds(startTimestamp), endFactory.ofSeconds(endTimestamp), ixbeDorJsonModel.allDay == 1, Timestamp.Companion.ofMillis(ixbeDorJsonModel.modified));
    }
}
