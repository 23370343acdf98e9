/*
 * View-click handler for the activity browser screen. Id 0 adds the selected activities, id 1
 * shows the muscle-group message and logs a filter tap, id 2 hands the equipment filter click to a
 * helper, and id 3 launches the level filter as a coroutine. Every branch fetches the presenter
 * from the ActivityBrowserActivity in $this at click time.
 */
package unnamed;

import android.view.View;

import app.analytics.AnalyticsEvent;
import app.presentation.muscle.data.EquipmentQuery;
import app.activity.browser.filter.ActivityBrowserPresenter;
import app.activity.browser.filter.EquipmentFilterClickedCoroutineKt;
import app.activity.browser.filter.LevelFilterCoroutine;
import app.activity.browser.view.ActivityBrowserView;
import kotlin.coroutines.EmptyCoroutineContext;
import kotlinx.coroutines.BuildersKt;
import kotlinx.coroutines.CoroutineStart;
import velrato.android.virtuagym.presentation.screen.activity.browser.view.ActivityBrowserActivity;
import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Lambda;
import kotlin.jvm.internal.Intrinsics;

public final class ActivityBrowserClickListener extends Lambda<Unit> implements Function1<View, Unit> {
  // Selects which of the merged lambda bodies runs.
  public final int $id;
  /**
   * ActivityBrowserActivity that owns the presenter; every case casts it.
   */
  public final Object $this;

  public ActivityBrowserClickListener(int id, Object self) {
    super(1);
    this.$id = id;
    this.$this = self;
  }

  @Override
  public final Unit invoke(View it) {
    switch (this.$id) {
      case 0:
        // The clicked view is only null-checked; no branch uses it otherwise.
        Intrinsics.checkNotNullParameter(it, "it");
        ActivityBrowserPresenter presenter = ((ActivityBrowserActivity)this.$this).getPresenter();
        ActivityBrowserView browserView = presenter.view;
        // The view is checked first, so a presenter without a view throws
        // UninitializedPropertyAccessException even on the path that only calls addActivities.
        if (browserView == null) {
          Intrinsics.throwUninitializedPropertyAccessException("view");
          throw null;
        }

        // Adding is blocked when no activity is selected (the presenter's selection); otherwise
        // the add goes through with the selected activities.
        if (presenter.getSelectedActivities().isEmpty()) {
          ActivityBrowserView currentView = presenter.view;
          if (currentView == null) {
            Intrinsics.throwUninitializedPropertyAccessException("view");
            throw null;
          }

          currentView.showSelectionRequired();
        } else {
          presenter.addActivities();
        }
        return Unit.INSTANCE;
      case 1:
        Intrinsics.checkNotNullParameter(it, "it");
        presenter = ((ActivityBrowserActivity)this.$this).getPresenter();
        ActivityBrowserView filterView = presenter.view;
        if (filterView == null) {
          Intrinsics.throwUninitializedPropertyAccessException("view");
          throw null;
        }

        // Both view and model must be set; either one missing throws before any message is shown
        // or any tap is tracked.
        EquipmentQuery model = presenter.model;
        if (model == null) {
          Intrinsics.throwUninitializedPropertyAccessException("model");
          throw null;
        }

        filterView.showMessage(model.muscleGroup);
        // Analytics is recorded after the message, with the category "muscle" and the filter-tap
        // action.
        presenter.trackFilterAnalytics("muscle", AnalyticsEvent.ACTION_FILTER_TAP);
        return Unit.INSTANCE;
      case 2:
        Intrinsics.checkNotNullParameter(it, "it");
        presenter = ((ActivityBrowserActivity)this.$this).getPresenter();
        EquipmentFilterClickedCoroutineKt.onEquipmentFilterClicked(presenter);
        return Unit.INSTANCE;
      case 3:
        Intrinsics.checkNotNullParameter(it, "it");
        presenter = ((ActivityBrowserActivity)this.$this).getPresenter();
        // Launched in the presenter's scope with an empty context and default start, so the filter
        // work runs as a coroutine and the click returns without waiting; LevelFilterCoroutine
        // gets the presenter and a null continuation.
        BuildersKt.launch(presenter.getScope(), EmptyCoroutineContext.INSTANCE, CoroutineStart.DEFAULT, new LevelFilterCoroutine(presenter, null));
        return Unit.INSTANCE;
      // Ids above 3 throw NullPointerException.
      default:
        throw null;
    }
  }
}
