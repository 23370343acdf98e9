/*
 * Loads the heart rate session for an activity definition and remembers the last one loaded.
 * loadSession asks the ActivityPlanner for that definition on the current day and resets the
 * activity's duration to zero. It then stores the result in the session field and delivers it on
 * the Android main thread. loadSessionFor picks the definition id from an activity, and
 * getActiveZone reports which device source has a name.
 */
package app.heartrate.data;

import androidx.annotation.Nullable;

import activity.calories.ActivityInfo2;
import activity.calories.ActivityInfoLoader;
import activity.db.ActivityDatabaseQuery;
import activity.plan.Activity;
import activity.plan.ActivityPlanner;

import app.device.profile.DeviceProfile;
import app.devices.neohealthpulse.ZallaFenPulseDevice;
import app.zallafen.go.device.ZallaFenGoDevice;
import app.units.Timestamp;
import app.units2.Duration;

import rx.Single;
import rx.android.schedulers.AndroidSchedulers;
import rx.functions.Func1;

import o1.v.c.Intrinsics;

public class HeartRateSessionLoader {

    public ActivityInfo2 session;

    public ActivityInfoLoader dataSource;

    public ActivityPlanner summary;

    public ActivityDatabaseQuery sensor;

    public ZallaFenPulseDevice pulseZoneSource;

    public ZallaFenGoDevice goZoneSource;

    public static ActivityInfo2 markSessionEnded(ActivityInfo2 session) {
        Activity activity = session.activity;
        Intrinsics.c(activity);
        activity.updateDuration(Duration.ZERO);
        return session;
    }

    public Single<ActivityInfo2> loadSession(long rootDefinitionId) {
        // Both map steps run before observeOn, so the session field is written on the thread where
        // loadDay emits, not on the main thread.
        return summary.loadDay(rootDefinitionId, Timestamp.Companion.now())
                .map(SessionCompleteFunc.INSTANCE)
                .map(new SessionStoreFunc())
                .observeOn(AndroidSchedulers.mainThread());
    }

    @Nullable
    public DeviceProfile.Model getActiveZone() {
        // The pulse source is checked first, so it wins when both sources have a name; null means
        // neither has one.
        if (pulseZoneSource.hasName()) {
            return DeviceProfile.Model.PULSE;
        } else if (goZoneSource.hasName()) {
            return DeviceProfile.Model.GO;
        }
        return null;
    }

    public Single loadSessionFor(Activity activity) {
        if (activity == null) {
            // Fall back to the default heart rate activity definition
            return loadSession(511L);
        } else {
            return loadSession(activity.definitionRemoteId);
        }
    }

    public class SessionStoreFunc implements Func1 {
        @Override
        public Object call(Object obj) {
            ActivityInfo2 activityInfo = (ActivityInfo2) obj;
            session = activityInfo;
            return activityInfo;
        }
    }
}
