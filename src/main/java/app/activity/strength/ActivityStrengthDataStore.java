/*
 * Shares one static RxJava PublishSubject of ActivityInfo2, which passes each value only to the
 * subscribers present when it is emitted.
 */
package app.activity.strength;

import activity.calories.ActivityInfo2;

import app.core.util.SingleRunner;

public class ActivityStrengthDataStore extends SingleRunner {
    public static final rx.subjects.PublishSubject<ActivityInfo2> activityInfoSubject;

    static {
        rx.subjects.PublishSubject.create();
        activityInfoSubject = rx.subjects.PublishSubject.create();
    }
}
