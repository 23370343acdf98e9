/*
 * Drives the main goal editor. load fetches the goal list, the client's current goal, the goal's
 * notes and, when the questionnaire preference is on, the newest mandatory intake record, and each
 * result reaches the view through a callback. The loaded records are kept in fields so saveGoals
 * can update, create or delete the matching record. The view puts an empty item at position 0, so
 * goal option i sits at view position i + 1. saveGoals writes the records one after another and
 * finishes the screen once all are stored.
 */
package app.goal.presenter;

import app.deeplink.Navigator;
import android.util.Pair;

import androidx.annotation.Nullable;

import app.analytics.AnalyticsScreen;
import app.analytics.AnalyticsTracker;
import app.base2.BaseApplication;
import app.base3.LifecycleScopeActivity;
import app.club.mapper.ClubFeatureFlags;
import app.coach.client.goals.GoalLoader;
import app.coach.client.goals.MedicalGoalPair;
import app.core.view.ViewUtils;
import app.database.query.SqlBuilder;
import app.database.query.SqlBuilder.BuiltQuery;
import app.goal.Goal;
import app.goal.GoalRepository;
import app.medical.info.MedicalInfoBuilder;
import app.medical.info.MedicalInfoRepository;
import app.medicalinfo.mapper.MedicalInfo;
import app.medicalinfo.mapper.MedicalInfoType;
import app.medicalinfo.save.MedicalInfoSaver;
import app.rx.ErrorLogger;

import java.util.ArrayList;
import java.util.List;

import kotlin.jvm.internal.Intrinsics;

import rx.Single;
import rx.Subscription;
import rx.android.schedulers.AndroidSchedulers;
import rx.functions.Action1;
import rx.functions.Func2;
import rx.schedulers.Schedulers;
import rx.subscriptions.CompositeSubscription;

public class GoalPresenter extends LifecycleScopeActivity {

    /**
     * Must be set before load or onGoalsLoaded runs, since every callback calls it without a null
     * check.
     */
    public View2 view;

    /**
     * Current goal and its record from goalRepository, null until loaded or when the loader emits
     * null; its medicalInfo is the MAIN_GOAL record that saveGoals rewrites or deletes.
     */
    @Nullable
    public MedicalGoalPair selectedGoalInfo;
    /**
     * The MAIN_GOAL_EXTRA_INFO record read in load, null when none was found; its value is the
     * fallback notes in saveGoals.
     */
    @Nullable
    public MedicalInfo mainGoalInfo;
    /**
     * Newest MANDATORY_INTAKE record, written by MandatoryIntakeCallback.
     */
    @Nullable
    public MedicalInfo mandatoryIntakeInfo;

    /**
     * Goals shown after the leading empty item, so view position p maps to goalOptions.get(p - 1).
     */
    public List<Goal> goalOptions = new ArrayList<Goal>();
    /**
     * Copied in by GoalTextWatcher; null means the field was never edited, so saveGoals keeps the
     * loaded notes.
     */
    public String goalNotes;
    /**
     * Null skips the MANDATORY_INTAKE write in saveGoals; true stores "1" and false stores "0".
     */
    public Boolean questionnaireEnabled;

    public Boolean clientIntakeRequired = false;

    /**
     * Gives load its query repository and performs the writes in saveGoalInfo.
     */
    public MedicalInfoSaver medicalInfoRepository;
    public GoalLoader goalRepository;
    public GoalRepository goalOptionsLoader;
    public ClubFeatureFlags clubFeatureFlags;

    /**
     * Creates a new MedicalInfo when saveGoalInfo has no loaded record to reuse.
     */
    public MedicalInfoBuilder goalSaver;
    public Navigator goalRefresher;
    public AnalyticsTracker intakeNavigator;

    public CompositeSubscription subscriptions = new CompositeSubscription();

    public interface View2 {
        void setGoalOptions(List<Goal> goals);
        void setMainGoalText(String text);
        void setMainGoalDescription(String description);
        void clearMainGoal();
        void setSelectedMainGoal(int idx);
        int getSelectedGoalPosition();
        void setMandatoryQuestionnaire(boolean enabled);
        void showMandatoryQuestionnaire();
    }

    /**
     * Receives the zipped pair from load: first the full goal list, then the current selection,
     * which may be null. Enabled goals are kept, plus the current goal even when disabled; e.g. A
     * (enabled), B (disabled, current) and C (disabled) give options [A, B].
     */
    public void onGoalsLoaded(Pair pair) {
        final MedicalGoalPair selection = (MedicalGoalPair) pair.second;
        this.selectedGoalInfo = selection;
        // Filter out goals that are disabled and not active
        List<Goal> options = new ArrayList<Goal>();
        for (Goal goal : (List<Goal>) pair.first) {
            // The current goal is matched by goalId.
            boolean isActive = selection != null && selection.goal != null && goal.goalId == selection.goal.goalId;
            if (goal.getEnabled() || isActive) {
                options.add(goal);
            }
        }
        this.goalOptions = options;
        this.view.setGoalOptions(options);
        // Select the current goal if there is one
        if (selection != null && selection.goal != null) {
            Goal goal = selection.goal;
            // Select its corresponding position, as the option contains an empty item at the start
            this.view.setSelectedMainGoal(this.goalOptions.indexOf(goal) + 1);
            this.view.setMainGoalText(goal.getName());
        } else {
            // Reset selection & main goal text
            this.view.setSelectedMainGoal(0);
            this.view.clearMainGoal();
        }
    }

    /**
     * Keeps the record for saveGoals; a null record passes null to the view as the description.
     */
    public void onMainGoalLoaded(MedicalInfo medicalInfo) {
        this.mainGoalInfo = medicalInfo;
        String description = null;
        if (medicalInfo != null) {
            description = medicalInfo.value;
        }
        this.view.setMainGoalDescription(description);
    }

    /**
     * Starts up to three independent queries and, for client intakes, one analytics call; the
     * results come back later through callbacks, in no fixed order between queries.
     */
    public void load() {
        Subscription subscription;
        Action1 action;
        action = (Action1<Pair>) this::onGoalsLoaded;
        // Combines both sources, so onGoalsLoaded runs only after each has emitted.
        subscription = Single.zip(goalOptionsLoader.getGoals(), goalRepository.loadGoalWithMedicalInfo(),
                new Func2<List<Goal>, MedicalGoalPair, Pair<List<Goal>, MedicalGoalPair>>() {
                    public Pair<List<Goal>, MedicalGoalPair> call(List<Goal> goals, MedicalGoalPair selection) {
                        return new Pair(goals, selection);
                    }
                })
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(action, new ErrorLogger());
        this.subscriptions.add(subscription);
        // Load the extra info of the main goal
        action = (Action1<MedicalInfo>) this::onMainGoalLoaded;
        MedicalInfoSaver saver = this.medicalInfoRepository;
        // The repository is a Kotlin lateinit property, so reading it unset throws
        // UninitializedPropertyAccessException and the throw null is never reached.
        MedicalInfoRepository repository = saver.medicalInfoRepository;
        if (repository == null) {
            Intrinsics.throwUninitializedPropertyAccessException("medicalInfoRepository");
            throw null;
        }
        SqlBuilder mainGoalBuilder = repository.buildMedicalInfoQuery(MedicalInfoType.MAIN_GOAL_EXTRA_INFO);
        // Only one notes record is read.
        mainGoalBuilder.limit(1);
        BuiltQuery mainGoalQuery = mainGoalBuilder.build();
        Intrinsics.checkNotNullExpressionValue(mainGoalQuery, "query");
        subscription = ViewUtils.applySchedulers(repository.selectFirstMedicalInfo(mainGoalQuery))
                .subscribe(action, new ErrorLogger());
        this.subscriptions.add(subscription);
        // Load Gym Intake questionnaire if allowed by club feature flags
        if (this.clubFeatureFlags == null)
            throw null;
        // false is passed as the default when reading this preference.
        boolean questionnaireEnabled = BaseApplication.appPrefs.getOrPutBoolean("feature.enable_questionnaires", false);
        if (questionnaireEnabled) {
            // The questionnaire control is shown before its stored value arrives;
            // MandatoryIntakeCallback sets it later.
            view.showMandatoryQuestionnaire();
            Action1 intakeAction = new MandatoryIntakeCallback(this);
            MedicalInfoSaver intakeSaver = medicalInfoRepository;
            MedicalInfoRepository intakeRepository = intakeSaver.medicalInfoRepository;
            if (intakeRepository == null) {
                Intrinsics.throwUninitializedPropertyAccessException("medicalInfoRepository");
                throw null;
            }
            SqlBuilder builder = intakeRepository.buildMedicalInfoQuery(MedicalInfoType.MANDATORY_INTAKE);
            // query for latest record
            builder.appendColumns("ORDER BY", "timestamp_edit DESC");
            builder.limit(1);
            BuiltQuery intakeQuery = builder.build();
            Intrinsics.checkNotNullExpressionValue(intakeQuery, "query");
            Subscription intakeSubscription = ViewUtils.applySchedulers(intakeRepository.selectFirstMedicalInfo(intakeQuery))
                    .subscribe(intakeAction, new ErrorLogger());
            subscriptions.add(intakeSubscription);
        }
        // Track the client intake screen if this is part of the client intake
        if (this.clientIntakeRequired) {
            AnalyticsTracker tracker = this.intakeNavigator;
            tracker.trackScreen(AnalyticsScreen.CLIENT_INTAKE);
        }
    }


    /**
     * Stores what the editor holds: the chosen main goal (its technical value; none removes it), the goal's notes and,
     * when the questionnaire is offered, whether it is required ("1"); the editor closes once all are stored.
     */
    public void saveGoals() {
        // Position 0 is the empty item and means no goal; e.g. position 2 picks
        // goalOptions.get(1).
        int position = view.getSelectedGoalPosition();
        Goal goal = position > 0 ? goalOptions.get(position - 1) : null;
        List<rx.Observable<Integer>> saves = new ArrayList<>();
        // A null value here deletes the loaded MAIN_GOAL record, if there is one.
        saves.add(saveGoalInfo(MedicalInfoType.MAIN_GOAL, goal != null ? goal.getTechnicalValue() : null, selectedGoalInfo != null ? selectedGoalInfo.medicalInfo : null));
        // If the user cleared the notes field, goalNotes is "" and the notes record is deleted.
        saves.add(saveGoalInfo(MedicalInfoType.MAIN_GOAL_EXTRA_INFO, goalNotes != null ? goalNotes : mainGoalInfo != null ? mainGoalInfo.value : null, mainGoalInfo));
        if (questionnaireEnabled != null) {
            // Unboxing is safe here because the check above excludes null.
            saves.add(saveGoalInfo(MedicalInfoType.MANDATORY_INTAKE, questionnaireEnabled ? "1" : "0", mandatoryIntakeInfo));
        }
        // concat runs the writes one after another in list order, and toList emits once after all
        // of them complete, so the activity finishes only then; an error in any write goes to
        // ErrorLogger and the screen stays open.
        subscriptions.add(ViewUtils.applySchedulers(rx.Observable.concat(saves).toList())
                .subscribe(stored -> goalRefresher.activity.finish(), new ErrorLogger()));
    }

    /** A value updates the stored record or adds one; no value deletes the stored record. */
    private rx.Observable<Integer> saveGoalInfo(MedicalInfoType type, String value, MedicalInfo info) {
        // Null and "" both count as no value.
        if (value != null && !value.isEmpty()) {
            if (info != null) {
                // Reusing the loaded record makes the upsert in replaceMedicalInfo write to that
                // record instead of adding a second one.
                info.setValue(value);
            } else {
                info = goalSaver.createMedicalInfo(type, value, medicalInfoRepository.getUserId());
            }
            return medicalInfoRepository.replaceMedicalInfo(info);
        }
        // With no value and no loaded record there is nothing to write, so a single 0 is emitted
        // and concat can go on.
        return info != null ? medicalInfoRepository.dataMapper.deleteMedicalInfoSafely(info).toObservable() : rx.Observable.just(0);
    }
}
