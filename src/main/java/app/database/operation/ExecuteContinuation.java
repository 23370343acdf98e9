package app.database.operation;

import m2.a.e0;

import o1.Unit;
import o1.t.k.a.i;
import o1.v.b.p;
import o1.v.c.Intrinsics;

@o1.t.k.a.e(c = "velrato.android.common.data.db.operation.AsyncDatabaseOperation$execute$2", f = "AsyncDatabaseOperation.kt", l = {}, m = "invokeSuspend")
public final class ExecuteContinuation extends i implements p {
  public e0 scope;
  public final DatabaseOperation operation;

  public ExecuteContinuation(DatabaseOperation operation, o1.t.d completion) {
    super(2, completion);
    this.operation = operation;
  }

  // Builds a fresh continuation bound to the new completion and runs the operation straight away,
  // returning its result.
  @Override public final Object invoke(Object scope, Object completionArg) {
    o1.t.d completion = (o1.t.d) completionArg;
    Intrinsics.e(completion, "completion");
    ExecuteContinuation copy = new ExecuteContinuation(operation, completion);
    copy.scope = (e0) scope;
    Unit unit = Unit.a;
    o1.t.j.a suspended = o1.t.j.a.COROUTINE_SUSPENDED;
    v2.a.k.c.B3(unit);
    return copy.operation.runOperation();
  }

  // The state machine has no suspension points, so resuming only checks the result for a failure
  // and then runs the operation.
  @Override public final Object invokeSuspend(Object result) {
    o1.t.j.a suspended = o1.t.j.a.COROUTINE_SUSPENDED;
    v2.a.k.c.B3(result);
    return operation.runOperation();
  }

  // Each coroutine start gets its own copy carrying the given scope and completion, while sharing
  // the same operation.
  @Override public final o1.t.d<Unit> create(Object scope, o1.t.d<?> completion) {
    Intrinsics.e(completion, "completion");
    ExecuteContinuation copy = new ExecuteContinuation(operation, completion);
    copy.scope = (e0) scope;
    return (o1.t.d<Unit>) (o1.t.d) copy;
  }
}
