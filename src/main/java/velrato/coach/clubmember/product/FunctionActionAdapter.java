/*
 * Lets a Kotlin one-argument function serve as an RxJava success callback: each value is passed to
 * the function, whose result must be non-null and is then discarded.
 */
package velrato.coach.clubmember.product;

import rx.functions.Action1;

import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;

public final class FunctionActionAdapter implements Action1 {
   public final Function1 function;

   public FunctionActionAdapter(Function1 function) {
      this.function = function;
   }

   public final void call(Object value) {
      Object result = this.function.invoke(value);
      Intrinsics.checkNotNullExpressionValue(result, "invoke(...)");
   }
}
