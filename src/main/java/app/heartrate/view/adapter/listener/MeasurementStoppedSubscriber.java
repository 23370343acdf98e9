package app.heartrate.view.adapter.listener;

/**
 * Turns chart recording off when a measurement stops.
 */
public class MeasurementStoppedSubscriber implements d3.t.b<Void> {

    public final ChartMeasurementPresenter presenter;

    public MeasurementStoppedSubscriber(ChartMeasurementPresenter presenter) {
        this.presenter = presenter;
    }

    @Override
    public void call(Void v) {
        presenter.recording = false;
    }
}
