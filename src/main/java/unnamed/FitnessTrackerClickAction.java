/*
 * Click handler for FitnessProgressTrackerDetailActivity, with two behaviours chosen by the action
 * code. Code 0 shows the loading state on the fitness presenter's view, then opens the fitness
 * tracker settings through that presenter's navigator. Code 1 reloads the graph presenter and then
 * shows loading on the fitness presenter's view. Both read fitnessPresenter and its fields at
 * click time. A missing one ends in an UninitializedPropertyAccessException that names it.
 */
package unnamed;

import app.deeplink.Navigator;
import android.view.View;

import app.progress.tracker.detail.TrackerDetailPresenter;
import velrato.android.virtuagym.presentation.screen.progress.graphdetail.view.FitnessProgressTrackerDetailActivity;
import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

public final class FitnessTrackerClickAction extends Lambda<Unit> implements Function1<View, Unit> {
    /**
     * Only codes 0 and 1 are handled.
     */
    public final int action;
    public final Object owner;

    public FitnessTrackerClickAction(int action, Object owner) {
        super(1);
        this.action = action;
        this.owner = owner;
    }

    @Override // Function1
    public final Unit invoke(View view) {
        int action = this.action;
        if (action == 0) {
            View clickedView = view;
            Intrinsics.checkNotNullParameter(clickedView, "it");
            // The checks are nested in the order presenter, view, navigator. In code 0,
            // showLoading has therefore already run when a missing navigator throws.
            TrackerDetailPresenter trackerDetailPresenter = ((FitnessProgressTrackerDetailActivity) this.owner).fitnessPresenter;
            if (trackerDetailPresenter != null) {
                TrackerDetailPresenter.TrackerDetailView trackerDetailView = trackerDetailPresenter.view;
                if (trackerDetailView != null) {
                    trackerDetailView.showLoading();
                    Navigator activityNavigator = trackerDetailPresenter.navigator;
                    if (activityNavigator != null) {
                        activityNavigator.openFitnessTrackerSettings();
                    } else {
                        Intrinsics.throwUninitializedPropertyAccessException("navigator");
                        throw null;
                    }
                } else {
                    Intrinsics.throwUninitializedPropertyAccessException("view");
                    throw null;
                }
            } else {
                Intrinsics.throwUninitializedPropertyAccessException("fitnessPresenter");
                throw null;
            }
        } else if (action == 1) {
            View clickedView = view;
            Intrinsics.checkNotNullParameter(clickedView, "it");
            ((FitnessProgressTrackerDetailActivity) this.owner).getGraphPresenter().reload();
            // Code 1 asks for the reload before it touches fitnessPresenter. The reload is
            // requested even when the presenter or its view is missing and the click then throws.
            TrackerDetailPresenter trackerDetailPresenter = ((FitnessProgressTrackerDetailActivity) this.owner).fitnessPresenter;
            if (trackerDetailPresenter != null) {
                TrackerDetailPresenter.TrackerDetailView trackerDetailView = trackerDetailPresenter.view;
                if (trackerDetailView != null) {
                    trackerDetailView.showLoading();
                } else {
                    Intrinsics.throwUninitializedPropertyAccessException("view");
                    throw null;
                }
            } else {
                Intrinsics.throwUninitializedPropertyAccessException("fitnessPresenter");
                throw null;
            }
        } else {
            // Any other code throws a NullPointerException.
            throw null;
        }
        // Reached only after a branch for code 0 or 1 has completed without throwing.
        return Unit.INSTANCE;
    }
}
