/*
 * Action that turns off the chart's recording flag when an event arrives, so later sample lists
 * are ignored; the event value is unused.
 */
package app.heartrate.view.adapter.listener;

public class MeasurementStoppedSubscriber implements rx.functions.Action1<Void> {

    public final ChartMeasurementPresenter presenter;

    public MeasurementStoppedSubscriber(ChartMeasurementPresenter presenter) {
        this.presenter = presenter;
    }

    @Override
    public void call(Void v) {
        presenter.recording = false;
    }
}
