/*
 * Opens the history screen for the activity shown in an ActivityDetailHistoryView when it is
 * clicked. It reads the navigator and the editable data from the view's presenter, then puts the
 * definition's remote id and the activity's local id into an Intent for ActivityHistoryActivity.
 * It starts that Intent from the navigator's Activity and applies a push-in-from-right transition.
 * The presenter's navigator and editable data, and the navigator's activity, must all be set
 * first, or UninitializedPropertyAccessException is thrown.
 */
package app.activity.detail.adapter;

import android.app.Activity;
import android.content.Intent;
import android.view.View;

import velrato.android.ui.activity.presentation.screen.activity.detail.view.ActivityDetailHistoryView;
import velrato.android.ui.activity.presentation.screen.activity.history.view.ActivityHistoryActivity;

import activity.detail.presenter.ActivityDetailPresenter2;
import activity.editable.ActivityEditableData;
import app.deeplink.Navigator;
import app.intent.PageTransition;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

public final  class HistoryClickListener extends Lambda<Unit> implements Function1<View, Unit> {

    public final ActivityDetailHistoryView view;

    @Override
    public Unit invoke(  View
                                 it) {

        Intrinsics.checkNotNullParameter(it, "it");
        ActivityDetailPresenter2 presenter = view.getPresenter();
        Navigator navigator = presenter.navigatorActivityUI;
        if (navigator == null) {
            Intrinsics.throwUninitializedPropertyAccessException("navigatorActivityUI");
        }
        ActivityEditableData data = presenter.activityEditableData;
        if (data == null) {
            Intrinsics.throwUninitializedPropertyAccessException("activityEditableData");
        }
        // The local id is a boxed Long, so Java chooses the Serializable overload of putExtra for
        // it. The definition id goes in as a primitive long extra.
        Long activityLocalId = data.getActivity().getActivityLocalId();
        long definitionId = data.getDefinition().getRemoteId();
        Activity activity = navigator.activity;
        if (activity == null) {
            Intrinsics.throwUninitializedPropertyAccessException("activity");
        }

        Intent intent = new Intent(activity, ActivityHistoryActivity.class);
        intent.putExtra("extra_activity_definition_remote_id", definitionId);
        intent.putExtra("extra_activity_local_id", activityLocalId);
        PageTransition transition = PageTransition.PUSH_IN_FROM_RIGHT;
        Activity currentActivity = navigator.activity;
        if (currentActivity == null) {
            Intrinsics.throwUninitializedPropertyAccessException("activity");
        }

        // The navigator's activity is read and checked a second time just before starting, which
        // gives the same result as the first read unless it was changed in between.
        currentActivity.startActivity(intent);
        // The transition is applied after startActivity so that it affects the screen that was
        // just launched.
        navigator.applyTransition(transition);

        return   Unit.INSTANCE;

    }

    public HistoryClickListener(  ActivityDetailHistoryView view) {
        super(1);
        this.view = view;
    }


}
