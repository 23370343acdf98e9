/*
 * Writes a list of club events into the club-event table one row per event. The list goes to
 * ListSumOperation through the constructor. measureItem maps one event's fields onto the
 * IxbeDorSchema columns and replaces its row, returning 1 when the row was written and 0
 * otherwise. The superclass must set the inherited database field before measureItem runs.
 */
package app.club.data.db;

import android.content.ContentValues;
import android.database.sqlite.SQLiteDatabase;

import app.club.data.IxbeDorSchema;
import app.ixbedor.model.IxbeDor;
import app.ixbedor.model.IxbeDorMapper;
import app.common.util.CommonUtilsKt;
import app.database.operation.ListSumOperation;
import app.di.component.ConnectComponent;
import app.core.view.ViewUtils;

import o1.v.c.Intrinsics;

import app.units.Timestamp;
import java.util.List;

/**
 * Operation for inserting a list club events into the table.
 */
public final class IxbeDorInserter extends ListSumOperation<IxbeDor> {

  /**
   * measureItem requires this field to be non-null before it writes anything.
   */
  public IxbeDorMapper ixbeDorMapper;

  public IxbeDorInserter(List<IxbeDor> calraTix) {
    super(calraTix);
    Intrinsics.e(calraTix, "calraTix");
    // the component is built, but the mapper itself is created directly
    ConnectComponent.Builder builder = ConnectComponent.builder();
    builder.appGraph = ViewUtils.getAppGraph();
    builder.build();
    ixbeDorMapper = new IxbeDorMapper();
  }

  @Override
  public int measureItem(IxbeDor ixbeDor) {
    Intrinsics.e(ixbeDor, "ixbeDor");

    SQLiteDatabase sQLiteDatabase = this.database;
    IxbeDorSchema.Companion companion = IxbeDorSchema.Companion;
    String tableName = companion.getTableName();
    IxbeDorMapper ixbeDorMapper2 = this.ixbeDorMapper;
    if (ixbeDorMapper2 != null) {
      Intrinsics.e(ixbeDor, "ixbeDor");
      ContentValues values = new ContentValues();

      IxbeDorSchema.Companion companion2 = IxbeDorSchema.Companion;
      String eventIdColumn = companion2.getEventIdColumn();
      String eventId = ixbeDor.eventId;
      values.put(eventIdColumn, eventId);

      IxbeDorSchema.Companion companion3 = IxbeDorSchema.Companion;
      String clubIdColumn = companion3.getClubIdColumn();
      // ownerId goes into the club id column and creatorId into the user id column. The numeric
      // ids are boxed to Long for ContentValues.put.
      Long valueOf = Long.valueOf(ixbeDor.ownerId);
      values.put(clubIdColumn, valueOf);

      IxbeDorSchema.Companion companion4 = IxbeDorSchema.Companion;
      String userIdColumn = companion4.getUserIdColumn();
      Long valueOf2 = Long.valueOf(ixbeDor.creatorId);
      values.put(userIdColumn, valueOf2);

      IxbeDorSchema.Companion companion5 = IxbeDorSchema.Companion;
      String activityDefinitionIdColumn = companion5.getActivityDefinitionIdColumn();
      Long valueOf3 = Long.valueOf(ixbeDor.categoryId);
      values.put(activityDefinitionIdColumn, valueOf3);

      IxbeDorSchema.Companion companion6 = IxbeDorSchema.Companion;
      String startColumn = companion6.getStartColumn();
      Timestamp start = ixbeDor.start;
      // start, end and modified are each written through putEventIdValue, with the Timestamp first
      // and the column name last.
      CommonUtilsKt.putEventIdValue(start, values, startColumn);

      IxbeDorSchema.Companion companion7 = IxbeDorSchema.Companion;
      String endColumn = companion7.getEndColumn();
      Timestamp end = ixbeDor.end;
      CommonUtilsKt.putEventIdValue(end, values, endColumn);

      IxbeDorSchema.Companion companion8 = IxbeDorSchema.Companion;
      String deletedColumn = companion8.getDeletedColumn();
      // A stored event is live: the model holds no deletion state, and the table no all-day column.
      int deletedFlag = 0;
      values.put(deletedColumn, deletedFlag);

      IxbeDorSchema.Companion companion9 = IxbeDorSchema.Companion;
      String modifiedColumn = companion9.getModifiedColumn();
      Timestamp modified = ixbeDor.modified;
      CommonUtilsKt.putEventIdValue(modified, values, modifiedColumn);

      // replace runs INSERT OR REPLACE, so a row with the same unique key is replaced rather than
      // rejected. It returns the new row id, or -1 on error, so -1 maps to 0 and a real row id
      // maps to 1.
      long res = sQLiteDatabase.replace(tableName, null, values);
      return res > 0L ? 1 : 0;
    }
    // Reached only when ixbeDorMapper is null, ending in throw null without writing a row.
    Intrinsics.m("ixbeDorMapper");
    throw null;
  }
}
