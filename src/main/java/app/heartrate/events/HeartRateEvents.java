package app.heartrate.events;

import d3.z.a;

import activity.heartrate.HeartRateValue;

import app.core.util.SingleRunner;

import java.util.List;

/**
 * Static subjects shared by every heart rate screen; anything subscribing receives events
 * published from anywhere in the process.
 */
public class HeartRateEvents extends SingleRunner {

    public static final a<Void> startEvent = a.q();

    public static final a<Void> pauseEvent = a.q();

    public static final a<Void> resumeEvent = a.q();

    public static final a<HeartRateValue> sampleEvent = a.q();

    /**
     * Carries a whole batch of samples, whereas sampleEvent carries one reading at a time.
     */
    public static final a<List<HeartRateValue>> samplesEvent = a.q();

    public static final a<Void> stopEvent = a.q();

    public static final a<Void> resetEvent = a.q();
}
