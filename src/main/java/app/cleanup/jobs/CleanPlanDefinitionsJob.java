/*
 * Deletes the user's custom plan definitions that belong to no club. It builds a query on the plan
 * table for IS_CUSTOM 1 with a null CLUB_ID, and loads the matching plans through planRepository.
 * PlanListFunction then passes that list to planMapper for deletion, and the result is reported
 * through a ClearPreloadAction for the user's own plan definitions.
 */
package app.cleanup.jobs;

import rx.Single;
import rx.SingleSubscriber;
import rx.functions.Func1;

import app.common.util.CommonUtilsKt;
import app.database.query.SqlBuilder;
import app.plan.db.ElraLorQuery;
import app.plan.db.PlanTable;
import app.plan.db.ElraLorWriter;
import app.sync.task.SyncTask;
import app.sync4.ClearPreloadAction;
import app.sync4.SyncType;

import java.util.List;

public class CleanPlanDefinitionsJob extends SyncTask {

  public ElraLorQuery planRepository;
  public ElraLorWriter planMapper;

  @Override
  public void call(SingleSubscriber<? super Long> subscriber) {
    ClearPreloadAction timedAction = new ClearPreloadAction(
        subscriber, "clean user plan definitions", SyncType.PLAN_DEFINITION_MINE);

    ElraLorQuery planRepository = this.planRepository;
    if (planRepository == null) {
      throw null;
    }
    // The builder calls depend on their order. appendCondition names CLUB_ID and the following
    // whereNull supplies its test, so plans with a club id are kept.
    SqlBuilder builder = CommonUtilsKt.createDefaultBuilder();
    builder.appendColumns("FROM", PlanTable.TABLE_NAME);
    CommonUtilsKt.configureWithInt(builder, "WHERE", PlanTable.IS_CUSTOM, 1);
    builder.appendCondition("AND", PlanTable.CLUB_ID);
    builder.whereNull();
    SqlBuilder.BuiltQuery query = builder.build();
    // The selected plans are then deleted through the writer.
    Single subscribe = planRepository.selectPlanDefinitions(query)
        .flatMap(new PlanListFunction());
    CommonUtilsKt.subscribeWithDefaults(subscribe, timedAction);
  }

  /**
   * This is an inner class because it reads the enclosing job's planMapper. It receives the whole
   * query result, which may be empty.
   */
  public class PlanListFunction implements Func1<List, Single<Integer>> {

    @Override
    public Single<Integer> call(List plans) {
      // The list goes to deletePlans unchanged, and the emitted Integer becomes the job's result.
      return planMapper.deletePlans(plans);
    }

  }
}
