/*
 * Action that turns on the chart's recording flag when an event arrives, so later sample lists are
 * charted; the event value is ignored.
 */
package app.heartrate.view.adapter.listener;

public class MeasurementStartedSubscriber implements rx.functions.Action1<Void> {

    public final ChartMeasurementPresenter presenter;

    public MeasurementStartedSubscriber(ChartMeasurementPresenter presenter) {
        this.presenter = presenter;
    }

    @Override
    public void call(Void v) {
        presenter.recording = true;
    }
}
