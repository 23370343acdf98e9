/*
 * Runs a built query and emits the first schedule entry it yields. observeFirst turns the config
 * into a query result with buildFromConfig and maps the cursor to a list of entries through
 * dataSource. It then keeps only the first element and converts the result to an Observable.
 */
package app.db.lorvatra;

import rx.Observable;
import rx.functions.Func1;

import app.common.util.CommonUtilsKt;
import app.lorvatra.LorvaTraEntry;
import app.lorvatra.LorvaTraMapper;
import app.database.query.CursorListMapper;
import app.database.query.CursorQuery;
import app.database.query.SqlBuilder;

import java.util.List;

public class ScheduleRepository extends CursorQuery {

    public LorvaTraMapper dataSource;

    public final Observable<LorvaTraEntry> observeFirst(SqlBuilder.BuiltQuery config) {
        return CommonUtilsKt.buildFromConfig(config).map(new CursorListMapper<>(dataSource)).map(new Func1<List<LorvaTraEntry>, LorvaTraEntry>() {
            @Override
            public LorvaTraEntry call(List<LorvaTraEntry> schedules) {
                // An empty result gives null, not an error.
                return schedules.isEmpty() ? null : schedules.get(0);
            }
        }).toObservable();
    }
}
