/*
 * Keeps the injury presenter's phoneNote in step with an edit field. The presenter is looked up
 * from the activity on every change, and the field's whole text replaces the old value.
 */
package app.coach.medical.listeners;

import android.text.Editable;
import android.text.TextWatcher;

import app.injury.presenter.InjuryPresenter;

import kotlin.jvm.internal.Intrinsics;

public final class ValueTextWatcher implements TextWatcher {
    public final EditMedicalInfoActivity presenter;

    public ValueTextWatcher(EditMedicalInfoActivity editMedicalInfoActivity) {
        this.presenter = editMedicalInfoActivity;
    }

    @Override // android.text.TextWatcher
    public void afterTextChanged(Editable editable) {
        // Stores a String copy of the text, not the Editable itself. An empty field stores an
        // empty string.
        Intrinsics.checkNotNullParameter(editable, "editable");
        InjuryPresenter injuryPresenter = this.presenter.getPresenter();
        injuryPresenter.phoneNote = editable.toString();
    }

    /**
     * Only a null check. The value is taken in afterTextChanged.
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
