/*
 * Saves a heart-rate measurement when the save button is tapped. It parses the raw data from the
 * presenter's view and gives the values, with the activity information, to a
 * HeartRateModel.SessionMerger. The result is observed on the main thread and passed to a
 * ViewUpdater, errors go to ErrorLogger, and the subscription is kept in the presenter's set.
 */
package app.heartrate.measurement.view;

import android.view.View;

import rx.Single;
import rx.internal.util.ScalarSynchronousSingle;

import activity.db.ActivityRepository;
import activity.plan.Activity;
import activity.heartrate.HeartRateJsonParser;
import activity.heartrate.HeartRateValue;
import activity.calories.ActivityInfo2;
import app.rx.ErrorLogger;
import app.heartrate.model.HeartRateModel;
import app.heartrate.presenter3.HeartRatePresenter;
import app.heartrate.presenter3.ViewUpdater;
import velrato.android.virtuagym.presentation.screen.heartrate.measurement.view.HeartRateMeasurementActivity;

import java.util.List;

import o1.v.c.Intrinsics;

public final class HeartRateSaveClickListener implements View.OnClickListener {
	public final HeartRateMeasurementActivity activity;

	@Override
	public final void onClick(View view) {
		HeartRatePresenter presenter = this.activity.presenter;
		// Each presenter field is checked in turn; if one is null the click ends in an exception,
		// since throw null raises a NullPointerException.
		if (presenter == null) {
			Intrinsics.m("presenter");
			throw null;
		} else {
			ViewUpdater viewUpdater = new ViewUpdater(presenter);
			rx.subscriptions.CompositeSubscription disposables = presenter.subscriptions;
			HeartRateJsonParser jsonParser = presenter.heartRateJsonParser;
			if (jsonParser == null) {
				Intrinsics.m("heartRateJsonParser");
				throw null;
			} else {
				HeartRateMeasurementView measurementView = presenter.view;
				if (measurementView == null) {
					Intrinsics.m("view");
					throw null;
				} else {
					List<HeartRateValue> values = jsonParser.parse(measurementView.getRawHeartRateData());
					HeartRateModel model = presenter.model;
					if (model == null) {
						Intrinsics.m("model");
						throw null;
					} else {
						ActivityInfo2 activityInformation = presenter.activityInformation;
						if (activityInformation == null) {
							Intrinsics.m("activityInformation");
							throw null;
						} else {
							HeartRateModel.SessionMerger merger = model. new SessionMerger(activityInformation, values);
							Activity plannedActivity = activityInformation.activity;
							Intrinsics.c(plannedActivity);
							Single saveObservable;
							// A null local id means the planned activity is not stored yet, so it
							// is inserted through the model's session cache first and the insert's
							// result feeds the merger.
							if (plannedActivity.localId == null) {
								ActivityRepository activityRepository = model.sessionCache;
								Activity plannedActivity2 = activityInformation.activity;
								Intrinsics.c(plannedActivity2);
								saveObservable = activityRepository.insertSingleActivity(plannedActivity2).flatMap(merger);
							} else {
								// An already stored activity needs no insert, so the merger
								// receives the single value 0 directly.
								Integer zero = Integer.valueOf(0);
								saveObservable = (ScalarSynchronousSingle.create(zero)).flatMap(merger);
							}

							Single observable = saveObservable.observeOn(rx.android.schedulers.AndroidSchedulers.mainThread());
							Intrinsics.d(observable, "model.save(activityInfor\u2026dSchedulers.mainThread())");
							// Adding to the presenter's set ties the pending save to that set's
							// lifetime.
							disposables.add(observable.subscribe(viewUpdater, new ErrorLogger()));
						}
					}
				}
			}
		}
	}

	public HeartRateSaveClickListener(HeartRateMeasurementActivity activity1) {
		this.activity = activity1;
	}
}
