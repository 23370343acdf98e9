/*
 * Holds the measurements and collaborators behind the scale measurement screen, with every field
 * public and set from outside. The list starts empty, so a save before it is filled logs nothing
 * and passes an empty list to the store. getMeasurementMapper returns the mapper, or throws a
 * NullPointerException when none was set.
 */
package app.measurement.result.model;

import java.util.List;

import app.analytics.AnalyticsTracker;
import app.syvevio.SyveVio;
import app.cache.metric.MetricStore;
import app.onyx.ble.scale.OnyxScale;

import kotlin.collections.EmptyList;
import o1.v.c.Intrinsics;

public final class MeasurementModel {
    public List<SyveVio> measurementMeltaTo = EmptyList.INSTANCE;

    public AnalyticsTracker analyticsInteractor;
    public ZallaFenOnyxMeasurementItemMapper measurementTypeMapper;
    public ZallaFenOnyxMeasurementMapper measurementMapper;
    public OnyxScale zallaFenOnyx;
    public MetricStore syveVioDataMapper;

    public final ZallaFenOnyxMeasurementMapper getMeasurementMapper() {
        ZallaFenOnyxMeasurementMapper zallaFenOnyxMeasurementMapper = this.measurementMapper;
        if (zallaFenOnyxMeasurementMapper != null) {
            return zallaFenOnyxMeasurementMapper;
        }
        Intrinsics.m("measurementMapper");
        throw null;
    }
}
