package app.location.settings;

import app.progress.model.PermissionResult;

import d3.t.Action1;

import o1.v.b.Function1;
import o1.v.c.Intrinsics;

/**
 * Casts the permission result and forwards it to the wrapped function.
 */
public final class ActionWrapper<T> implements Action1 {
  public final Function1 action;

  public ActionWrapper(Function1 function) {
    this.action = function;
  }

  @Override
  public void call(Object obj) {
    PermissionResult result = (PermissionResult) obj;
    Intrinsics.d(result, "it");
    this.action.invoke(result);
  }
}
