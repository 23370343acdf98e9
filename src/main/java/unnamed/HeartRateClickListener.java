/*
 * Click handler for HeartRateMeasureActivity where a case index picks one of four actions on its
 * presenter. Case 0 opens ActivityBrowserActivity for a result, restricted to cardio activities;
 * case 1 toggles between pausing and restarting a measurement; case 2 starts measuring; case 3
 * stops the measurement, passing a MeasurementActivityLauncher built from the same presenter.
 */
package unnamed;

import app.deeplink.Navigator;
import android.app.Activity;
import android.content.Intent;
import android.view.View;

import activity.editable.FlowConfig;
import app.account.data.CursorUtils;
import app.heartrate.presenter.HeartRatePresenter;
import app.heartrate.presenter.MeasurementActivityLauncher;

import velrato.android.virtuagym.presentation.screen.activity.browser.view.ActivityBrowserActivity;
import velrato.android.virtuagym.presentation.screen.heartrate.measure.view.HeartRateMeasureActivity;

import kotlin.jvm.internal.Intrinsics;

public final class HeartRateClickListener implements View.OnClickListener {
    public final int caseIndex;
    public final Object target;

    public HeartRateClickListener(int i, Object obj) {
        this.caseIndex = i;
        this.target = obj;
    }

    @Override
    public final void onClick(View view) {
        int i = this.caseIndex;
        if (i == 0) {
            Navigator activityNavigator = ((HeartRateMeasureActivity) this.target).getPresenter().activityHost;
            if (activityNavigator == null) {
                // A missing navigator throws NullPointerException here with no property name,
                // unlike the activity check below.
                throw null;
            }
            FlowConfig flowConfig = new FlowConfig(false, 0, true, false, false, false, false, null, new java.util.ArrayList<>());
            Activity activity = activityNavigator.activity;
            if (activity == null) {
                Intrinsics.throwUninitializedPropertyAccessException("activity");
                throw null;
            }
            Intrinsics.checkNotNullParameter(activity, "context");
            Intrinsics.checkNotNullParameter(flowConfig, "activityFlowConfig");
            CursorUtils.logRedactedRequest("Screen", "ActivityBrowser");
            Intrinsics.checkNotNullParameter(activity, "context");
            Intrinsics.checkNotNullParameter(flowConfig, "flowConfig");
            // The browser is opened showing only cardio activities, with filters, multi-select,
            // preview, mass assign and date selection turned off and no prefilled query.
            Intent intent = new Intent(activity, ActivityBrowserActivity.class);
            intent.putExtra("extra_activity_flow_config", flowConfig);
            intent.putExtra("extra_show_only_of_type_cardio", true);
            intent.putExtra("extra_enable_filters", false);
            intent.putExtra("extra_enable_multi_select", false);
            intent.putExtra("extra_enable_preview", false);
            intent.putExtra("extra_enable_mass_assign", false);
            intent.putExtra("extra_enable_date_selection", false);
            intent.putExtra("extra_prefilled_query", (String) null);
            // The result comes back to the host activity under request code 31, which the code
            // handling results must match.
            activityNavigator.startActivityForResult(intent, 31, null);
        } else if (i == 1) {
            HeartRatePresenter presenter2 = ((HeartRateMeasureActivity) this.target).getPresenter();
            // While measuring a click pauses; after a finished measurement it starts again; in any
            // other state the click does nothing.
            if (presenter2.measuring) {
                presenter2.pauseMeasuring();
            } else if (presenter2.finished) {
                presenter2.startMeasuring();
            }
        } else if (i == 2) {
            ((HeartRateMeasureActivity) this.target).getPresenter().startMeasuring();
        } else if (i == 3) {
            HeartRatePresenter presenter3 = ((HeartRateMeasureActivity) this.target).getPresenter();
            // The launcher is built from the same presenter that performs the stop.
            presenter3.stopMeasurement(new MeasurementActivityLauncher(presenter3));
        } else {
            // Indices outside 0 to 3 throw NullPointerException.
            throw null;
        }
    }
}
