/*
 * Handles the emergency contact name record loaded by InjuryPresenter.load. It keeps the record on
 * the presenter, shows the name or clears the field, and only then queries the phone number.
 */
package app.injury.presenter;

import app.core.view.ViewUtils;
import app.database.query.SqlBuilder;
import app.database.query.SqlBuilder.BuiltQuery;
import app.medical.info.MedicalInfoRepository;
import app.medicalinfo.mapper.MedicalInfo;
import app.medicalinfo.mapper.MedicalInfoType;
import app.rx.ErrorLogger;

import kotlin.jvm.internal.Intrinsics;

import rx.functions.Action1;

/**
 * After finished loading, we set the text to the view, here we need to use emergency phone info
 * callback to present emergency phone
 */
public class EmergencyContactNameCallback implements Action1 {

    public final InjuryPresenter presenter;

    public EmergencyContactNameCallback(InjuryPresenter p) {
        this.presenter = p;
    }

    @Override
    public void call(Object o) {
        MedicalInfo medicalInfo = (MedicalInfo) o;
        // This must be set before the phone query starts, because EmergencyPhoneCallback reads it
        // to tell a missing contact from a missing phone alone.
        presenter.emergencyContactInfo = medicalInfo;
        if (medicalInfo != null) {
            presenter.view.setEmergencyContact(medicalInfo.value);
        } else {
            presenter.view.clearEmergencyContact();
        }
        // Load the emergency phone number
        EmergencyPhoneCallback callback = new EmergencyPhoneCallback(presenter);
        MedicalInfoRepository repository = presenter.medicalInfoRepository.medicalInfoRepository;
        // An unset repository throws UninitializedPropertyAccessException.
        if (repository == null) {
            Intrinsics.throwUninitializedPropertyAccessException("medicalInfoRepository");
            throw null;
        }
        MedicalInfoType type = MedicalInfoType.EMERGENCY_PHONE_NUMBER;
        SqlBuilder builder = repository.buildMedicalInfoQuery(type);
        // Only one phone record is read, and the result, possibly null, goes to
        // EmergencyPhoneCallback.
        builder.limit(1);
        BuiltQuery query = builder.build();
        Intrinsics.checkNotNullExpressionValue(query, "query");
        ViewUtils.applySchedulers(repository.selectFirstMedicalInfo(query)).subscribe(callback, new ErrorLogger());
    }
}
