/*
 * Turns a multi-select spinner's chosen indices into a list of MedicalSymptomType values on the
 * injury presenter. When selection ends with that list empty, it asks the view to clear injuries.
 * Indices map to enum constants by declaration order, so index i selects values()[i].
 */
package app.coach.medical.listeners;

import velrato.android.virtuagym.presentation.widget.spinner.MultiSelectSpinner;

import app.medical.model.MedicalSymptomType;
import app.injury.presenter.InjuryPresenter;

import java.util.ArrayList;
import java.util.List;

import kotlin.jvm.internal.Intrinsics;

public final class CategorySpinnerListener implements MultiSelectSpinner.OnSelectionListener {
    public final EditMedicalInfoActivity presenter;

    public CategorySpinnerListener(EditMedicalInfoActivity editMedicalInfoActivity) {
        this.presenter = editMedicalInfoActivity;
    }

    @Override // velrato.android.virtuagym.presentation.widget.spinner.MultiSelectSpinner.OnSelectionListener
    public void onIndicesSelected(List<Integer> list) {
        Intrinsics.checkNotNullParameter(list, "indices");
        InjuryPresenter injuryPresenter = this.presenter.getPresenter();
        if (injuryPresenter != null) {
            injuryPresenter.injuryTypes = new ArrayList();
            int i = 0;
            // The index list is searched once per constant, so the result follows enum order, not
            // the order of the indices.
            for (MedicalSymptomType medicalSymptomType : MedicalSymptomType.values()) {
                if (list.contains(Integer.valueOf(i))) {
                    List<MedicalSymptomType> list2 = injuryPresenter.injuryTypes;
                    list2.add(medicalSymptomType);
                }
                i++;
            }
            return;
        }
        throw null;
    }

    @Override // velrato.android.virtuagym.presentation.widget.spinner.MultiSelectSpinner.OnSelectionListener
    public void onStringsSelected(List<String> list) {
        Intrinsics.checkNotNullParameter(list, "strings");
    }

    @Override // velrato.android.virtuagym.presentation.widget.spinner.MultiSelectSpinner.OnSelectionListener
    public void onSelectionDone() {
        InjuryPresenter injuryPresenter = this.presenter.getPresenter();
        List<MedicalSymptomType> list = injuryPresenter.injuryTypes;
        if (list != null && list.isEmpty()) {
            injuryPresenter.view.clearInjuries();
        }
    }
}
