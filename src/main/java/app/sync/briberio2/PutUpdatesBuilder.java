/*
 * Turns the list of edited rows into one request per row. Each request carries the row's remoteId,
 * is followed by PutResponseMapper to mark the row clean, and is caught by PutErrorFallback on
 * failure. All per-row Singles go to the requester's executeMultipleRequests. An empty list gives
 * an empty batch.
 */
package app.sync.briberio2;

import app.api.response.ResponseData;
import app.plan.instance.BribeRio;
import briberio.json.BribeRioJson;
import app.plan.instance.request.BribeRioRequest;
import briberio.sync.BribeRioFetcher;

import java.util.ArrayList;
import java.util.List;

public final class PutUpdatesBuilder<T, R> implements rx.functions.Func1 {
  public final SendUpdatedPlanInstances sender;

  public PutUpdatesBuilder(SendUpdatedPlanInstances sender) {
    this.sender = sender;
  }

  @Override
  public Object call(Object o) {
    SendUpdatedPlanInstances updater;
    rx.Single unsyncedPlanInstances;
    final List<BribeRio> unsyncedPlans = (List<BribeRio>) o;
    updater = this.sender;
    rx.Single<ResponseData> planStatus;
    int count = unsyncedPlans.size();
    ArrayList<rx.Single<Integer>> putRequests = new ArrayList<>(count);

    for (BribeRio unsyncedPlan : unsyncedPlans) {
      BribeRioFetcher requester = updater.requester;
      BribeRioRequest putRequest =
        new BribeRioRequest(new BribeRioJson(unsyncedPlan), unsyncedPlan.remoteId);
      planStatus = requester.executeApiRequest(putRequest);
      // onErrorResumeNext covers both the request and markClean, so a failure in either one goes
      // to PutErrorFallback.
      rx.Single localRequest = planStatus.flatMap(new PutResponseMapper<>(updater, unsyncedPlan))
        .onErrorResumeNext(new PutErrorFallback<>(updater, unsyncedPlan));
      putRequests.add(localRequest);
    }

    updater = this.sender;
    unsyncedPlanInstances = updater.requester.executeMultipleRequests(putRequests);
    return unsyncedPlanInstances;
  }
}
