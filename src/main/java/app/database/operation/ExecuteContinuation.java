/*
 * Suspend lambda that DatabaseOperation.execute passes to withContext on the IO dispatcher, so
 * runOperation runs off the caller's thread and its return value becomes the result of execute.
 * create and invoke each build a fresh copy bound to the given completion and scope. invokeSuspend
 * calls runOperation once without suspending, so the coroutine finishes in a single step.
 */
package app.database.operation;

import kotlin.ResultKt;
import kotlinx.coroutines.CoroutineScope;

import kotlin.Unit;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.jvm.functions.Function2;
import o1.v.c.Intrinsics;

@kotlin.coroutines.jvm.internal.DebugMetadata(c = "velrato.android.common.data.db.operation.AsyncDatabaseOperation$execute$2", f = "AsyncDatabaseOperation.kt", l = {}, m = "invokeSuspend")
public final class ExecuteContinuation extends SuspendLambda implements Function2<Object, Object, Object> {
  public CoroutineScope scope;
  public final DatabaseOperation operation;

  public ExecuteContinuation(DatabaseOperation operation, kotlin.coroutines.Continuation completion) {
    super(2, completion);
    this.operation = operation;
  }

  // Runs the operation directly on the new copy instead of going through invokeSuspend;
  // throwOnFailure on Unit does not throw, so this path always reaches runOperation.
  @Override public final Object invoke(Object scope, Object completionArg) {
    kotlin.coroutines.Continuation completion = (kotlin.coroutines.Continuation) completionArg;
    Intrinsics.e(completion, "completion");
    ExecuteContinuation copy = new ExecuteContinuation(operation, completion);
    copy.scope = (CoroutineScope) scope;
    Unit unit = Unit.INSTANCE;
    kotlin.coroutines.intrinsics.CoroutineSingletons suspended = kotlin.coroutines.intrinsics.CoroutineSingletons.COROUTINE_SUSPENDED;
    ResultKt.throwOnFailure(unit);
    return copy.operation.runOperation();
  }

  // The resume value is checked first, and a failure it carries is rethrown before any query runs.
  @Override public final Object invokeSuspend(Object result) {
    kotlin.coroutines.intrinsics.CoroutineSingletons suspended = kotlin.coroutines.intrinsics.CoroutineSingletons.COROUTINE_SUSPENDED;
    ResultKt.throwOnFailure(result);
    return operation.runOperation();
  }

  @Override public final kotlin.coroutines.Continuation<Unit> create(Object scope, kotlin.coroutines.Continuation<?> completion) {
    Intrinsics.e(completion, "completion");
    ExecuteContinuation copy = new ExecuteContinuation(operation, completion);
    copy.scope = (CoroutineScope) scope;
    return (kotlin.coroutines.Continuation<Unit>) (kotlin.coroutines.Continuation) copy;
  }
}
