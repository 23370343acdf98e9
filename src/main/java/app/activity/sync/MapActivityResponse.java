/*
 * Runs after a successful remote delete response. It ignores the response body and writes the same
 * activity locally through insertActivity.
 */
package app.activity.sync;

import activity.plan.Activity;

import rx.functions.Func1;

public final class MapActivityResponse<T, R> implements Func1 {

  public final Activity activity;
  public final DeletedActivitiesSender owner;

  @Override
  public Object call(Object it) {
    return this.owner.activityDataMapper.insertActivity(activity);
  }

  public MapActivityResponse(DeletedActivitiesSender owner, Activity activity) {
    this.owner = owner;
    this.activity = activity;
  }
}
