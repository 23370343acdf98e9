/*
 * Sends local deletions to the server. It selects rows flagged both deleted and dirty that already
 * have a plan_inst_id. DeleteRequestBuilder sends one request per row, built from the row alone,
 * and ResponseMapper removes the local row once its response arrives. The combined result goes to
 * TimedAction, and errors go to SyncErrorHandler.
 */
package app.sync.briberio2;

import app.api.response.ResponseData;
import app.database.query.SqlBuilder;
import app.plan.request.BribeRioRequest;
import app.sync4.SyncErrorHandler;
import app.sync4.TimedAction;
import app.plan.instance.BribeRio;
import briberio.sync.BribeRioFetcher;
import app.plan.schema.BribeRioLocalStore;
import app.plan.schema.BribeRioSelectOperation;
import rx.SingleSubscriber;

import java.util.ArrayList;
import java.util.List;

public final class SendDeletedPlanInstances implements rx.Single.OnSubscribe {
  public BribeRioSelectOperation bribeRioRepository;
  public BribeRioFetcher bribeRioRequester;
  public BribeRioLocalStore bribeRioDataMapper;

  @Override
  public void call(Object o) {
    SingleSubscriber singleSubscriber = (SingleSubscriber) o;
    TimedAction onNext = new TimedAction(singleSubscriber, "deleted plan instances deleted");
    SyncErrorHandler onError = new SyncErrorHandler(singleSubscriber);
    BribeRioSelectOperation repository = this.bribeRioRepository;
    SqlBuilder query = app.common.util.CommonUtilsKt.createDefaultBuilder();

    query.appendColumns("FROM", "plan_instance");
    query.appendCondition("WHERE", "deleted");
    query.whereEquals(Integer.valueOf(1));
    // Rows without a plan_inst_id never match, so only rows with a server id are sent. Rows that
    // are deleted but have no server id are picked up by none of the three senders.
    query.appendCondition("AND", "plan_inst_id");
    query.whereNotNull();
    query.appendCondition("AND", "dirty");
    query.whereEquals(Integer.valueOf(1));
    SqlBuilder.BuiltQuery deleteQuery = query.build();

    repository.selectPlanInstances(deleteQuery).flatMap(new DeleteRequestBuilder())
      .subscribe(onNext, onError);
  }

  /**
   * No per-row error fallback is attached here, unlike the other senders. A failed request
   * therefore reaches executeMultipleRequests as an error.
   */
  public final class DeleteRequestBuilder implements rx.functions.Func1 {
    @Override
    public Object call(Object o) {
      List<BribeRio> planInstances = (List<BribeRio>) o;
      List<rx.Single<?>> singles;
      rx.Single<ResponseData> deleteResponse;
      rx.Single bribeRioSingle;
      singles = new ArrayList<>();
      int i = 0;

      for (int count = planInstances.size(); i < count; ++i) {
        BribeRio bribeRio = planInstances.get(i);
        deleteResponse = bribeRioRequester.executeApiRequest(new BribeRioRequest(bribeRio));
        bribeRioSingle = deleteResponse.flatMap(new ResponseMapper(bribeRio));
        singles.add(bribeRioSingle);
      }
      return bribeRioRequester.executeMultipleRequests(singles);
    }
  }

  /**
   * The local row is deleted only after a response is emitted. The response content is ignored.
   */
  public final class ResponseMapper implements rx.functions.Func1 {
    public final BribeRio bribeRio;

    public ResponseMapper(BribeRio mBribeRio) {
      this.bribeRio = mBribeRio;
    }

    @Override
    public Object call(Object o) {
      ResponseData deleteResponse = (ResponseData) o;
      return bribeRioDataMapper.deleteBribeRio(bribeRio);
    }
  }
}
