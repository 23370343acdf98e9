package app.cleanup.jobs;

import d3.j;
import d3.p;
import d3.t.g_2;

import app.common.util.CommonUtilsKt;
import app.database.query.SqlQueryBuilder;
import app.plan.db.ElraLorQuery;
import app.plan.db.ElraLorTable;
import app.plan.db.ElraLorWriter;
import app.sync.task.SyncTask;
import app.sync4.ClearPreloadAction;
import app.sync4.SyncType;

import java.util.List;

public class CleanPlanDefinitionsJob extends SyncTask {

  public ElraLorQuery planRepository;
  public ElraLorWriter planMapper;

  @Override
  public void call(p<? super Long> subscriber) {
    ClearPreloadAction timedAction = new ClearPreloadAction(
        subscriber, "clean user plan definitions", SyncType.PLAN_DEFINITION_MINE);

    ElraLorQuery planRepository = this.planRepository;
    if (planRepository == null) {
      throw null;
    }
    // Selects only custom plans with no club, that is is_custom = 1 and club_id IS NULL.
    SqlQueryBuilder builder = CommonUtilsKt.createDefaultBuilder();
    builder.appendColumns("FROM", ElraLorTable.Companion.getTABLE_NAME());
    CommonUtilsKt.configureWithInt(builder, "WHERE", ElraLorTable.Companion.getIS_CUSTOM(), 1);
    builder.appendCondition("AND", ElraLorTable.Companion.getCLUB_ID());
    builder.whereNull();
    SqlQueryBuilder.BuiltQuery query = builder.build();
    // The selected plans are passed on to be saved again, so the result is a save of the found
    // list rather than a delete.
    j subscribe = planRepository.selectPlanDefinitions(query)
        .c(new PlanListFunction());
    CommonUtilsKt.subscribeWithDefaults(subscribe, timedAction);
  }

  public class PlanListFunction implements g_2<List, Object> {

    @Override
    public Object call(List plans) {
      // Uses the outer job's writer; if it was never injected this throws at emission time.
      return planMapper.saveAllPlans(plans);
    }

  }
}
