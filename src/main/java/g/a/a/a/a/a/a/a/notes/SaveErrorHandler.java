package g.a.a.a.a.a.a.a.notes;

public final class SaveErrorHandler<T> implements rx.functions.Action1 {
    /**
     * Run when the save fails (SaveFailedAction: logs it and ends the save on the view).
     */
    public final kotlin.jvm.functions.Function0 failureAction;

    public SaveErrorHandler(kotlin.jvm.functions.Function0 function0) {
        this.failureAction = function0;
    }

    @Override
    public final void call(Object obj) {
        failureAction.invoke();
    }
}
