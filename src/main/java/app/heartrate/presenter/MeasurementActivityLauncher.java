/*
 * Disconnect callback that lets its base class cancel the ongoing notification, then packs the
 * session's samples and activity details into an intent and opens the measurement screen as a
 * draft. Samples are reduced before they are serialized. Pending samples are flushed into the
 * grouped list, and when more than 200 grouped samples already exist they are regrouped by an
 * interval of one two-hundredth of their time span. The screen is started for a result with
 * request code 3.
 */
package app.heartrate.presenter;

import app.deeplink.Navigator;
import android.app.Activity;
import android.content.Intent;

import activity.calories.ActivityInfo2;
import activity.heartrate.HeartRateValue;
import app.device.profile.DeviceProfile;
import app.heartrate.data.HeartRateSampleGrouper;
import app.heartrate.measurement.view.HeartRateMeasurementHolder;
import app.units2.Duration;

import velrato.android.virtuagym.presentation.screen.heartrate.measurement.view.HeartRateMeasurementActivity;

import java.util.List;

public class MeasurementActivityLauncher extends HeartRatePresenter.NotificationCancelCallback {
    public final HeartRatePresenter presenter;

    public MeasurementActivityLauncher(HeartRatePresenter presenter) {
        // Qualified superclass constructor call: the inner NotificationCancelCallback needs an
        // enclosing presenter, and this binds it to the given one.
        presenter.super();
        this.presenter = presenter;
    }

    @Override
    public void onDisconnected() {
        // The base behaviour runs first, so the notification is cancelled before the next screen
        // opens.
        super.onDisconnected();
        HeartRateMeasurementHolder measurementHolder = presenter.summaryFormatter;
        ActivityInfo2 activityTemplate = presenter.measurement.session;
        HeartRateSampleGrouper sampleGrouper = presenter.sampleHistory;

        // Samples are condensed once there are more than 200 of them
        List<HeartRateValue> samples;
        // Worked cases: with nothing grouped and 150 pending, the pending list is used as is; with
        // nothing grouped and 250 pending, they are flushed and the grouped list is used; with 80
        // grouped, the pending samples are flushed and the grouped list is used.
        if (sampleGrouper.groupedSamples.isEmpty()) {
            // The int size is compared with a float, so "more than 200" means 201 or more.
            if (sampleGrouper.pendingSamples.size() > 200.0F) {
                sampleGrouper.flushPending();
                samples = sampleGrouper.groupedSamples;
            } else {
                samples = sampleGrouper.pendingSamples;
            }
        } else if (sampleGrouper.groupedSamples.size() > 200.0F) {
            sampleGrouper.flushPending();
            List<HeartRateValue> condensed = sampleGrouper.groupedSamples;
            long firstMillis = condensed.get(0).timestamp.getMillis();
            // The interval is the span from the first to the last timestamp in milliseconds
            // divided by 200 and rounded up, so a 600000 ms span gives 3000. The list is non-empty
            // here because it held more than 200 samples.
            samples = sampleGrouper.groupByInterval(condensed,
                    (int) Math.ceil((condensed.get(condensed.size() - 1).timestamp.getMillis() - firstMillis) / 200.0F));
        } else {
            sampleGrouper.flushPending();
            samples = sampleGrouper.groupedSamples;
        }

        DeviceProfile.Model model = presenter.measurement.getActiveZone();
        // The serialized samples travel to the next screen as a single string extra.
        String rawData = measurementHolder.parser.serialize(samples);
        activity.plan.Activity activity = activityTemplate.activity;
        Long id = activity.localId;
        long activityDefinitionId = activityTemplate.definition.getRemoteId();
        Duration duration = activity.duration;
        // A missing local id is sent as 0.
        long localId = id == null ? 0L : id;
        int durationSeconds = duration.totalSeconds();
        Navigator activityHost = presenter.activityHost;
        Activity context = activityHost.activity;
        Intent intent = new Intent(context, HeartRateMeasurementActivity.class);
        intent.putExtra("extra_is_draft", true);
        intent.putExtra("extra_device_model", model);
        intent.putExtra("extra_heart_rate_values", rawData);
        intent.putExtra("extra_duration", durationSeconds);
        intent.putExtra("extra_activity_local_id", localId);
        intent.putExtra("extra_activity_definition_remote_id", activityDefinitionId);
        // Request code 3 identifies this result when it comes back to the host.
        activityHost.startActivityForResultAnimated(intent, 3, null);
    }
}
