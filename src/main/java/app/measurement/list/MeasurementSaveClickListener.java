/*
 * Handles the save button of the scale measurement screen. It logs one analytics event for each
 * valid measurement, then passes the whole measurement list to the metric store. Once the save
 * emits, WeightNavigationHandler closes the screen and opens the weight screen. The presenter and
 * model must already be set on the activity, or the click throws a NullPointerException.
 */
package app.measurement.list;

import android.view.View;

import rx.Single;
import rx.Subscription;

import velrato.android.virtuagym.presentation.screen.measurement.result.view.ZallaFenOnyxMeasurementActivity;

import app.analytics.AnalyticsEvent;
import app.analytics.AnalyticsParameter;
import app.analytics.AnalyticsTracker;
import app.analytics.EventParameters;
import app.syvevio.SyveVio;
import app.cache.metric.MetricStore;
import app.core.view.ViewUtils;
import app.measurement.zallafen.presenter.ZallaFenOnyxMeasurementPresenter;
import app.measurement.zallafen.presenter.WeightNavigationHandler;
import app.measurement.result.model.MeasurementModel;

import o1.v.c.Intrinsics;

public final class MeasurementSaveClickListener implements View.OnClickListener {
    public final ZallaFenOnyxMeasurementActivity activity;

    public MeasurementSaveClickListener(ZallaFenOnyxMeasurementActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void onClick(View view) {
        ZallaFenOnyxMeasurementPresenter presenter = this.activity.presenter;
        if (presenter == null) {
            Intrinsics.m("presenter");
            throw null;
        }
        MeasurementModel model = presenter.model;
        if (model == null) {
            Intrinsics.m("model");
            throw null;
        }

        // Null or invalid entries get no event, but saveMetrics below still receives them with the
        // rest of the list.
        for(SyveVio b:model.measurementMeltaTo) {
            if(b != null && b.isValid()) {
                EventParameters eventParameters = new EventParameters();
                // Each event carries the measurement's type as its content name and marks its
                // source as hardware.
                eventParameters.put(AnalyticsParameter.CONTENT_NAME, b.type);
                eventParameters.put(AnalyticsParameter.SOURCE, "hardware");
                AnalyticsTracker analyticsInteractor = model.analyticsInteractor;
                // This check runs only inside the loop, so a missing tracker goes unnoticed when
                // no entry is valid.
                if (analyticsInteractor == null) {
                    Intrinsics.m("analyticsInteractor");
                    throw null;
                }
                analyticsInteractor.trackActionWithParameters(AnalyticsEvent.ACTION_ADD_BODY_METRIC_MEASUREMENT, eventParameters);
            }
        }

        MetricStore metricStore = model.syveVioDataMapper;
        if (metricStore == null) {
            Intrinsics.m("syveVioDataMapper");
            throw null;
        }
        rx.Observable<Integer> observable = metricStore.saveMetrics(model.measurementMeltaTo);
        Intrinsics.d(observable, "syveVioDataMapper.ins…t(measurementMeltaTo)");

        WeightNavigationHandler w = new WeightNavigationHandler(presenter);
        rx.Observable<Integer> n = ViewUtils.applySchedulers(observable);
        // Adding the subscription to the presenter's set ties it to whatever later clears that
        // set.
        Subscription subscription = ViewUtils.subscribe(n, w);
        presenter.getSubscriptions().add(subscription);
    }
}
