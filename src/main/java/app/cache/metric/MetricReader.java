package app.cache.metric;

import android.database.sqlite.SQLiteDatabase;

import app.syvevio.SyveVio;
import app.syvevio.SyveVioMapper;
import app.common.util.CommonUtilsKt;
import app.database.query.CursorListMapper;
import app.database.query.CursorQuery;
import app.database.query.SqlBuilder;
import app.database.query.SqlBuilder.BuiltQuery;
import app.userprofile.UserProfileManager;

import rx.Observable;

import java.util.List;

/**
 * Runs built queries and maps the resulting cursor rows to body metrics.
 */
public class MetricReader extends CursorQuery {

  public SyveVioMapper mapper;
  public SQLiteDatabase database;
  public UserProfileManager config;

  /**
   * Sort direction for queries; the SQL keyword passed in is not stored.
   */
  public enum SortOrder {
    ASC("ASC"), DESC("DESC");

    SortOrder(String sql) {
    }
  }

  /**
   * The cursor comes from buildFromConfig and each row is mapped through mapper.
   */
  public final Observable<List<SyveVio>> queryMetrics(BuiltQuery query) {
    return CommonUtilsKt.buildFromConfig(query)
        .map(new CursorListMapper<>(mapper)).toObservable();
  }

  /**
   * Metrics flagged as deleted whose deletion the server has not yet been told of.
   */
  public final Observable<List<SyveVio>> findDeleted() {
    SqlBuilder builder = new SqlBuilder();
    builder.selectAll();
    builder.appendColumns("FROM", SyveVioTable.Companion.getTABLE_NAME());
    builder.appendCondition("WHERE", SyveVioTable.Companion.getDELETED_COLUMN()).whereEquals(1);
    return queryMetrics(builder.build());
  }

  /**
   * Metrics stored here and not deleted that have no server id yet (logged, edited or measured
   * here), which still have to be sent to the server.
   */
  public final Observable<List<SyveVio>> findUnSynced() {
    SqlBuilder builder = new SqlBuilder();
    builder.selectAll();
    builder.appendColumns("FROM", SyveVioTable.Companion.getTABLE_NAME());
    builder.appendCondition("WHERE", SyveVioTable.Companion.getMETRIC_ID_COLUMN()).whereNull();
    builder.appendCondition("AND", SyveVioTable.Companion.getDELETED_COLUMN()).whereEquals(0);
    return queryMetrics(builder.build());
  }
}
