package app.data.query;

import activity.model.session.ActivityInfo;
import rx.functions.Func1;

/**
 * Pass-through step that records each session in the shared context as it flows through the chain,
 * then emits it unchanged.
 */
public class StoreSessionFunc implements Func1<ActivityInfo,ActivityInfo> {
    public final SessionContext context;

    @Override
    public ActivityInfo call(ActivityInfo updatedSession) {
        // Overwrites the last stored session, including with null.
        context.currentSession = updatedSession;
        return updatedSession;
    }


    public StoreSessionFunc(SessionContext context) {
        this.context = context;
    }
}
