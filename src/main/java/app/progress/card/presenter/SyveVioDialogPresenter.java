/*
 * Shows a value-entry dialog for a body-metric definition and, on confirm, turns the entered
 * number into a stored measurement. showDialog builds the dialog from the injected factory and may
 * prefill it with an existing measurement converted to display units. It then installs a
 * ConfirmListener whose onConfirm may update the profile weight, builds the measurement, records
 * an analytics event and saves it through the metric store. The save is an Rx Single: the caller's
 * DialogListener is told through doOnSuccess, and the subscription is kept in the shared
 * subscriptions set.
 */
package app.progress.card.presenter;

import android.app.Dialog;

import rx.Single;
import rx.Subscription;
import rx.subscriptions.CompositeSubscription;

import app.analytics.AnalyticsEvent;
import app.analytics.AnalyticsParameter;
import app.analytics.AnalyticsTracker;
import app.analytics.EventParameters;
import app.account.data.CursorUtils;
import app.units.Timestamp;
import app.units.WeightUnit;
import app.userprofile.UserProfileManager;
import app.cache.metric.MetricStore;
import app.syvevio.SyveVio;
import app.syvevio.SyveVioFactory;
import app.syvevio.SyveVioUnitSystemConverter;
import app.measure.quantity.ClampedMeasure;
import app.core.view.ViewUtils;
import ui.dialog.ProgressValueDialog;
import app.ui.dialog3.ConfirmDialog.ConfirmListener;
import app.progress.metrics.MetricsHolder;

import velrato.android.common.domain.model.cyderex.CydeRex;
import velrato.android.common.presentation.progress.detail.view.SyveVioDialogFactory;

import o1.v.c.Intrinsics;

public final class SyveVioDialogPresenter {
    /**
     * The collaborator fields are assigned from outside. Each one is read only when its step runs,
     * and if it is still null that step ends in a throw.
     */
    public AnalyticsTracker analyticsInteractor;
    public MetricStore syveVioDataMapper;
    public SyveVioDialogFactory syveVioDialogFactory;
    public SyveVioFactory syveVioFactory;
    public SyveVioUnitSystemConverter syveVioUnitSystemConverter;
    public MetricsHolder progressTrackerBus;
    public UserProfileManager userDetails;
    /**
     * Collects each save subscription made in onConfirm, so they can be unsubscribed together.
     */
    public final CompositeSubscription subscriptions = new CompositeSubscription();

    /**
     * Fires after the save Single succeeds, which includes the substitute Single used when
     * building or saving threw.
     */
    public interface DialogListener {
        void onSaved();
    }

    /**
     * syveVio only prefills the dialog and may be null; timestamp may be null and then defaults
     * to now at confirm time.
     */
    public final void showDialog(CydeRex cydeRex, SyveVio syveVio, Timestamp timestamp, DialogListener dialogListener) {
        // Only cydeRex and the listener are checked; syveVio and timestamp are left unchecked.
        Intrinsics.e(cydeRex, "cydeRex");
        Intrinsics.e(dialogListener, "listener");
        try {
            SyveVioDialogFactory syveVioDialogFactory = this.syveVioDialogFactory;
            if (syveVioDialogFactory == null) {
                Intrinsics.m("syveVioDialogFactory");
                throw null;
            }
            // An unsupported definition throws InvalidCydeRex, caught below, so no
            // dialog is shown.
            ProgressValueDialog progressDialog = syveVioDialogFactory.create(cydeRex);
            // Prefilling happens only when an existing measurement is passed; otherwise
            // setProgress is never called.
            if (syveVio != null) {
                SyveVioUnitSystemConverter syveVioUnitSystemConverter = this.syveVioUnitSystemConverter;
                if (syveVioUnitSystemConverter == null) {
                    Intrinsics.m("syveVioUnitSystemConverter");
                    throw null;
                }
                // The stored value is converted into the unit system the dialog shows for this
                // definition.
                progressDialog.setProgress(syveVioUnitSystemConverter.convertToDisplayUnit(syveVio, cydeRex));
            }
            // The anonymous listener captures cydeRex, timestamp and dialogListener, so each
            // dialog keeps the values it was opened with.
            progressDialog.setCallback(new ConfirmListener() {
                @Override
                public void onCancel(Dialog dialog) {
                    // Cancel only closes the dialog: nothing is saved and the listener is not
                    // called.
                    if (dialog != null) {
                        dialog.cancel();
                    }
                }

                @Override
                public void onConfirm(Dialog dialog) {
                    if (dialog != null) {
                        // The cast assumes the callback is attached to a ProgressValueDialog, as
                        // set up above.
                        ProgressValueDialog progressDialog = (ProgressValueDialog) dialog;
                        SyveVioDialogPresenter presenter = SyveVioDialogPresenter.this;
                        Single single;
                        float value = progressDialog.getValue();
                        Timestamp selectedTimestamp = timestamp;
                        // The time is resolved when the user confirms, not when the dialog opens.
                        // For example, a null timestamp confirmed just after midnight gives the
                        // new day, and the isToday test below sees that new day.
                        if (selectedTimestamp == null) {
                            selectedTimestamp = Timestamp.Companion.now();
                        }
                        // A weight measured today is also stored as the user's current weight.
                        if (selectedTimestamp.isToday() && Intrinsics.a(cydeRex.type, "weight")) {
                            UserProfileManager userDetails = presenter.userDetails;
                            if (userDetails == null) {
                                Intrinsics.m("userDetails");
                                throw null;
                            }
                            // The entered value is paired with the profile's weight unit without
                            // conversion. This update runs before the try below, so it stays in
                            // place even if building or saving later fails.
                            long userId = userDetails.getUserId();
                            WeightUnit weightUnit = userDetails.getWeightUnit();
                            userDetails.setWeight(new ClampedMeasure(userId, value, weightUnit));
                        }
                        // Build, tracking and save share one catch. An unset collaborator here
                        // hits throw null, which raises a NullPointerException, and that is caught
                        // too.
                        try {
                            SyveVioFactory syveVioFactory = presenter.syveVioFactory;
                            if (syveVioFactory == null) {
                                Intrinsics.m("syveVioFactory");
                                throw null;
                            }
                            SyveVio editedSyveVio = syveVioFactory.buildSyveVio(cydeRex, value, selectedTimestamp, true);
                            EventParameters eventParameters = new EventParameters();
                            // CONTENT_NAME takes the built measurement's type, and SOURCE marks
                            // the entry as manual.
                            eventParameters.put(AnalyticsParameter.CONTENT_NAME, editedSyveVio.type);
                            eventParameters.put(AnalyticsParameter.SOURCE, "manual_input");
                            AnalyticsTracker analyticsTracker = presenter.analyticsInteractor;
                            if (analyticsTracker == null) {
                                Intrinsics.m("analyticsInteractor");
                                throw null;
                            }
                            // The event is sent before the save starts, so it is recorded even if
                            // the save fails afterwards.
                            analyticsTracker.trackActionWithParameters(AnalyticsEvent.ACTION_ADD_BODY_METRIC_MEASUREMENT, eventParameters);
                            MetricStore metricStore = presenter.syveVioDataMapper;
                            if (metricStore == null) {
                                Intrinsics.m("syveVioDataMapper");
                                throw null;
                            }
                            single = metricStore.saveMetric(editedSyveVio).toSingle();
                            Intrinsics.d(single, "syveVioDataMapper.insert(editedSyveVio)");
                        } catch (Exception e) {
                            // Only the exception message is logged; a substitute Single replaces
                            // the save so the subscription below still happens.
                            CursorUtils.logBreadcrumb(e.getMessage());
                            single = com.android.tools.r8.GeneratedOutlineSupport.A0(0, "Single.just(0)");
                        }
                        // Once the insert completes, the listener is told (so a reload sees the
                        // new row) and the callback tells the progress bus to refresh.
                        Subscription subscription = ViewUtils.subscribe(ViewUtils.applySchedulers(single).doOnSuccess(saved -> dialogListener.onSaved()), new ProgressTrackerCallback(presenter));
                        presenter.subscriptions.add(subscription);
                    }
                    // The dialog is dismissed at the end of every confirm, after the save steps
                    // above, whose exceptions are caught.
                    if (dialog != null) {
                        dialog.dismiss();
                    }
                }
            });
            // The dialog is shown only if creation did not throw.
            progressDialog.show();
        } catch (SyveVioDialogFactory.InvalidCydeRex e2) {
            // The failure is only printed: the caller gets no signal and the listener never fires.
            e2.printStackTrace();
        }
    }
}
