/*
 * Recovers from a failed upload of one session. If the error is an ApiException2 reporting missing
 * or throttled, the session is inserted locally just as after success. Any other error is replaced
 * by a Single of 0. Either way the error does not reach the combined request of all sessions.
 */
package app.sync.heartrate;

import rx.Single;
import rx.functions.Func1;

import activity.heartrate.HeartRateSession;
import app.account.data.error.ApiException2;

public final class SessionUploadErrorHandler<T, R> implements Func1 {
  public final UnsyncedHeartRateSessionSync.SessionUploadMapper parent;
  public final HeartRateSession session;

  @Override
  public Object call(Object throwable) {
    UnsyncedHeartRateSessionSync.SessionUploadMapper receiver = parent;
    HeartRateSession session = this.session;
    // On these API errors the session is handled the same way as after a successful upload.
    Single call = throwable instanceof ApiException2 && ((ApiException2) throwable).isMissingOrThrottled()
        ? receiver.outer().dataMapper.insertSessionWithoutLinks(
        session)
        : Single.just(0);
    return call;
  }

  public SessionUploadErrorHandler(UnsyncedHeartRateSessionSync.SessionUploadMapper parent,
      HeartRateSession session) {
    this.parent = parent;
    this.session = session;
  }
}
