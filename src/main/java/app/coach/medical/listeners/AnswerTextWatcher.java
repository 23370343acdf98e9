/*
 * Copies the text of an edit field into the injury presenter's diseaseNote on every change. The
 * presenter is fetched from the activity at each edit.
 */
package app.coach.medical.listeners;

import android.text.Editable;
import android.text.TextWatcher;

import app.injury.presenter.InjuryPresenter;

import kotlin.jvm.internal.Intrinsics;

public final class AnswerTextWatcher implements TextWatcher {
    public final EditMedicalInfoActivity presenter;

    public AnswerTextWatcher(EditMedicalInfoActivity editMedicalInfoActivity) {
        this.presenter = editMedicalInfoActivity;
    }

    @Override // android.text.TextWatcher
    public void afterTextChanged(Editable editable) {
        // Stores the full text as a String, replacing the previous note. An emptied field stores
        // an empty string.
        Intrinsics.checkNotNullParameter(editable, "editable");
        InjuryPresenter injuryPresenter = this.presenter.getPresenter();
        injuryPresenter.diseaseNote = editable.toString();
    }

    /**
     * Only checks its argument for null. The note is updated in afterTextChanged alone.
     */
    @Override // android.text.TextWatcher
    public void beforeTextChanged(CharSequence charSequence, int start, int count, int after) {
        Intrinsics.checkNotNullParameter(charSequence, "charSequence");
    }

    @Override // android.text.TextWatcher
    public void onTextChanged(CharSequence charSequence, int start, int before, int count) {
        Intrinsics.checkNotNullParameter(charSequence, "charSequence");
    }
}
