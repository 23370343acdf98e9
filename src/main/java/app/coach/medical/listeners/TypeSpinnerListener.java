/*
 * Turns a multi-select spinner's chosen indices into a list of MedicalConditionType values on the
 * injury presenter. When selection ends with that list empty, it asks the view to clear diseases.
 * Index i selects values()[i], so positions follow the enum's declaration order.
 */
package app.coach.medical.listeners;

import velrato.android.virtuagym.presentation.widget.spinner.MultiSelectSpinner;

import app.medical.model.MedicalConditionType;
import app.injury.presenter.InjuryPresenter;

import java.util.ArrayList;
import java.util.List;

import kotlin.jvm.internal.Intrinsics;

public final class TypeSpinnerListener implements MultiSelectSpinner.OnSelectionListener {
    public final EditMedicalInfoActivity presenter;

    public TypeSpinnerListener(EditMedicalInfoActivity editMedicalInfoActivity) {
        this.presenter = editMedicalInfoActivity;
    }

    @Override // velrato.android.virtuagym.presentation.widget.spinner.MultiSelectSpinner.OnSelectionListener
    public void onIndicesSelected(List<Integer> list) {
        Intrinsics.checkNotNullParameter(list, "indices");
        InjuryPresenter injuryPresenter = this.presenter.getPresenter();
        if (injuryPresenter != null) {
            injuryPresenter.diseaseTypes = new ArrayList();
            int i = 0;
            // Each constant is checked against the index list once, so the result keeps enum order
            // regardless of the order of the indices.
            for (MedicalConditionType medicalConditionType : MedicalConditionType.values()) {
                if (list.contains(Integer.valueOf(i))) {
                    List<MedicalConditionType> list2 = injuryPresenter.diseaseTypes;
                    list2.add(medicalConditionType);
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
        List<MedicalConditionType> list = injuryPresenter.diseaseTypes;
        if (list != null && list.isEmpty()) {
            injuryPresenter.view.clearDiseases();
        }
    }
}
