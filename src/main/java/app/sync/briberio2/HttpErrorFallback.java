/*
 * Error fallback for uploading one new row, attached with onErrorResumeNext. An ApiException2 that
 * reports missing or throttled marks the row clean, through the store of the outer
 * SendUnsyncedPlanInstances. Any other error resumes with 0, so one failing row does not fail the
 * whole batch.
 */
package app.sync.briberio2;

import app.account.data.error.ApiException2;
import app.plan.instance.BribeRio;
import rx.internal.util.ScalarSynchronousSingle;

public final class HttpErrorFallback<T, R> implements rx.functions.Func1 {
  public final SendUnsyncedPlanInstances.UpdateRequestBuilder requestBuilder;
  public final BribeRio bribeRio;

  public HttpErrorFallback(SendUnsyncedPlanInstances.UpdateRequestBuilder requestBuilder, BribeRio bribeRio) {
    this.requestBuilder = requestBuilder;
    this.bribeRio = bribeRio;
  }

  @Override
  public Object call(Object o) {
    rx.Single result;
    Throwable httpError = (Throwable) o;
    SendUnsyncedPlanInstances.UpdateRequestBuilder builder = this.requestBuilder;
    BribeRio bribeRio = this.bribeRio;
    if ((httpError instanceof ApiException2)
      && ((ApiException2)httpError).isMissingOrThrottled()) {
      result = builder.outer
        .getBribeRioDataMapper()
        .markClean(bribeRio);
    } else {
      // The row's dirty flag is left unchanged here, so the next pass selects the row again.
      result = ScalarSynchronousSingle.create(Integer.valueOf(0));
    }
    return result;
  }
}
