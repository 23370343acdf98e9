package g.a.a.a.a.a.a.a.notes;

public final class SaveErrorHandler<T> implements d3.t.b {
    /**
     * Stored action that call never invokes.
     */
    public final o1.v.b.a failureAction;

    public SaveErrorHandler(o1.v.b.a function0) {
        this.failureAction = function0;
    }

    @Override
    public final void call(Object obj) {
        // The error is ignored here.
    }
}
