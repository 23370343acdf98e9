package velrato.android.ui.activity.presentation.widget.activityusedmusclegroups.presenter;

import app.common.di.ResourceResolver;

/**
 * The presenter of MuscleGroupsView: the view highlights muscle groups through its view.
 */
public final class MuscleGroupsUsedPresenter {

    public ResourceResolver resourceRetriever;
    public MuscleGroupClickedListener view;

    public interface MuscleGroupClickedListener {

        void highlightMusclegroup(String muscleGroup, float alpha);

        void clearHighlight();
    }
}
