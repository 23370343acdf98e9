package app.zallafen.pulse.args;

import app.core.util.Gender;
import app.core.util.SingleRunner;
import app.onyx.ble.scale.ActivityLevel;
import app.units.Height;

import java.util.Calendar;

/**
 * Shared static holders for pulse setting values; being static, they are shared by every instance.
 */
public class PulseSettingsKeys extends SingleRunner {
    public static final d3.z.a<String> label = d3.z.a.q();
    public static final d3.z.a<Integer> index = d3.z.a.q();
    public static final d3.z.a<Height> options = d3.z.a.q();
    public static final d3.z.a<Gender> config = d3.z.a.q();
    public static final d3.z.a<Calendar> date = d3.z.a.q();
    public static final d3.z.a<ActivityLevel> activityLevel = d3.z.a.q();

    /**
     * Pushes the gender into the shared config holder.
     */
    public void applyTo(Gender gender) {
        config.h.a(gender);
    }
}
