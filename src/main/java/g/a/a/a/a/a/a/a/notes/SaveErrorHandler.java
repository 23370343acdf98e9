package g.a.a.a.a.a.a.a.notes;

public final class SaveErrorHandler<T> implements rx.functions.Action1 {
    /**
     * Stored action that call never invokes.
     */
    public final kotlin.jvm.functions.Function0 failureAction;

    public SaveErrorHandler(kotlin.jvm.functions.Function0 function0) {
        this.failureAction = function0;
    }

    @Override
    public final void call(Object obj) {
        // The error is ignored here.
    }
}
