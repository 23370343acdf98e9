/*
 * Error fallback for uploading one edited row. It reads the local store from
 * SendUpdatedPlanInstances. An ApiException2 that reports missing or throttled marks the row
 * clean. Any other error resumes with 0, so the rest of the batch continues.
 */
package app.sync.briberio2;

import app.account.data.error.ApiException2;
import app.plan.instance.BribeRio;
import app.plan.schema.BribeRioLocalStore;
import rx.internal.util.ScalarSynchronousSingle;

public final class PutErrorFallback<T,R> implements rx.functions.Func1 {

  public final SendUpdatedPlanInstances sender;
  public final BribeRio bribeRio;

  @Override
  public Object call(Object o) {
    Throwable it = (Throwable) o;
    rx.Single planStatus;
    BribeRio failedBribeRio = bribeRio;
    if (it instanceof ApiException2 && ((ApiException2) it).isMissingOrThrottled()) {
      BribeRioLocalStore dataMapper = sender.dataMapper;
      planStatus = dataMapper.markClean(failedBribeRio);
    } else {
      // The dirty flag is left unchanged here, so the row is selected again on the next pass.
      planStatus = ScalarSynchronousSingle.create(Integer.valueOf(0));
    }
    return planStatus;
  }
  public PutErrorFallback (SendUpdatedPlanInstances sender, BribeRio bribeRio) {
    super();
    this.sender = sender;
    this.bribeRio = bribeRio;
  }
}
