/*
 * Click function for the strength editor that takes the set at the presenter's selected position
 * and copies one of its values onto every set. It copies the weight when the selected position is
 * expanded, and the amount otherwise. It then pushes the presenter's editable data back to the
 * view so the set list redraws. With no selected position the click does nothing, while missing
 * editable data or a missing view throws UninitializedPropertyAccessException.
 */
package app.editor.listeners;

import android.view.View;

import activity.editable.ActivityEditableData;
import activity.weight.WeightedActivity;
import app.activity.editor.presenter.StrengthEditorPresenter;
import kotlin.collections.CollectionsKt;
import velrato.android.virtuagym.presentation.screen.activity.editor.view.ActivityEditorActivity;

import java.util.List;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

/**
 * Click handler that copies the selected set's weight or amount to all sets
 */
public final class EditorConfirmClickListener extends Lambda<Unit> implements Function1<View, Unit> {

    public final ActivityEditorActivity activity;

    public EditorConfirmClickListener(ActivityEditorActivity activity) {
        super(1);
        this.activity = activity;
    }

    @Override
    public Unit invoke(View view) {
        Intrinsics.checkNotNullParameter(view, "it");
        StrengthEditorPresenter presenter = activity.getPresenter();
        StrengthEditorPresenter.SetPosition setPosition = presenter.setPosition;
        // No selected set means there is nothing to copy, so the click returns without updating
        // the view.
        if (setPosition != null) {
            ActivityEditableData activityEditableData = presenter.activityEditableData;
            if (activityEditableData != null) {
                List<WeightedActivity> sets = activityEditableData.getSets();
                boolean isExpanded = setPosition.isExpanded;

                // getOrNull returns null for an index outside the list, so an out-of-range
                // position skips the copying but the view is still refreshed below.
                WeightedActivity target = CollectionsKt.getOrNull(sets, setPosition.index);
                if (target != null) {
                    // The loop also visits the source set, which simply keeps its own value. For
                    // example, weights 10, 20 and 30 with index 1 expanded become 20, 20 and 20.
                    for (WeightedActivity item : sets) {
                        if (isExpanded) {
                            // Weight is copied through its value holder, while amount is assigned
                            // as a plain field.
                            item.weight.setValue(target.weight.getValue());
                        } else {
                            item.amount = target.amount;
                        }
                    }
                }

                StrengthEditorPresenter.StrengthEditorView2 strengthView = presenter.view;
                if (strengthView != null) {
                    // The data is read again from the presenter, so the view receives the instance
                    // the presenter holds at this point.
                    ActivityEditableData activityEditableData2 = presenter.activityEditableData;
                    if (activityEditableData2 != null) {
                        strengthView.updateSetData(activityEditableData2);
                    } else {
                        Intrinsics.throwUninitializedPropertyAccessException("activityEditableData");
                        throw null;
                    }
                } else {
                    Intrinsics.throwUninitializedPropertyAccessException("view");
                    throw null;
                }
            } else {
                Intrinsics.throwUninitializedPropertyAccessException("activityEditableData");
                throw null;
            }
        }
        return Unit.INSTANCE;
    }
}
