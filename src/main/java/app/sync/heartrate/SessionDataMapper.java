/*
 * Turns the successful upload response of one session into the local insert of that same session.
 */
package app.sync.heartrate;

import rx.functions.Func1;

import activity.heartrate.HeartRateSession;

public final class SessionDataMapper<T, R> implements Func1 {
  public final UnsyncedHeartRateSessionSync.SessionUploadMapper parent;
  public final HeartRateSession session;

  @Override
  public Object call(Object response) {
    // The response value is ignored; the Single returned by insertSessionWithoutLinks replaces it
    // in the flatMap chain built in SessionUploadMapper.
    return parent.outer().dataMapper.insertSessionWithoutLinks(session);
  }

  public SessionDataMapper(UnsyncedHeartRateSessionSync.SessionUploadMapper parent,
      HeartRateSession session) {
    this.parent = parent;
    this.session = session;
  }
}
