package app.cache.metric;

import android.database.sqlite.SQLiteDatabase;

import app.syvevio.SyveVio;
import app.syvevio.SyveVioMapper;
import app.common.util.CommonUtilsKt;
import app.core.util.MapperBase.CursorMapper;
import app.database.query.CursorQuery;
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
        .map(new CursorMapper<>(mapper));
  }
}
