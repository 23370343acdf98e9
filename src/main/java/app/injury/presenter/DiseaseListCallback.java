package app.injury.presenter;

import app.core.view.ViewUtils;
import app.database.query.SqlBuilder;
import app.database.query.SqlBuilder.BuiltQuery;
import app.medical.info.MedicalInfoRepository;
import app.medical.model.MedicalConditionType;
import app.medicalinfo.mapper.MedicalInfo;
import app.medicalinfo.mapper.MedicalInfoType;
import app.rx.ErrorLogger;

import java.util.List;
import java.util.Locale;

import kotlin.jvm.internal.Intrinsics;

import rx.functions.Action1;

/**
 * A disease that matches a known condition is shown by its localized name,
 * any other (custom) disease is shown by its original value.
 * When all diseases are shown, the disease extra info is loaded.
 */
public class DiseaseListCallback implements Action1 {

    public final InjuryPresenter presenter;

    public DiseaseListCallback(InjuryPresenter p) {
        this.presenter = p;
    }

    @Override
    public void call(Object o) {
        // Clears first so a repeated emission replaces the list instead of appending.
        List<MedicalInfo> diseases = (List<MedicalInfo>) o;
        presenter.view.clearDiseases();
        for (MedicalInfo disease : diseases) {
            try {
                // Values are matched case-insensitively against enum names with the English
                // locale, so a locale such as Turkish cannot change the upper-casing.
                MedicalConditionType medicalConditionType = MedicalConditionType.valueOf(
                        disease.value.toUpperCase(Locale.ENGLISH));
                presenter.view.addDisease(presenter.resourceProvider.getString(medicalConditionType.getNameResId()));
            } catch (Exception e) {
                // A custom disease that is not defined in enum
                presenter.view.addDisease(disease.value);
            }
        }

        // Disease extra info
        boolean notify = !diseases.isEmpty();
        DiseaseExtraInfoCallback extraInfoCallback = new DiseaseExtraInfoCallback(presenter, notify);
        MedicalInfoRepository repository = presenter.medicalInfoRepository.medicalInfoRepository;
        if (repository == null) {
            Intrinsics.throwUninitializedPropertyAccessException("medicalInfoRepository");
            throw null;
        }
        MedicalInfoType type = MedicalInfoType.DISEASE_EXTRA_INFO;
        SqlBuilder builder = repository.buildMedicalInfoQuery(type);
        builder.limit(1);
        BuiltQuery query = builder.build();
        Intrinsics.checkNotNullExpressionValue(query, "query");
        // Started from the list callback so extra info always follows the list.
        ViewUtils.applySchedulers(repository.selectFirstMedicalInfo(query)).subscribe(extraInfoCallback, new ErrorLogger());
    }
}
