/*
 * Redraws the chart from a full sample list while recording. Each call rebuilds the graph entries
 * from the whole list and widens the chart's lower and upper bounds whenever a sample falls
 * outside them.
 */
package app.heartrate.view.adapter.listener;

import activity.heartrate.HeartRateValue;
import velrato.android.common.presentation.progress.detail.model.graph.TimestampedValue;

import java.util.ArrayList;
import java.util.List;

public class MeasurementSamplesSubscriber implements rx.functions.Action1<List<HeartRateValue>> {

    public final ChartMeasurementPresenter presenter;

    public MeasurementSamplesSubscriber(ChartMeasurementPresenter presenter) {
        this.presenter = presenter;
    }

    @Override
    public void call(List<HeartRateValue> samples) {
        // Lists that arrive while not recording are dropped entirely and leave the bounds
        // unchanged.
        if (presenter.recording) {
            List<TimestampedValue> graphEntries = new ArrayList<>();

            // Bounds only widen and are never reset here: samples 80, 95 and 72, starting from the
            // initial values, move min to 80 then 72 and max to 80 then 95.
            for (HeartRateValue sample : samples) {
                if (sample.value < presenter.minBpm) {
                    presenter.minBpm = sample.value;
                    presenter.chart.setMinValue(sample.value);
                }

                if (sample.value > presenter.maxBpm) {
                    presenter.maxBpm = sample.value;
                    presenter.chart.setMaxValue(sample.value);
                }

                graphEntries.add(new TimestampedValue(sample.value, sample.timestamp));
            }

            // The whole list replaces the previous entries on each call rather than being appended
            // to them.
            presenter.chart.setGraphEntries(graphEntries);
        }
    }
}
