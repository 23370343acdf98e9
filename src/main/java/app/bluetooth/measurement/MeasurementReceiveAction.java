/*
 * Turns each raw packet from the shared store into a body composition using the presenter's
 * decoder, then opens its result screen; packets that fail are only logged.
 */
package app.bluetooth.measurement;

import app.core.logging.Logger;
import app.onyx.ble.RawMeasurement;
import app.onyx.ble.measure.BodyComposition;
import app.sleep.service.SyncPacket;

/**
 * Action that listens for a Body composition measurement from the users onyx scale
 */
public final class MeasurementReceiveAction<T> implements rx.functions.Action1 {
	public final HeartRateMeasurementPresenter owner;

	public MeasurementReceiveAction(HeartRateMeasurementPresenter owner) {
		this.owner = owner;
	}

	@Override
	public void call(Object rawMeasurement) {
		RawMeasurement it = (RawMeasurement) rawMeasurement;
		try {
			BodyComposition measurement = this.owner.measurementDecoder.parse(it.data);
			this.owner.navigator.finish();
			this.owner.navigator.openOnyxMeasurement(measurement);
		} catch (Exception e) {
			Logger.logError("INVALID MEASUREMENT : " + new SyncPacket(it.data).toString());
		}
	}
}
