/*
 * Sends edits to rows that already exist on the server. It selects rows that are not deleted, are
 * dirty and have a plan_inst_id, then passes the list to PutUpdatesBuilder, which sends one
 * request per row and marks each clean. The outcome goes to TimedAction and errors go to
 * SyncErrorHandler. PutUpdatesBuilder, PutResponseMapper and PutErrorFallback read the public
 * fields, so those fields must be set before call.
 */
package app.sync.briberio2;

import app.database.query.SqlBuilder;
import app.sync4.SyncErrorHandler;
import app.sync4.TimedAction;
import briberio.sync.BribeRioFetcher;
import app.plan.schema.BribeRioLocalStore;
import app.plan.schema.BribeRioSelectOperation;
import rx.SingleSubscriber;

public final class SendUpdatedPlanInstances implements rx.Single.OnSubscribe {
  public BribeRioSelectOperation repository;
  public BribeRioLocalStore dataMapper;
  public BribeRioFetcher requester;

  public SendUpdatedPlanInstances() {
    super();
  }

  @Override
  public void call(Object o) {
    rx.Single unsyncedBribeRioRequests;
    SingleSubscriber singleSubscriber = (SingleSubscriber) o;
    TimedAction onSuccess = new TimedAction(singleSubscriber, "updated plan instance synced");
    SyncErrorHandler onError = new SyncErrorHandler(singleSubscriber);
    BribeRioSelectOperation bribeRioRepository = this.repository;
    SqlBuilder query = app.common.util.CommonUtilsKt.createDefaultBuilder();
    // These conditions keep the three senders apart. deleted=1 with an id goes to
    // SendDeletedPlanInstances, a null id with deleted=0 goes to SendUnsyncedPlanInstances, and
    // this query takes the rest, so no dirty row matches two senders.
    query.appendColumns("FROM", "plan_instance");
    query.appendCondition("WHERE", "deleted");
    query.whereEquals(Integer.valueOf(0));
    query.appendCondition("AND", "plan_inst_id");
    query.whereNotNull();
    query.appendCondition("AND", "dirty");
    query.whereEquals(Integer.valueOf(1));
    rx.Single possiblePlanInstances = bribeRioRepository.selectPlanInstances(query.build());

    unsyncedBribeRioRequests = possiblePlanInstances.flatMap(new PutUpdatesBuilder<>(this));
    unsyncedBribeRioRequests.subscribe(onSuccess, onError);

  }
}
