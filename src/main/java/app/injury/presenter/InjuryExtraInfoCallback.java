/*
 * Keeps the loaded injury notes record, or null, on the presenter so saveData can update or delete
 * it, then passes its value and the notify flag to the view.
 */
package app.injury.presenter;

import app.medicalinfo.mapper.MedicalInfo;

import rx.functions.Action1;

/**
 * After loading extra info for injuries, it shows it in the view
 */
public class InjuryExtraInfoCallback implements Action1 {

    public final InjuryPresenter presenter;
    /**
     * True only when InjuryListCallback loaded at least one injury.
     */
    public final boolean notify;

    public InjuryExtraInfoCallback(InjuryPresenter p, boolean notify) {
        this.presenter = p;
        this.notify = notify;
    }

    @Override
    public void call(Object o) {
        MedicalInfo medicalInfo = (MedicalInfo) o;
        presenter.injuryInfo = medicalInfo;
        String value = null;
        if (medicalInfo != null) {
            value = medicalInfo.value;
        }
        presenter.view.setInjuryExtraInfo(value, this.notify);
    }
}
