/*
 * Adapts a Kotlin Function1 into an RxJava Action1, so a permission callback can receive a
 * PermissionResult and pass it on unchanged.
 */
package app.location.settings;

import app.progress.model.PermissionResult;

import rx.functions.Action1;

import kotlin.jvm.functions.Function1;
import o1.v.c.Intrinsics;

public final class ActionWrapper<T> implements Action1 {
  public final Function1 action;

  public ActionWrapper(Function1 function) {
    this.action = function;
  }

  @Override
  public void call(Object obj) {
    // A non-null argument of any other type fails here with ClassCastException before the function
    // runs.
    PermissionResult result = (PermissionResult) obj;
    Intrinsics.d(result, "it");
    this.action.invoke(result);
  }
}
