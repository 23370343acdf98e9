package app.injury.presenter;

import app.medicalinfo.mapper.MedicalInfo;

import rx.functions.Action1;

/**
 * We need to show different message if only contact name is missing or both contact name and
 * phone number is missing
 **/
public class EmergencyPhoneCallback implements Action1 {

    public final InjuryPresenter presenter;

    public EmergencyPhoneCallback(InjuryPresenter p) {
        this.presenter = p;
    }

    @Override
    public void call(Object o) {
        MedicalInfo info = (MedicalInfo) o;
        presenter.emergencyPhoneInfo = info;
        // Missing name and phone gives one combined message; a phone with no name still shows the
        // phone.
        if (presenter.emergencyContactInfo == null && info == null) {
            // Both emergency contact name and phone are missing
            presenter.view.showEmergencyContactMissing();
        } else if (info != null) {
            String phone = info.value;
            presenter.view.setEmergencyContactPhone(phone);
        } else {
            // Only phone number not set
            presenter.view.showEmergencyContactEmpty();
        }
    }
}
