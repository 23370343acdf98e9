/*
 * Process-wide heart rate event channels held as static PublishSubjects. They cover session
 * lifecycle signals (start, pause, resume, stop, reset), single and batched samples, and sensor
 * connection steps. As PublishSubjects they replay nothing, so a subscriber sees only events
 * emitted after it subscribes. The Void subjects carry no payload, so emitters pass null.
 */
package app.heartrate.events;

import rx.subjects.PublishSubject;

import activity.heartrate.HeartRateValue;

import app.core.util.SingleRunner;

import java.util.List;

public class HeartRateEvents extends SingleRunner {

    public static final PublishSubject<Void> startEvent = PublishSubject.create();

    public static final PublishSubject<Void> pauseEvent = PublishSubject.create();

    public static final PublishSubject<Void> resumeEvent = PublishSubject.create();

    public static final PublishSubject<HeartRateValue> sampleEvent = PublishSubject.create();

    public static final PublishSubject<List<HeartRateValue>> samplesEvent = PublishSubject.create();

    public static final PublishSubject<Void> stopEvent = PublishSubject.create();

    public static final PublishSubject<Void> resetEvent = PublishSubject.create();

    /** A heart rate sensor is being connected. */
    public static final PublishSubject<Void> sensorConnecting = PublishSubject.create();

    /** A heart rate sensor is connected and about to send readings. */
    public static final PublishSubject<Void> sensorConnected = PublishSubject.create();
}
