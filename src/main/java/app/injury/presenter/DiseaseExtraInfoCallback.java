/*
 * Keeps the loaded disease notes record, or null, on the presenter so saveData can update or
 * delete it, then passes its value and the notify flag to the view.
 */
package app.injury.presenter;

import app.medicalinfo.mapper.MedicalInfo;

import rx.functions.Action1;

/**
 * After loading extra info for diseases, it shows it in the view
 */
public class DiseaseExtraInfoCallback implements Action1 {

    public final InjuryPresenter presenter;
    /**
     * True only when DiseaseListCallback loaded at least one disease.
     */
    public final boolean notify;

    public DiseaseExtraInfoCallback(InjuryPresenter p, boolean notify) {
        this.presenter = p;
        this.notify = notify;
    }

    @Override
    public void call(Object o) {
        MedicalInfo medicalInfo = (MedicalInfo) o;
        presenter.diseaseInfo = medicalInfo;
        String value = null;
        if (medicalInfo != null) {
            value = medicalInfo.value;
        }
        presenter.view.setDiseaseExtraInfo(value, this.notify);
    }
}
