/*
 * Copies the notes field into GoalPresenter.goalNotes after every change, and saveGoals stores it
 * as the main goal notes; the other two hooks only check that their argument is non-null.
 */
package app.goal.view;

import android.text.Editable;
import android.text.TextWatcher;

import app.goal.presenter.GoalPresenter;

import kotlin.jvm.internal.Intrinsics;

public final class GoalTextWatcher implements TextWatcher {
    public final EditIntakeInfoActivity view;

    public GoalTextWatcher(EditIntakeInfoActivity view) {
        this.view = view;
    }

    public void afterTextChanged(Editable s) {
        Intrinsics.checkNotNullParameter(s, "s");
        GoalPresenter presenter = view.presenter;
        // The activity's presenter must be set before any text change, or
        // UninitializedPropertyAccessException is thrown. Clearing the field stores "", which
        // saveGoals treats as deleting the notes.
        if (presenter == null) {
            Intrinsics.throwUninitializedPropertyAccessException("presenter");
            throw null;
        }
        presenter.goalNotes = s.toString();
    }

    public void beforeTextChanged(CharSequence charSequence, int start, int count, int after) {
        Intrinsics.checkNotNullParameter(charSequence, "charSequence");
    }

    public void onTextChanged(CharSequence charSequence, int start, int before, int count) {
        Intrinsics.checkNotNullParameter(charSequence, "charSequence");
    }
}
