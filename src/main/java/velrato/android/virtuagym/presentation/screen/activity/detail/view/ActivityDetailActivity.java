/*
 * Shows one activity, either logged or only a definition, and lets the user edit its sets, cardio
 * values and notes. onCreate builds ActivityDetailInteractor and ActivityHistoryInteractor from
 * the activity component, gives them to ActivityDetailPresenter2 and launches ViewCreatedAction in
 * the presenter's scope; the presenter then fills the screen through the show and hide view
 * methods. Edits leave through showActivityEditor, to the editor or to the notes screen, and come
 * back in onActivityResult, which writes them into presenter.activityEditableData before
 * refreshing the screen. The set and cardio tile listeners read presenter.activityEditableData
 * when tapped, so they always work on the latest edited data.
 */
package velrato.android.virtuagym.presentation.screen.activity.detail.view;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;

import java.util.ArrayList;
import java.util.List;

import activity.calories.ActivityInfo2;
import activity.definition.ActivityDefinition;
import activity.definition.PairParser;
import activity.detail.presenter.ActivityDetailPresenter2;
import app.activity.detail.adapter.HistoryClickListener;
import kotlin.coroutines.EmptyCoroutineContext;
import kotlinx.coroutines.BuildersKt;
import kotlinx.coroutines.CoroutineStart;
import velrato.android.ui.activity.presentation.screen.activity.detail.view.ActivityDetailHistoryView;
import activity.detail.presenter.ActivityDataModifiedAction;
import activity.detail.presenter.ViewCreatedAction;
import activity.editable.ActivityEditableData;
import activity.editable.FlowConfig;
import activity.plan.Activity;
import activity.weight.WeightedActivity;
import app.activity.db.read.DescriptionCursorMapper;
import app.activity.db.read.SessionQuery;
import app.activity.detail.adapter.EquipmentItem;
import app.activity.detail.field.ActivityDetailInteractor;
import app.activity.editor.presenter.StrengthEditorPresenter;
import app.activity.history.ActivityHistoryInteractor;
import app.core.di.support.ComponentFactory;
import app.deeplink.Navigator;
import app.detail.listeners.DetailEditClickListener;
import app.detail.listeners.DetailPersonalNoteClickListener;
import app.core.view.ViewUtils;
import app.units.Timestamp;
import g.a.a.a.a.a.a.a.toolbar.PlayerNotesActivity;
import rx.Single;
import app.di.component.AccessComponentImpl;
import app.training.level.TrainingLevel;
import kotlin.coroutines.Continuation;
import velrato.android.ui.activity.presentation.screen.activity.detail.view.CardioDataCollectionView;
import velrato.android.ui.activity.presentation.screen.activity.detail.view.StrengthSetCollectionView;
import velrato.android.virtuagym.presentation.screen.activity.editor.view.ActivityEditorActivity;
import velrato.android.virtuagym.pro.pft.R;

/**
 * The detail of an activity: a logged activity (localId > 0) or an activity definition only
 * (localId 0), with the flow options of the caller. It hosts ActivityDetailPresenter2, which loads
 * the activity through ActivityDetailInteractor when the screen is created; the instructions
 * button opens the definition's instructions (Navigator.openActivityInstructions). A tap on a set
 * opens the activity editor on it (ActivityDetailPresenter2.showActivity), whose edited data comes
 * back here (ActivityDataModifiedAction); the add button hands the data back to the caller under
 * "extra_editable_data" (DetailEditClickListener), which stores it for the day.
 */
public class ActivityDetailActivity extends AppCompatActivity implements ActivityDetailPresenter2.ActivityDetailView, ActivityDetailHistoryView {

    /**
     * 0, the default when the extra is absent, means the screen shows a definition only.
     */
    public static final String EXTRA_LOCAL_ID = "extra_activity_local_id";
    public static final String EXTRA_DEFINITION_ID = "extra_activity_definition_id";
    public static final String EXTRA_FLOW_CONFIG = "extra_flow_config";
    /**
     * Used both for this screen's result to its caller and for the editor's result coming back.
     */
    public static final String EXTRA_EDITABLE_DATA = "extra_editable_data";
    /**
     * Request codes that tell onActivityResult whether the editor or the notes screen answered.
     */
    private static final int REQUEST_EDIT_ITEM = 29;
    private static final int REQUEST_NOTES = 28;

    public static final Companion companion = new Companion();

    public static final class Companion {
        /**
         * Puts all three extras; callers pass localId 0 for a definition that has not been logged.
         */
        public Intent createIntent(Context context, long localId, long definitionId, FlowConfig flowConfig) {
            Intent intent = new Intent(context, ActivityDetailActivity.class);
            intent.putExtra(EXTRA_LOCAL_ID, localId);
            intent.putExtra(EXTRA_DEFINITION_ID, definitionId);
            intent.putExtra(EXTRA_FLOW_CONFIG, flowConfig);
            return intent;
        }
    }

    public final ActivityDetailPresenter2 presenter = new ActivityDetailPresenter2();
    private Navigator navigator;
    /**
     * Kept after onCreate because openNotes loads the activity through it.
     */
    private AccessComponentImpl component;

    public long getLocalId() {
        // Returns 0 when the extra is missing, which openNotes treats as a definition only.
        return getIntent().getLongExtra(EXTRA_LOCAL_ID, 0L);
    }

    public long getDefinitionId() {
        return getIntent().getLongExtra(EXTRA_DEFINITION_ID, 0L);
    }

    @Override
    public FlowConfig getActivitySettings() {
        // Returns null when the intent carries no flow config.
        return (FlowConfig) getIntent().getSerializableExtra(EXTRA_FLOW_CONFIG);
    }

    /** The presenter hands these two to the interactor as (local id, definition id). */
    @Override
    public long getTimestamp() {
        return getLocalId();
    }

    @Override
    public long getDuration() {
        return getDefinitionId();
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_activity_detail_host);

        // The component is created once here; the navigator and every repository below come from
        // it.
        component = (AccessComponentImpl) ComponentFactory.createActivityComponent(this);
        navigator = component.createNavigator();
        ActivityDetailInteractor interactor = new ActivityDetailInteractor();
        // Both interactors read logged activities through response parsers from the same
        // component.
        interactor.activityRepository = component.createResponseParser();
        interactor.definitionRepository = component.createActivityDefinitionQuery();
        SessionQuery instructions = new SessionQuery();
        // Instructions are read through a SessionQuery that maps cursors with
        // DescriptionCursorMapper.
        instructions.mapper = new DescriptionCursorMapper();
        interactor.instructionRepository = instructions;
        interactor.equipmentMapper = new PairParser();
        interactor.activityFactory = component.createActivityPlanner();
        ActivityHistoryInteractor history = new ActivityHistoryInteractor();
        history.activityRepository = component.createResponseParser();
        history.userDetails = component.userDetails();
        // Every presenter dependency is assigned before ViewCreatedAction is launched at the end
        // of onCreate.
        presenter.lifecycle = getLifecycle();
        presenter.preferences = component.userDetails();
        presenter.analyticsInteractor = component.createAnalyticsTracker();
        presenter.activityInteractor = interactor;
        presenter.activityHistoryInteractor = history;
        presenter.view = this;
        presenter.navigatorActivityUI = navigator;
        // The history row calls the listener's invoke through a method reference.
        findViewById(R.id.activity_detail_history).setOnClickListener(new HistoryClickListener(this)::invoke);
        findViewById(R.id.activity_detail_add).setOnClickListener(new DetailEditClickListener(this));
        // The add-note button and the note text share the same kind of listener, so both open the
        // personal note.
        findViewById(R.id.activity_detail_add_note).setOnClickListener(new DetailPersonalNoteClickListener(this));
        findViewById(R.id.activity_detail_personal_note).setOnClickListener(new DetailPersonalNoteClickListener(this));

        // The first load runs as a coroutine in the presenter's own scope, with the default start
        // and context, after all the wiring above.
        BuildersKt.launch(presenter.getScope(), EmptyCoroutineContext.INSTANCE, CoroutineStart.DEFAULT,
                (scope, continuation) -> new ViewCreatedAction(presenter).execute((Continuation) continuation));
    }

    @Override
    public void showWorkoutSteps(List<EquipmentItem> equipmentItems) {
        // Joins the equipment names with ", ": items named A and B show "A, B", and an empty list
        // leaves the text empty.
        List<String> names = new ArrayList<>();
        for (EquipmentItem item : equipmentItems) {
            names.add(item.name);
        }
        ((TextView) findViewById(R.id.activity_detail_equipment)).setText(String.join(", ", names));
    }

    @Override
    public void showActivityName(String name) {
        ((TextView) findViewById(R.id.activity_detail_name)).setText(name);
    }

    @Override
    public void showActivityDefinition(ActivityDefinition activityDefinition) {
        View instructions = findViewById(R.id.activity_detail_instructions);
        // The instructions button stays hidden until a definition has been shown; its click uses
        // that definition.
        instructions.setVisibility(View.VISIBLE);
        instructions.setOnClickListener(v -> navigator.openActivityInstructions(activityDefinition));
    }

    @Override
    public void showEditableData(ActivityEditableData activityEditableData) {
        // Editable and read-only data are drawn the same way here.
        showSets(activityEditableData);
    }

    @Override
    public void showReadOnlyData(ActivityEditableData activityEditableData) {
        showSets(activityEditableData);
    }

    /** The add button: the activity as edited goes back to the caller, which stores it. */
    @Override
    public void showDataForRecording(ActivityEditableData activityEditableData) {
        // The caller receives the data under EXTRA_EDITABLE_DATA only with RESULT_OK; the screen
        // then closes.
        Intent result = new Intent();
        result.putExtra(EXTRA_EDITABLE_DATA, activityEditableData);
        setResult(RESULT_OK, result);
        finish();
    }

    private void showSets(ActivityEditableData data) {
        List<String> sets = new ArrayList<>();
        for (WeightedActivity set : data.getSets()) {
            // Each set reads as its amount, " x " and its weight value, so amount 10 gives "10 x "
            // followed by the weight.
            sets.add(set.amount + " x " + set.weight.value);
        }
        ((TextView) findViewById(R.id.activity_detail_sets)).setText(String.join(", ", sets));
        // Strength is checked before cardio; a definition that is neither leaves both tile views
        // hidden.
        if (data.getDefinition().isStrength()) {
            StrengthSetCollectionView collection = findViewById(R.id.activity_detail_strength_sets);
            collection.setVisibility(View.VISIBLE);
            // Posted so that the collection has been measured: it sizes its tiles from its width.
            collection.post(() -> collection.updateData(data, new StrengthSetCollectionView.Listener() {
                @Override
                public void onAddClicked() {
                    // Adding opens the editor at index size, one past the last set: with 3 sets
                    // the new set gets index 3.
                    presenter.showActivity(StrengthEditorPresenter.EditorField.SET, presenter.activityEditableData.getSets().size(), presenter.activityEditableData);
                }

                @Override
                public void onSetClicked(int index) {
                    // Indexes come from the tile view and point into
                    // presenter.activityEditableData's sets.
                    presenter.showActivity(StrengthEditorPresenter.EditorField.SET, index, presenter.activityEditableData);
                }

                @Override
                public void onRestClicked(int index) {
                    presenter.showActivity(StrengthEditorPresenter.EditorField.REST, index, presenter.activityEditableData);
                }
            }));
        } else if (data.getDefinition().isCardio()) {
            // A cardio activity's duration, distance, speed and rest tiles open the editor on that field.
            CardioDataCollectionView cardio = findViewById(R.id.activity_detail_cardio_data);
            cardio.setVisibility(View.VISIBLE);
            // Posted like the strength tiles, after the view has been laid out.
            cardio.post(() -> cardio.updateData(data, new CardioDataCollectionView.Listener() {
                @Override
                public void onDurationClick() {
                    // Cardio values belong to the whole activity, so the editor is opened with
                    // index -1 instead of a set index.
                    presenter.showActivity(StrengthEditorPresenter.EditorField.DURATION, -1, presenter.activityEditableData);
                }

                @Override
                public void onDistanceClick() {
                    presenter.showActivity(StrengthEditorPresenter.EditorField.DISTANCE, -1, presenter.activityEditableData);
                }

                @Override
                public void onSpeedClick() {
                    presenter.showActivity(StrengthEditorPresenter.EditorField.SPEED, -1, presenter.activityEditableData);
                }

                @Override
                public void onRestClick() {
                    presenter.showActivity(StrengthEditorPresenter.EditorField.REST, -1, presenter.activityEditableData);
                }
            }));
        }
    }

    @Override
    public void showEmptyView() {
        findViewById(R.id.activity_detail_empty).setVisibility(View.VISIBLE);
    }

    @Override
    public void showActivityEditor(StrengthEditorPresenter.EditorField expandedRange, int position, ActivityEditableData data) {
        // The personal note is edited on the notes screen, never in the activity editor.
        if (expandedRange == StrengthEditorPresenter.EditorField.PERSONAL_NOTE) {
            openNotes(data);
            return;
        }
        // The editor's answer comes back under REQUEST_EDIT_ITEM.
        startActivityForResult(ActivityEditorActivity.createIntent(this, expandedRange, position, data), REQUEST_EDIT_ITEM);
    }

    /**
     * The personal note is written on the activity's notes screen (PlayerNotesActivity), on the
     * logged activity or, for a definition only, on the activity planned from it; a logged
     * activity's notes are stored when the screen closes.
     */
    private void openNotes(ActivityEditableData data) {
        // With a local id above 0 the logged activity is loaded and paired with the presenter's
        // definition; otherwise an activity is planned from the definition id for the current
        // time.
        Single<ActivityInfo2> info = getLocalId() > 0
                ? component.createResponseParser().getActivityById(getLocalId()).map(activity -> new ActivityInfo2(activity, presenter.activityDefinition))
                : component.createActivityPlanner().loadDay(getDefinitionId(), Timestamp.Companion.now());
        ViewUtils.subscribe(ViewUtils.applyIoSchedulers(info), activityInfo -> {
            // The notes from the data being edited overwrite the loaded ones, so unsaved note
            // edits show on the notes screen.
            activityInfo.activity.personalNote = data.getPersonalNote();
            activityInfo.activity.workoutNote = data.getWorkoutNote();
            Intent intent = new Intent(this, PlayerNotesActivity.class);
            intent.putExtra("extra_activity_info", activityInfo);
            intent.putExtra("extra_personal_note_hide_when_empty", true);
            // Auto-save is enabled only for a logged activity; for a definition only, the note
            // comes back through the result.
            intent.putExtra("extra_auto_save_enabled", getLocalId() > 0);
            startActivityForResult(intent, REQUEST_NOTES);
            return kotlin.Unit.INSTANCE;
        });
    }

    /** The editor's data replaces the shown data; a cancelled editor changes nothing. */
    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Needs RESULT_OK and a result intent; a back press without data changes nothing.
        if (requestCode == REQUEST_EDIT_ITEM && resultCode == RESULT_OK && data != null) {
            // The editor's whole data replaces the presenter's, and ActivityDataModifiedAction
            // then redraws it in the presenter's scope.
            presenter.activityEditableData = (ActivityEditableData) data.getSerializableExtra(EXTRA_EDITABLE_DATA);
            BuildersKt.launch(presenter.getScope(), EmptyCoroutineContext.INSTANCE, CoroutineStart.DEFAULT,
                    (scope, continuation) -> new ActivityDataModifiedAction(presenter).execute((Continuation) continuation));
        } else if (requestCode == REQUEST_NOTES && resultCode == RESULT_OK && data != null) {
            ActivityInfo2 info = (ActivityInfo2) data.getSerializableExtra("extra_activity_info");
            // Only the personal note is taken from the notes screen; the rest of the returned info
            // is not used.
            presenter.activityEditableData.setPersonalNote(info.activity.personalNote);
            presenter.updateTitleAndNotes();
        }
    }

    @Override
    public void showHistory(ActivityEditableData editableData, List<Activity> activities) {
        // Only shows the history entry; the given data and activities are not used here.
        findViewById(R.id.activity_detail_history).setVisibility(View.VISIBLE);
    }

    @Override
    public void showNameHint() {
        findViewById(R.id.activity_detail_personal_note_title).setVisibility(View.VISIBLE);
    }

    @Override
    public void showNotesField() {
        findViewById(R.id.activity_detail_workout_note).setVisibility(View.VISIBLE);
    }

    @Override
    public void showCoachMark(TrainingLevel trainingLevel) {
        TextView level = findViewById(R.id.activity_detail_level);
        // The label is the level's own title resource.
        level.setText(trainingLevel.getTitleResId());
        level.setVisibility(View.VISIBLE);
    }

    @Override
    public void showPrivateIndicator() {
        findViewById(R.id.activity_detail_private).setVisibility(View.VISIBLE);
    }

    @Override
    public void showDeleteAction() {
        findViewById(R.id.activity_detail_delete).setVisibility(View.VISIBLE);
    }

    @Override
    public void showNotPublic() {
        findViewById(R.id.activity_detail_not_public).setVisibility(View.VISIBLE);
    }

    @Override
    public void showFirstTimeHint() {
        findViewById(R.id.activity_detail_first_time_hint).setVisibility(View.VISIBLE);
    }

    @Override
    public void showRecordingHint() {
        findViewById(R.id.activity_detail_recording_hint).setVisibility(View.VISIBLE);
    }

    @Override
    public void showFavorite() {
        findViewById(R.id.activity_detail_favorite).setVisibility(View.VISIBLE);
    }

    @Override
    public void showNameText(String activityDefinition) {
        // Shows the given text in the personal note view.
        TextView note = findViewById(R.id.activity_detail_personal_note);
        note.setText(activityDefinition);
        note.setVisibility(View.VISIBLE);
    }

    @Override
    public void hideNotes() {
        // Hides the note's title together with its text.
        findViewById(R.id.activity_detail_personal_note_title).setVisibility(View.GONE);
        findViewById(R.id.activity_detail_personal_note).setVisibility(View.GONE);
    }

    @Override
    public void clearError() {
        ((TextView) findViewById(R.id.activity_detail_add)).setError(null);
    }

    @Override
    public void hideActions() {
    }

    @Override
    public void hideTitleHint() {
        findViewById(R.id.activity_detail_add_note).setVisibility(View.GONE);
    }

    @Override
    public void showDefinitionDetails(ActivityDefinition activityDefinition) {
    }

    @Override
    public void showNotesHint() {
        // Enabling and disabling the workout note is done by showNotesHint and hideNotesHint.
        findViewById(R.id.activity_detail_workout_note).setEnabled(true);
    }

    @Override
    public void showCompletedHint() {
        // The personal note is enabled here and disabled by showUnnamedHint.
        findViewById(R.id.activity_detail_personal_note).setEnabled(true);
    }

    @Override
    public void hideLoadingIndicator() {
    }

    @Override
    public void showNotes(String personalNote) {
        ((TextView) findViewById(R.id.activity_detail_workout_note)).setText(personalNote);
    }

    @Override
    public void hideNameText() {
        // Hides the workout note view.
        findViewById(R.id.activity_detail_workout_note).setVisibility(View.GONE);
    }

    @Override
    public void hideNotesHint() {
        findViewById(R.id.activity_detail_workout_note).setEnabled(false);
    }

    @Override
    public void hideDetails() {
    }

    @Override
    public void hideHistory() {
        findViewById(R.id.activity_detail_history).setVisibility(View.GONE);
    }

    @Override
    public ActivityDetailPresenter2 getPresenter() {
        return presenter;
    }

    @Override
    public void showUnnamedHint() {
        findViewById(R.id.activity_detail_personal_note).setEnabled(false);
    }

    @Override
    public void showPartialDetails() {
        findViewById(R.id.activity_detail_add_note).setVisibility(View.VISIBLE);
    }

    @Override
    public void showStats(ActivityInfo2 activityInfo) {
        // Nothing is shown when the definition has no reps list or it is empty.
        List<Integer> reps = activityInfo.definition.getRepsInSets();
        if (reps != null && !reps.isEmpty()) {
            List<String> sets = new ArrayList<>();
            for (Integer rep : reps) {
                // Each rep count is formatted with the reps string, and the results are joined
                // with ", ": reps 12 and 10 give two labels.
                sets.add(getResources().getString(R.string.reps, rep));
            }
            TextView stats = findViewById(R.id.activity_detail_stats);
            stats.setText(String.join(", ", sets));
            stats.setVisibility(View.VISIBLE);
        }
    }

    @Override
    public void showEmptyState() {
        showEmptyView();
    }

    @Override
    public void showRangeValues(int iconResId, int nameResId) {
        TextView origin = findViewById(R.id.activity_detail_origin);
        origin.setText(nameResId);
        // The origin's icon is drawn at the start of its label.
        origin.setCompoundDrawablesWithIntrinsicBounds(iconResId, 0, 0, 0);
        origin.setVisibility(View.VISIBLE);
    }

    @Override
    /** Why the activity can't be edited (the read-only message of its flow). */
    public void showRestPeriod(int restPeriod) {
        // The int is used as a string resource id for a long toast.
        android.widget.Toast.makeText(this, restPeriod, android.widget.Toast.LENGTH_LONG).show();
    }
}
