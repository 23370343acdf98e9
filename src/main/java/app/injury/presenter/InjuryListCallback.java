/*
 * Fills the injury list on the view from the loaded INJURY records, then queries the single
 * INJURY_EXTRA_INFO record and hands it to InjuryExtraInfoCallback.
 */
package app.injury.presenter;

import app.core.view.ViewUtils;
import app.database.query.SqlBuilder;
import app.database.query.SqlBuilder.BuiltQuery;
import app.medical.info.MedicalInfoRepository;
import app.medicalinfo.mapper.MedicalInfo;
import app.medicalinfo.mapper.MedicalInfoType;
import app.medical.model.MedicalSymptomType;
import app.rx.ErrorLogger;

import java.util.List;
import java.util.Locale;

import kotlin.jvm.internal.Intrinsics;

import rx.functions.Action1;

/**
 * Same as {@link app.injury.presenter.DiseaseListCallback}, this callback will first map out
 * injury name and then get its extra info of injury
 */
public class InjuryListCallback implements Action1 {

    public final InjuryPresenter presenter;

    public InjuryListCallback(InjuryPresenter p) {
        this.presenter = p;
    }

    @Override
    public void call(Object o) {
        List<MedicalInfo> injuries = (List<MedicalInfo>) o;
        // Old entries are cleared first so a repeated load does not show them twice.
        presenter.view.clearInjuries();
        for (MedicalInfo injury : injuries) {
            try {
                // saveTypes writes lower-case constant names, and upper-casing with Locale.ENGLISH
                // maps them back whatever the device locale; the name resource gives the localized
                // label. Any exception, such as no matching constant, falls back to the raw value.
                MedicalSymptomType medicalSymptomType = MedicalSymptomType.valueOf(
                        injury.value.toUpperCase(Locale.ENGLISH));
                presenter.view.addInjury(presenter.resourceProvider.getString(medicalSymptomType.getNameResId()));
            } catch (Exception e) {
                // A custom injury that is not defined in enum
                presenter.view.addInjury(injury.value);
            }
        }

        // Injury extra info
        boolean notify = !injuries.isEmpty();
        // notify is true only when at least one injury was added; an empty list passes false.
        InjuryExtraInfoCallback callback = new InjuryExtraInfoCallback(presenter, notify);
        MedicalInfoRepository repository = presenter.medicalInfoRepository.medicalInfoRepository;
        if (repository == null) {
            Intrinsics.throwUninitializedPropertyAccessException("medicalInfoRepository");
            throw null;
        }
        MedicalInfoType type = MedicalInfoType.INJURY_EXTRA_INFO;
        SqlBuilder builder = repository.buildMedicalInfoQuery(type);
        // At most one notes record is read.
        builder.limit(1);
        BuiltQuery query = builder.build();
        Intrinsics.checkNotNullExpressionValue(query, "query");
        ViewUtils.applySchedulers(repository.selectFirstMedicalInfo(query)).subscribe(callback, new ErrorLogger());
    }
}
