/*
 * Stateless singleton Rx map step that passes each loaded ActivityInfo2 through markSessionEnded,
 * setting its activity's duration to zero, and emits the same object.
 */
package app.heartrate.data;

import activity.calories.ActivityInfo2;

import rx.functions.Func1;

public final class SessionCompleteFunc implements Func1 {
    public static final SessionCompleteFunc INSTANCE = new SessionCompleteFunc();

    private SessionCompleteFunc() {
    }

    @Override
    public final Object call(Object obj) {
        ActivityInfo2 activityInfo = (ActivityInfo2) obj;
        HeartRateSessionLoader.markSessionEnded(activityInfo);
        return activityInfo;
    }
}
