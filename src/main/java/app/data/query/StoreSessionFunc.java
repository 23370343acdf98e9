/*
 * The last step of SessionContext.calculate: it records each emitted session, null included, as
 * the context's current session and passes it on unchanged.
 */
package app.data.query;

import activity.calories.ActivityInfo2;
import rx.functions.Func1;

public class StoreSessionFunc implements Func1<ActivityInfo2,ActivityInfo2> {
    public final SessionContext context;

    @Override
    public ActivityInfo2 call(ActivityInfo2 updatedSession) {
        context.currentSession = updatedSession;
        return updatedSession;
    }


    public StoreSessionFunc(SessionContext context) {
        this.context = context;
    }
}
