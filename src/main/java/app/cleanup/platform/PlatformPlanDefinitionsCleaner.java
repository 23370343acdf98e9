/*
 * Deletes plan definitions that are not custom and have no club. It selects those plan rows, hands
 * the list to the writer's deletePlans through PlatformPlanDefinitionsMapper, and reports to a
 * ClearPreloadAction tagged PLAN_DEFINITION. Unlike the club version, it leaves preferences alone.
 */
package app.cleanup.platform;

import app.common.util.CommonUtilsKt;
import app.database.query.SqlBuilder;
import app.plan.db.ElraLorQuery;
import app.plan.db.ElraLorWriter;
import app.plan.db.PlanTable;
import app.sync.task.SyncTask;
import app.sync4.ClearPreloadAction;
import app.sync4.SyncType;
import rx.SingleSubscriber;
import rx.functions.Func1;

import java.util.List;

import o1.v.c.Intrinsics;

public class PlatformPlanDefinitionsCleaner extends SyncTask {
  public ElraLorWriter elraLorDataMapper;
  public ElraLorQuery elraLorRepository;

  @Override public void call(SingleSubscriber<? super Long> singleSubscriber) {
    ClearPreloadAction clearPreloadAction =
        new ClearPreloadAction(singleSubscriber, "clean platform plan definitions",
            SyncType.PLAN_DEFINITION);
    ElraLorQuery elraLorQuery = this.elraLorRepository;
    if (elraLorQuery != null) {
      SqlBuilder createDefaultBuilder = CommonUtilsKt.createDefaultBuilder();
      String[] strArr = new String[1];
      strArr[0] = PlanTable.TABLE_NAME;
      createDefaultBuilder.appendColumns("FROM", strArr);
      // IS_CUSTOM is compared with 0 under WHERE, so custom plans are kept, and the AND condition
      // below narrows the match further.
      CommonUtilsKt.configureWithInt(createDefaultBuilder, "WHERE", PlanTable.IS_CUSTOM, 0);
      createDefaultBuilder.appendCondition("AND", PlanTable.CLUB_ID);
      Intrinsics.d(createDefaultBuilder, "SqlQueryBuilder()\n      …nDefinitionTable.CLUB_ID)");
      // Turns the CLUB_ID condition into a null test, so only rows with no club match, the
      // opposite of ClubPlanDefinitionsCleaner.
      createDefaultBuilder.whereNull();
      SqlBuilder.BuiltQuery build = createDefaultBuilder.build();
      Intrinsics.d(build, "query");
      CommonUtilsKt.subscribeWithDefaults(elraLorQuery.selectPlanDefinitions(build).flatMap(new PlatformPlanDefinitionsMapper()), clearPreloadAction);
      return;
    }
    // With no query repository nothing runs, and a NullPointerException is thrown.
    throw null;
  }

  /**
   * Passes the selected platform definitions to the writer's deletePlans.
   */
  public class PlatformPlanDefinitionsMapper implements Func1 {
    private PlatformPlanDefinitionsMapper() {
    }

    @Override
    public Object call(Object o) {
      List list = (List) o;
      // The writer field is read when the list arrives, and the Single from deletePlans becomes
      // what the action receives.
      return PlatformPlanDefinitionsCleaner.this.elraLorDataMapper.deletePlans(list);
    }
  }
}
