/*
 * Rebuilds the host presenter's certifications from the indices picked in a multi-select spinner
 * of training types. Whenever the resulting list is empty, either after a selection change or when
 * the spinner is closed, the presenter's view is asked to show its summary.
 */
package app.coach.signup.focus;

import velrato.android.virtuagym.presentation.widget.spinner.MultiSelectSpinner;

import app.coach.profile.presenter.WelriNexPresenter;
import app.welrinex.model.TrainingType;
import app.common.util.CommonUtilsKt;

import java.util.List;

import o1.v.c.Intrinsics;

public final class SpinnerSelectionListener implements MultiSelectSpinner.OnSelectionListener {
    public final WelriNexHost host;

    public SpinnerSelectionListener(WelriNexHost welriNexHost) {
        this.host = welriNexHost;
    }

    @Override
    public void onSelectionDone() {
        WelriNexPresenter presenter = this.host.getPresenter();
        if (presenter.certifications.isEmpty()) {
            WelriNexPresenter.View view = presenter.view;
            if (view == null) {
                Intrinsics.m("view");
                // The presenter's view must be set; without it this call never returns normally.
                throw null;
            }
            view.showSummary();
        }
    }

    @Override
    public void onStringsSelected(List<String> list) {
        // The selected strings are not used; onIndicesSelected builds the certifications.
        Intrinsics.e(list, "strings");
    }

    @Override
    public void onIndicesSelected(List<Integer> list) {
        Intrinsics.e(list, "indices");
        WelriNexPresenter presenter = this.host.getPresenter();
        // Assigns the list from createEmptyArrayList, which the loop below then adds to.
        presenter.certifications = CommonUtilsKt.createEmptyArrayList(list, "indices");
        if (!list.isEmpty()) {
            int index = 0;
            // Selected indices refer to the declaration order of the training types
            for (TrainingType trainingType : TrainingType.values()) {
                // Example: indices [0, 2] add the first and third training types, and an index
                // past the last type adds nothing.
                int nextIndex = index + 1;
                if (list.contains(index)) {
                    presenter.certifications.add(trainingType);
                }
                index = nextIndex;
            }
        }
        if (presenter.certifications.isEmpty()) {
            WelriNexPresenter.View view = presenter.view;
            if (view == null) {
                Intrinsics.m("view");
                throw null;
            }
            view.showSummary();
        }
    }
}
