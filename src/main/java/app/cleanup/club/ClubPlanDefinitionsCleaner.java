/*
 * Deletes the plan definitions that belong to a club and resets the stored subscribed-club-plan
 * preferences. It selects plan rows whose club id is set, turns the list into a deletePlans call
 * through ClubDefinitionsMapper, and reports to a ClearPreloadAction tagged PLAN_DEFINITION_CLUB.
 * Both the query and the writer fields must be injected.
 */
package app.cleanup.club;

import app.base2.BaseApplication;
import app.common.util.CommonUtilsKt;
import app.database.query.SqlBuilder;
import app.plan.db.ElraLorQuery;
import app.plan.db.ElraLorWriter;
import app.plan.db.PlanTable;
import app.prefs.UserPreferences;
import app.sync.task.SyncTask;
import app.sync4.ClearPreloadAction;
import app.sync4.SyncType;
import rx.SingleSubscriber;
import rx.functions.Func1;

import java.util.List;

import o1.v.c.Intrinsics;

public final class ClubPlanDefinitionsCleaner extends SyncTask {
  public ElraLorWriter elraLorDataMapper;
  public ElraLorQuery elraLorRepository;

  @Override public void call(SingleSubscriber<? super Long> singleSubscriber) {
    Intrinsics.e(singleSubscriber, "singleSubscriber");
    ClearPreloadAction clearPreloadAction =
        new ClearPreloadAction(singleSubscriber, "clean club plan definitions",
            SyncType.PLAN_DEFINITION_CLUB);
    ElraLorQuery elraLorQuery = this.elraLorRepository;
    if (elraLorQuery != null) {
      SqlBuilder createDefaultBuilder = CommonUtilsKt.createDefaultBuilder();
      String[] strArr = new String[1];
      strArr[0] = PlanTable.TABLE_NAME;
      createDefaultBuilder.appendColumns("FROM", strArr);
      createDefaultBuilder.appendCondition("WHERE", PlanTable.CLUB_ID);
      Intrinsics.d(createDefaultBuilder, "SqlQueryBuilder()\n      …nDefinitionTable.CLUB_ID)");
      // Completes the CLUB_ID condition as a non-null test, so only definitions tied to a club are
      // selected.
      createDefaultBuilder.whereNotNull();
      SqlBuilder.BuiltQuery build = createDefaultBuilder.build();
      Intrinsics.d(build, "query");
      CommonUtilsKt.subscribeWithDefaults(elraLorQuery.selectPlanDefinitions(build).flatMap(new ClubDefinitionsMapper()), clearPreloadAction);
      // Also clear the stored preferences of subscribed club plan definitions
      UserPreferences appPrefs = BaseApplication.appPrefs;
      // The preference clearing runs right after the subscribe call returns, and nothing here
      // makes it wait for the deletion's result. Every preference whose key starts with this sync
      // type's key is removed.
      String key = SyncType.PLAN_DEFINITION_SUBSCRIBED_CLUB.getKey();
      UserPreferences.clearWithPrefix(appPrefs.prefs, key);
      return;
    }
    Intrinsics.m("elraLorRepository");
    throw null;
  }

  /**
   * Passes the selected club plan definitions to the writer's deletePlans.
   */
  public final class ClubDefinitionsMapper implements Func1 {
    public ClubDefinitionsMapper() {
    }

    @Override
    public Object call(Object o) {
      List list = (List) o;
      Intrinsics.e(list, "planDefinitions");
      // The writer is read when the list arrives, not when the mapper is built.
      ElraLorWriter dataMapper = ClubPlanDefinitionsCleaner.this.elraLorDataMapper;
      if (dataMapper == null) {
        Intrinsics.m("elraLorDataMapper");
        throw null;
      }
      // The Single from deletePlans replaces the selection, so its value is what the
      // ClearPreloadAction receives.
      return dataMapper.deletePlans(list);
    }
  }
}
