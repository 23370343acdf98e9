/*
 * Click callback for the sheet's top action text, registered in onViewCreated through
 * ViewUtils.setClickListener. It reaches the view through the sheet's presenter and makes two
 * calls in order: first it highlights no muscle by passing null, then it confirms two nulls.
 * Confirmation notifies the listener and dismisses the sheet, so the cleared highlight is applied
 * first. Either step throws if the presenter or its view is not yet set.
 */
package app.presentation.muscle.sheet;

import android.view.View;

import app.presentation.muscle.filter.MuscleFilterPresenter;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Lambda;

import kotlin.jvm.internal.Intrinsics;

/* Clears the muscle selection and confirms the empty filter. */
public final class TopActionClickHandler extends Lambda<Unit> implements Function1<View, Unit> {
    public final MuscleFilterBottomSheet bottomSheet;

    public TopActionClickHandler(MuscleFilterBottomSheet muscleFilterBottomSheet) {
        // Arity 1 matches the single View argument of Function1.
        super(1);
        this.bottomSheet = muscleFilterBottomSheet;
    }

    @Override // kotlin.jvm.functions.Function1
    public Unit invoke(View view) {
        // A null clicked view throws before any selection changes.
        Intrinsics.checkNotNullParameter(view, "it");
        MuscleFilterPresenter presenter = this.bottomSheet.presenter;
        if (presenter == null) {
            Intrinsics.throwUninitializedPropertyAccessException("presenter");
            throw null;
        }
        MuscleFilterPresenter.MuscleFilterView filterView = presenter.view;
        if (filterView == null) {
            Intrinsics.throwUninitializedPropertyAccessException("view");
            throw null;
        }
        filterView.showSelectedMuscle(null);
        MuscleFilterPresenter.MuscleFilterView filterView2 = presenter.view;
        if (filterView2 == null) {
            Intrinsics.throwUninitializedPropertyAccessException("view");
            throw null;
        }
        filterView2.confirmSelection(null, null);
        return Unit.INSTANCE;
    }
}
