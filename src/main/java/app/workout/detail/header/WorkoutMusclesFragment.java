/*
 * Shows a muscle avatar with the given muscle groups highlighted inside the workout header pager.
 * WorkoutHeaderDelegate assigns muscleGroupWeights before it hands the fragment to the adapter.
 * onViewCreated finds the MuscleGroupsView through a lazily created cache keyed by view id.
 * onDestroyView clears that cache so views from a destroyed layout aren't reused.
 */
package app.workout.detail.header;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.fragment.app.Fragment;

import velrato.android.ui.activity.presentation.widget.activityusedmusclegroups.view.MuscleGroupsView;
import velrato.android.virtuagym.pro.pft.R;

import java.util.HashMap;
import java.util.List;

import kotlin.jvm.internal.Intrinsics;

public final class WorkoutMusclesFragment extends Fragment {
    /**
     * Maps a view id, boxed as Integer, to the view found for it, and is filled on first lookup.
     */
    public HashMap viewCache;
    public List<MuscleGroupsView.MuscleGroupItem> muscleGroupWeights;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        Intrinsics.checkNotNullParameter(inflater, "inflater");
        return inflater.inflate(R.layout.fragment_workout_detail_header_muscle, container, false);
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        HashMap cache = viewCache;
        if (cache != null) {
            cache.clear();
        }
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        Intrinsics.checkNotNullParameter(view, "view");
        super.onViewCreated(view, savedInstanceState);
        List<MuscleGroupsView.MuscleGroupItem> muscleGroupWeights = this.muscleGroupWeights;
        // With no list assigned, the avatar is left without highlights.
        if (muscleGroupWeights != null) {

            int muscle_avatar = R.id.muscle_avatar;
            if (viewCache == null) {
                viewCache = new HashMap();
            }

            View muscle = (View) viewCache.get(muscle_avatar);
            if (muscle == null) {
                // If the fragment has no view, the lookup is not cached and the next call tries
                // findViewById again.
                View view1 = getView();
                if (view1 == null) {
                    muscle = null;
                } else {
                    muscle = view1.findViewById(muscle_avatar);
                    viewCache.put(muscle_avatar, muscle);
                }
            }

            ((MuscleGroupsView) muscle).highlightMuscleGroups(muscleGroupWeights);


        }
    }
}
