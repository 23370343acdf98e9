/*
 * Keeps the injury presenter's injuryNote in step with an edit field. The presenter is looked up
 * from the activity on every change, and the field's whole text replaces the old value.
 */
package app.coach.medical.listeners;

import android.text.Editable;
import android.text.TextWatcher;

import app.injury.presenter.InjuryPresenter;

import kotlin.jvm.internal.Intrinsics;

public final class SummaryTextWatcher implements TextWatcher {
    public final EditMedicalInfoActivity presenter;

    public SummaryTextWatcher(EditMedicalInfoActivity editMedicalInfoActivity) {
        this.presenter = editMedicalInfoActivity;
    }

    @Override // android.text.TextWatcher
    public void afterTextChanged(Editable s) {
        // Stores a String snapshot of the text rather than the live Editable. An emptied field
        // gives an empty string.
        Intrinsics.checkNotNullParameter(s, "s");
        InjuryPresenter injuryPresenter = this.presenter.getPresenter();
        injuryPresenter.injuryNote = s.toString();
    }

    /**
     * Null check only. The note is written in afterTextChanged.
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
