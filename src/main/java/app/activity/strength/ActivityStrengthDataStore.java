package app.activity.strength;

import activity.calories.ActivityInfo;

import app.core.util.SingleRunner;

public class ActivityStrengthDataStore extends SingleRunner {
    public static final d3.z.a<ActivityInfo> activityInfoSubject;

    static {
        // The first result is discarded; only the second is kept as the subject.
        d3.z.a.q();
        activityInfoSubject = d3.z.a.q();
    }
}
