/*
 * Backs the injury, disease and emergency contact editor. load shows loading states, then queries
 * the injury list, the disease list and the contact name. Each list callback then fetches its own
 * notes, and the name callback fetches the phone number; every loaded record is stored back on
 * this presenter. saveData later writes the edited values over those records: chosen injury and
 * disease types replace their whole set, and each single value is updated, created or deleted by
 * saveMedicalInfo before FinishActivityCallback closes the screen.
 */
package app.injury.presenter;

import app.deeplink.Navigator;
import android.app.Activity;
import android.text.TextUtils;

import app.analytics.AnalyticsTracker;
import app.base3.LifecycleScopeActivity;
import app.common.di.ResourceResolver;
import app.core.view.ViewUtils;
import app.database.query.SqlBuilder;
import app.database.query.SqlBuilder.BuiltQuery;
import app.injury.store.InjuryDiseaseStore;
import app.intent.IntentLauncher;
import app.medical.db.UpsertMedicalInfo;
import app.medical.info.MedicalInfoBuilder;
import app.medical.info.MedicalInfoRepository;
import app.medical.info.MedicalInfoWriter;
import app.medical.model.MedicalConditionType;
import app.medicalinfo.mapper.MedicalInfo;
import app.medicalinfo.mapper.MedicalInfoType;
import app.medical.model.MedicalSymptomType;
import app.rx.ErrorLogger;

import app.analytics.AnalyticsScreen;
import java.util.ArrayList;
import java.util.Collections;
import java.util.Locale;
import java.util.List;

import kotlin.jvm.internal.Intrinsics;

import rx.Observable;
import rx.android.schedulers.AndroidSchedulers;
import rx.internal.util.ScalarSynchronousObservable;
import rx.schedulers.Schedulers;
import rx.subscriptions.CompositeSubscription;

/**
 * Injury presenter
 */
public class InjuryPresenter extends LifecycleScopeActivity {

    /**
     * Every callback writes to it without a null check, so it must be set before load.
     */
    public View2 view;

    /* Injury */
    public MedicalInfo injuryInfo;
    /**
     * Set by DiseaseExtraInfoCallback, as injuryInfo is by InjuryExtraInfoCallback; either may be
     * null.
     */
    public MedicalInfo diseaseInfo;

    /**
     * Edited texts for saveData; they stay null until assigned.
     */
    public String injuryNote;
    public String diseaseNote;

    public List<MedicalSymptomType> injuryTypes = null;
    public List<MedicalConditionType> diseaseTypes = null;

    /* Emergency contact */
    public MedicalInfo emergencyContactInfo;
    /**
     * Loaded emergency records; contactNote and phoneNote are the edited values saved over them.
     */
    public MedicalInfo emergencyPhoneInfo;
    public String contactNote;
    public String phoneNote;

    public AnalyticsTracker analyticsTracker;
    public MedicalInfoBuilder medicalInfoBuilder;
    /**
     * Provides the query repository, the writer and the id put on new records.
     */
    public InjuryDiseaseStore medicalInfoRepository;
    /**
     * Turns enum name resource ids into display text in the list callbacks.
     */
    public ResourceResolver resourceProvider;

    public Navigator activityNavigator;
    public IntentLauncher intentLauncher;

    public CompositeSubscription subscriptions = new CompositeSubscription();

    /**
     * The callbacks replace both loading states as results arrive; the three queries run
     * independently.
     */
    public void load() {
        this.view.showInjuryLoading();
        this.view.showDiseaseLoading();

        InjuryListCallback injuryListCallback = new InjuryListCallback(this);
        // Throws UninitializedPropertyAccessException when unset, so the throw null is never
        // reached.
        MedicalInfoRepository repository = this.medicalInfoRepository.medicalInfoRepository;
        if (repository == null) {
            Intrinsics.throwUninitializedPropertyAccessException("medicalInfoRepository");
            throw null;
        }
        BuiltQuery injuryQuery = repository.buildMedicalInfoQuery(MedicalInfoType.INJURY).build();
        Intrinsics.checkNotNullExpressionValue(injuryQuery, "createFindForSelectedCli\u2026lInfoType.INJURY).build()");
        // No scheduler operators are applied to this query, unlike the disease query below.
        repository.selectMedicalInfos(injuryQuery).subscribe(injuryListCallback, new ErrorLogger());

        DiseaseListCallback diseaseListCallback = new DiseaseListCallback(this);
        repository = this.medicalInfoRepository.medicalInfoRepository;
        if (repository == null) {
            Intrinsics.throwUninitializedPropertyAccessException("medicalInfoRepository");
            throw null;
        }
        BuiltQuery diseaseQuery = repository.buildMedicalInfoQuery(MedicalInfoType.DISEASE).build();
        Intrinsics.checkNotNullExpressionValue(diseaseQuery, "createFindForSelectedCli\u2026InfoType.DISEASE).build()");
        // Read on a new thread and delivered on the main thread, where DiseaseListCallback updates
        // the view.
        repository.selectMedicalInfos(diseaseQuery).subscribeOn(Schedulers.newThread())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(diseaseListCallback, new ErrorLogger());

        // Load the emergency contact name
        // When finished, set the text if available and load emergency phone number
        EmergencyContactNameCallback emergencyContactNameCallback = new EmergencyContactNameCallback(this);
        repository = this.medicalInfoRepository.medicalInfoRepository;
        if (repository == null) {
            Intrinsics.throwUninitializedPropertyAccessException("medicalInfoRepository");
            throw null;
        }
        MedicalInfoType emergencyContactNameType = MedicalInfoType.EMERGENCY_CONTACT_NAME;
        SqlBuilder contactBuilder = repository.buildMedicalInfoQuery(emergencyContactNameType);
        // Only the first name record is read.
        contactBuilder.limit(1);
        BuiltQuery contactQuery = contactBuilder.build();
        Intrinsics.checkNotNullExpressionValue(contactQuery, "query");
        ViewUtils.applySchedulers(repository.selectFirstMedicalInfo(contactQuery))
                .subscribe(emergencyContactNameCallback, new ErrorLogger());
    }

    /**
     * This utility method will help to save entries into local database
     *
     * @param type medical info type
     * @param value info's value
     * @param info existing info, if any
     */
    public final Observable<Integer> saveMedicalInfo(final MedicalInfoType type, final String value,
            MedicalInfo info) {
        // Save if there is a value
        if (!TextUtils.isEmpty(value)) {
            // Medical info is not null, we simply update it
            // Otherwise, we create a new instance
            if (info != null) {
                // Keeping the loaded record lets the upsert write to it rather than create
                // another.
                info.setValue(value);
            } else {
                info = this.medicalInfoBuilder.createMedicalInfo(type, value,
                        medicalInfoRepository.getUserId());
            }
            InjuryDiseaseStore store = this.medicalInfoRepository;
            Intrinsics.checkNotNullParameter(info, "medicalInfo");
            if (store.dataMapper == null) {
                Intrinsics.throwUninitializedPropertyAccessException("dataMapper");
                throw null;
            }
            // The single record is wrapped in a one-element upsert and returned as an Observable
            // for concat in saveData.
            Observable<Integer> replaced = new UpsertMedicalInfo(Collections.singletonList(info)).asSingle().toObservable();
            Intrinsics.checkNotNullExpressionValue(replaced, "dataMapper.replace(medicalInfo)");
            return replaced;
        }
        // Delete existing info
        else if (info != null) {
            InjuryDiseaseStore store = this.medicalInfoRepository;
            Intrinsics.checkNotNullParameter(info, "medicalInfo");
            MedicalInfoWriter writer = store.dataMapper;
            if (writer == null) {
                Intrinsics.throwUninitializedPropertyAccessException("dataMapper");
                throw null;
            }
            // Reached for an empty value over an existing record, e.g. a cleared phone number.
            Observable<Integer> deleted = writer.deleteMedicalInfoSafely(info).toObservable();
            Intrinsics.checkNotNullExpressionValue(deleted, "dataMapper.markDeleted(medicalInfo)");
            return deleted;
        } else {
            // Do nothing
            Integer value2 = 0;
            // Emits 0 once, synchronously, so concat in saveData still completes.
            return ScalarSynchronousObservable.create(value2);
        }
    }

    public void trackScreen(AnalyticsScreen screen) {
        this.analyticsTracker.trackScreen(screen);
    }

    /**
     * Stores what the editor holds: the picked injuries and diseases (a record each, holding the
     * type's name, as load() reads them back), their notes and the emergency contact; the editor
     * closes once all are stored.
     */
    public void saveData() {
        List<Observable<Integer>> saves = new ArrayList<>();
        // A null type list is skipped and the stored set stays; an empty list still reaches
        // saveTypes, which clears it.
        if (this.injuryTypes != null) {
            saves.add(saveTypes(MedicalInfoType.INJURY, this.injuryTypes));
        }
        if (this.diseaseTypes != null) {
            saves.add(saveTypes(MedicalInfoType.DISEASE, this.diseaseTypes));
        }
        // A value updates or creates the record; a null or "" value deletes the loaded record, if
        // there is one.
        saves.add(saveMedicalInfo(MedicalInfoType.INJURY_EXTRA_INFO, this.injuryNote, this.injuryInfo));
        saves.add(saveMedicalInfo(MedicalInfoType.DISEASE_EXTRA_INFO, this.diseaseNote, this.diseaseInfo));
        saves.add(saveMedicalInfo(MedicalInfoType.EMERGENCY_CONTACT_NAME, this.contactNote, this.emergencyContactInfo));
        saves.add(saveMedicalInfo(MedicalInfoType.EMERGENCY_PHONE_NUMBER, this.phoneNote, this.emergencyPhoneInfo));
        // concat writes in list order, each write after the previous one completes, and toList
        // emits once at the end. FinishActivityCallback therefore runs only when every write
        // succeeded; an error goes to ErrorLogger.
        this.subscriptions.add(ViewUtils.applySchedulers(Observable.concat(saves).toList())
                .subscribe(new FinishActivityCallback(this), new ErrorLogger()));
    }

    /** Stores the chosen types of one kind (injuries or diseases) as that kind's medical info rows, by their lower-case names. */
    private Observable<Integer> saveTypes(MedicalInfoType kind, List<? extends Enum<?>> types) {
        List<MedicalInfo> infos = new ArrayList<>();
        for (Enum<?> type : types) {
            // E.g. a constant named FOO_BAR is stored as "foo_bar", which the list callbacks
            // upper-case back for valueOf.
            infos.add(this.medicalInfoBuilder.createMedicalInfo(kind, type.name().toLowerCase(Locale.ENGLISH), this.medicalInfoRepository.getUserId()));
        }
        // Every stored row of this kind is replaced by these records.
        return this.medicalInfoRepository.saveMedicalInfos(kind, infos);
    }

    /**
     * The show flag passed to setInjuryExtraInfo and setDiseaseExtraInfo is true only when the
     * matching list loaded at least one entry.
     */
    public interface View2 {
        void clearInjuries();
        void addInjury(String name);
        void showInjuryLoading();
        void setInjuryExtraInfo(String notes, boolean show);
        void clearDiseases();
        void addDisease(String name);
        void showDiseaseLoading();
        void setDiseaseExtraInfo(String notes, boolean show);
        void setEmergencyContact(String name);
        void clearEmergencyContact();
        void showEmergencyContactMissing();
        void setEmergencyContactPhone(String number);
        void showEmergencyContactEmpty();
        Activity getActivity();
    }

}
