/*
 * Passes a muscle click from the highlight view into the filter sheet: it reads the sheet's
 * presenter, then that presenter's view, and hands both strings to confirmSelection, which
 * notifies the listener and dismisses the sheet.
 */
package app.presentation.muscle.sheet;

import app.presentation.muscle.filter.MuscleFilterPresenter;

import kotlin.jvm.internal.Intrinsics;

import app.muscle.highlight.MuscleHighlightPresenter;

public final class MuscleGroupClickAdapter implements MuscleHighlightPresenter.MuscleGroupClickListener {
    public final MuscleFilterBottomSheet bottomSheet;

    public MuscleGroupClickAdapter(MuscleFilterBottomSheet muscleFilterBottomSheet) {
        this.bottomSheet = muscleFilterBottomSheet;
    }

    @Override
    public void onMuscleGroupClicked(String str, String str2) {
        // Throws if a click arrives before onViewCreated has created the presenter and attached
        // the view.
        MuscleFilterPresenter presenter = this.bottomSheet.presenter;
        if (presenter == null) {
            Intrinsics.throwUninitializedPropertyAccessException("presenter");
            throw null;
        }
        MuscleFilterPresenter.MuscleFilterView view = presenter.view;
        if (view == null) {
            Intrinsics.throwUninitializedPropertyAccessException("view");
            throw null;
        }
        view.confirmSelection(str, str2);
    }
}
