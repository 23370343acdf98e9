/*
 * Process-wide PublishSubjects, one per value type, on which settings values are emitted. Because
 * they are static, every subscriber anywhere sees every value, and a PublishSubject delivers only
 * to subscribers present when onNext runs.
 */
package app.zallafen.pulse.args;

import app.core.util.Gender;
import app.core.util.SingleRunner;
import app.onyx.ble.scale.ActivityLevel;
import app.units.Height;

import java.util.Calendar;

public class PulseSettingsKeys extends SingleRunner {
    public static final rx.subjects.PublishSubject<String> label = rx.subjects.PublishSubject.create();
    public static final rx.subjects.PublishSubject<Integer> index = rx.subjects.PublishSubject.create();
    public static final rx.subjects.PublishSubject<Height> options = rx.subjects.PublishSubject.create();
    public static final rx.subjects.PublishSubject<Gender> config = rx.subjects.PublishSubject.create();
    public static final rx.subjects.PublishSubject<Calendar> date = rx.subjects.PublishSubject.create();
    public static final rx.subjects.PublishSubject<ActivityLevel> activityLevel = rx.subjects.PublishSubject.create();

    /**
     * Emits on the shared config subject, so every current config subscriber receives the gender.
     */
    public void applyTo(Gender gender) {
        config.onNext(gender);
    }
}
