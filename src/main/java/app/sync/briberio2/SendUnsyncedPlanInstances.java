/*
 * Uploads plan instances created locally. It selects rows that have no server id, are dirty and
 * are not deleted, and sends each with id 0L. For each row, RemoteIdResponseHandler stores the
 * server-assigned id and passes it to UpdateBribeRioId, UpdateResponseMapper then marks the row
 * clean, and HttpErrorFallback catches errors. If the response gives no id, the local row is
 * deleted instead. executeMultipleRequests combines the per-row chains; the result goes to
 * TimedAction and errors go to SyncErrorHandler.
 */
package app.sync.briberio2;

import android.content.ContentValues;

import app.core.util.SingleListOnSubscribe;
import app.account.data.CursorUtils;
import app.api.response.ResponseData;
import app.database.query.SqlBuilder;
import app.sync4.SyncErrorHandler;
import app.sync4.TimedAction;
import app.plan.instance.BribeRio;
import briberio.json.BribeRioJson;
import app.plan.instance.request.BribeRioRequest;
import briberio.sync.BribeRioFetcher;
import activity.db.ActivityRepository;
import activity.db.write.UpdateBribeRioId;
import app.plan.schema.BribeRioLocalStore;
import app.plan.schema.BribeRioSelectOperation;
import rx.SingleSubscriber;
import rx.internal.util.ScalarSynchronousSingle;
import org.json.JSONException;
import org.json.JSONObject;

import java.util.ArrayList;
import java.util.List;

/**
 * This class syncs unsynced local plan instances to the server.
 */
public final class SendUnsyncedPlanInstances implements rx.Single.OnSubscribe {
  public ActivityRepository activityDataMapper;
  public BribeRioLocalStore bribeRioDataMapper;
  public BribeRioSelectOperation bribeRioRepository;
  public BribeRioFetcher bribeRioRequester;

  public SendUnsyncedPlanInstances() {
    super();
  }

  @Override public void call(Object o) {
    SingleSubscriber singleSubscriber = (SingleSubscriber) o;
    TimedAction onNext = new TimedAction(singleSubscriber, "user unsynced plan instances synced");

    SyncErrorHandler onError = new SyncErrorHandler(singleSubscriber);
    BribeRioSelectOperation repository = bribeRioRepository;
    SqlBuilder query = app.common.util.CommonUtilsKt.createDefaultBuilder();
    // New rows are those with no server id that are still dirty and not deleted.
    query.appendColumns("FROM", "plan_instance");
    query.appendCondition("WHERE", "plan_inst_id");
    query.whereNull();
    query.appendCondition("AND", "deleted");
    query.whereEquals(Integer.valueOf(0));
    query.appendCondition("AND", "dirty");
    query.whereEquals(Integer.valueOf(1));
    repository.selectPlanInstances(query.build())
      .flatMap(new UpdateRequestBuilder())
      .subscribe(onNext, onError);
  }

  /**
   * Used by the inner classes, and by HttpErrorFallback through UpdateRequestBuilder.outer, to
   * reach the local store.
   */
  public final BribeRioLocalStore getBribeRioDataMapper() {
    return bribeRioDataMapper;
  }

  public final class UpdateRequestBuilder implements rx.functions.Func1 {
    // Outer instance, read by HttpErrorFallback
    final SendUnsyncedPlanInstances outer = SendUnsyncedPlanInstances.this;

    @Override
    public Object call(Object o) {
      List<BribeRio> planInstances = (List<BribeRio>) o;
      int i = 0;
      // Boxing and then unboxing gives the plain list size.
      int count = Integer.valueOf(planInstances.size()).intValue();
      List<rx.Single<?>> singles = new ArrayList<>();
      rx.Single bribeRioToSync;

      while (i < count) {
        final BribeRio bribeRio = planInstances.get(i);
        // The row has no server id yet, so 0L is passed as the remote id.
        BribeRioRequest putRequest = new BribeRioRequest(new BribeRioJson(bribeRio), 0L);
        rx.Single<ResponseData> putResponse = bribeRioRequester.executeApiRequest(putRequest);
        bribeRioToSync = putResponse
          // Record remote plan instance ID, or delete the local copy if none came back
          .flatMap(new RemoteIdResponseHandler(bribeRio))
          // Record successful sync
          .flatMap(new UpdateResponseMapper(bribeRio))
          .onErrorResumeNext(new HttpErrorFallback<>(this, bribeRio));
        singles.add(bribeRioToSync);
        ++i;
      }

      // The batch holds one Single per selected row, in list order; an empty selection gives an
      // empty batch.
      bribeRioToSync = bribeRioRequester.executeMultipleRequests(singles);

      return bribeRioToSync;
    }
  }

  /**
   * Runs after RemoteIdResponseHandler's Single emits. It ignores the emitted Integer and marks
   * the row clean, and it does this after the delete path as well.
   */
  public final class UpdateResponseMapper implements rx.functions.Func1 {
    public final BribeRio bribeRio;

    public UpdateResponseMapper(BribeRio mBribeRio) {
      super();
      this.bribeRio = mBribeRio;
    }

    @Override
    public Object call(Object o) {
      Integer updateCount = (Integer) o;
      return getBribeRioDataMapper().markClean(bribeRio);
    }
  }

  /**
   * Reads result.plan_instance_id from the response body. For example, a body of
   * {"result":{"plan_instance_id":42}} sets plan_inst_id to 42 on the row with _id equal to
   * localId, and runs UpdateBribeRioId with 42. A body that is not valid JSON, or that lacks the
   * key, ends in the delete branch.
   */
  public final class RemoteIdResponseHandler implements rx.functions.Func1 {
    public final BribeRio bribeRio;

    public RemoteIdResponseHandler(BribeRio bribeRio) {
      super();
      this.bribeRio = bribeRio;
    }

    @Override
    public Object call(Object o) {
      ResponseData apiResponse = (ResponseData) o;
      Long bribeRioRemoteId;
      try {
        String responseJson = apiResponse.body;
        CursorUtils.logRedactedRequest("Request URL", apiResponse.requestUrl);
        CursorUtils.logRedactedRequest("Response JSON", responseJson);
        // getJSONObject and getLong throw JSONException when the key is missing or getLong finds
        // no numeric value; that leads to the null below.
        bribeRioRemoteId = new JSONObject(responseJson).getJSONObject("result").getLong("plan_instance_id");
      } catch (JSONException e) {
        CursorUtils.logException(e);
        bribeRioRemoteId = null;
      }
      rx.Single putResponse;
      if (bribeRioRemoteId != null) {
        BribeRio bribeRio = this.bribeRio;
        long remoteId = bribeRioRemoteId;
        List<rx.Single<?>> singles = new ArrayList<>();
        BribeRioLocalStore dataMapper = SendUnsyncedPlanInstances.this.getBribeRioDataMapper();
        rx.Single updateBribeRio;
        // A zero or negative id, such as -1, produces an error Single. It is a plain Throwable,
        // not an ApiException2, so if it propagates, HttpErrorFallback resumes with 0 and does not
        // mark the row clean.
        if (remoteId <= 0L) {
          updateBribeRio = rx.Single.error(new Throwable("Invalid plan instance remote id : " + remoteId));
        } else {
          ContentValues values = new ContentValues();
          values.put("plan_inst_id", Long.valueOf(remoteId));
          long localId = bribeRio.localId;
          // The row has no server id yet, so the update matches it by its local _id.
          String whereClause = dataMapper.idClause("_id", localId);
          String[] whereArgs = dataMapper.idArgs(localId);
          updateBribeRio = dataMapper.updateWhere(values, whereClause, whereArgs);
        }
        rx.Single updatePlanActivities = new UpdateBribeRioId(bribeRio, remoteId).asSingle();
        rx.Single single = updateBribeRio.flatMap(it -> ScalarSynchronousSingle.create(it));
        singles.add(single);
        single = updatePlanActivities.flatMap(it -> ScalarSynchronousSingle.create(it));
        singles.add(single);
        // The store update and UpdateBribeRioId are combined, in that list order, by
        // SingleListOnSubscribe, and its emission feeds UpdateResponseMapper.
        putResponse = rx.Single.create(new SingleListOnSubscribe(singles));
      } else {
        // IntegerToSingle passes the delete count on to UpdateResponseMapper.
        putResponse = SendUnsyncedPlanInstances.this.getBribeRioDataMapper()
          .deleteBribeRio(this.bribeRio)
          .flatMap(IntegerToSingle.INSTANCE);
      }
      return putResponse;
    }
  }
}
