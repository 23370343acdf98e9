package velrato.android.virtuagym.presentation.screen.activity.editor.view;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.view.inputmethod.InputMethodManager;
import android.widget.EditText;
import android.widget.TextView;
import android.widget.Toast;

import androidx.appcompat.app.AlertDialog;

import androidx.appcompat.app.AppCompatActivity;

import activity.editable.ActivityEditableData;
import app.activity.editor.presenter.StrengthEditorPresenter;
import app.activity.editor.strength.ui.StrengthSetRowView;
import app.activity.editor.strength.ui.UpdateRowRunnable;
import app.core.view.ViewUtils;
import app.editor.listeners.EditorActionClickListener;
import app.editor.listeners.EditorConfirmClickListener;
import app.editor.listeners.EditorNoteClickListener;
import app.editor.listeners.EditorNoteFocusListener;
import app.editor.listeners.EditorNoteTextWatcher;
import app.editor.listeners.EditorTouchListener;
import app.editor.listeners.RestSelectionBottomSheet;
import app.ui.input.KeyboardHelper;
import app.training.level.TrainingLevel;
import app.units.Weight;
import velrato.android.ui.activity.presentation.screen.activity.editor.view.ActivityEditorStrengthView;
import velrato.android.virtuagym.pro.pft.R;

/**
 * The activity editor: the sets of an activity's editable data, one row per set with its reps and
 * weight. It is opened for result with the field and set to start on (createIntent); its action
 * hands the edited data back under "extra_editable_data" (handleEditorAction), the extra its
 * callers read. "Apply to all" copies the selected set's weight or reps to every set
 * (EditorConfirmClickListener). Its presenter is the first-commit StrengthEditorPresenter. A cardio activity is
 * edited in its CardioEditorView (duration, distance, speed, calories, rest), a strength activity's set type and
 * completion in its StrengthEditorView; the note is typed in note_text (EditorNoteTextWatcher stores it) and a rest
 * is picked in RestSelectionBottomSheet.
 */
public class ActivityEditorActivity extends AppCompatActivity implements StrengthEditorPresenter.StrengthEditorView2, StrengthSetRowView.SetRowListener,
        CardioEditorView.Listener, RestSelectionBottomSheet.RestSelectionListener {

    public static final String EXTRA_EDITABLE_DATA = "extra_editable_data";
    public static final String EXTRA_EDITOR_FIELD = "extra_editor_field";
    public static final String EXTRA_SELECTED_SET = "extra_selected_set";

    public final StrengthEditorPresenter presenter = new StrengthEditorPresenter();

    /** The input the user is on. */
    public StrengthEditorPresenter.EditorField currentField;

    private ActivityEditorStrengthView strengthView;

    private CardioEditorView cardioView;

    public KeyboardHelper softKeyboardController;

    /** True once the editor hands its data back: the note takes no more touches. */
    public boolean touchEnabled;

    private final NoteFieldState noteFieldState = new NoteFieldState();

    /** The set whose rest the rest picker edits; -1 for the rest after the activity. */
    private int restIndex = -1;

    private AlertDialog deleteDialog;

    public static final class NoteFieldState {
        public boolean isNoteFieldShown;
        /** The most lines the note field grows to. */
        public int noteFieldValue = 5;
    }

    /** selectedSet is -1 when no set is to be selected. */
    public static Intent createIntent(Context context, StrengthEditorPresenter.EditorField selectedField, int selectedSet, ActivityEditableData data) {
        Intent intent = new Intent(context, ActivityEditorActivity.class);
        intent.putExtra(EXTRA_EDITOR_FIELD, selectedField);
        intent.putExtra(EXTRA_SELECTED_SET, selectedSet);
        intent.putExtra(EXTRA_EDITABLE_DATA, data);
        return intent;
    }

    /** The editor's action: the edited data goes back to the caller. */
    public static void handleEditorAction(ActivityEditorActivity activity) {
        // The focused input stores its value as it loses the focus.
        activity.clearFocus();
        activity.touchEnabled = true;
        Intent result = new Intent();
        result.putExtra(EXTRA_EDITABLE_DATA, activity.presenter.activityEditableData);
        activity.setResult(RESULT_OK, result);
        activity.finish();
    }

    public StrengthEditorPresenter getPresenter() {
        return presenter;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_activity_editor);
        ActivityEditableData data = (ActivityEditableData) getIntent().getSerializableExtra(EXTRA_EDITABLE_DATA);
        currentField = (StrengthEditorPresenter.EditorField) getIntent().getSerializableExtra(EXTRA_EDITOR_FIELD);
        int selectedSet = getIntent().getIntExtra(EXTRA_SELECTED_SET, -1);
        setTitle(data.getDefinition().getName());

        presenter.lifecycle = getLifecycle();
        presenter.view = this;
        presenter.activityEditableData = data;
        presenter.weightEnabled = data.getDefinition().getUsesWeights();
        strengthView = findViewById(R.id.activity_editor_sets);
        cardioView = findViewById(R.id.activity_editor_cardio);
        softKeyboardController = new KeyboardHelper();
        softKeyboardController.inputMethodManager = getSystemService(InputMethodManager.class);
        renderData(data);
        EditText note = findViewById(R.id.note_text);
        note.setText(data.getFlowConfig().getCanReorder() ? data.getPersonalNote() : data.getWorkoutNote());
        note.addTextChangedListener(new EditorNoteTextWatcher(this));
        note.setOnFocusChangeListener(new EditorNoteFocusListener(this));
        note.setOnClickListener(new EditorNoteClickListener(this)::invoke);
        note.setOnTouchListener(new EditorTouchListener(this));
        setNoteVisible(data.getFlowConfig().getCanReorder() || data.getFlowConfig().getCanRemoveSets());
        if (data.getDefinition().isCardio()) {
            strengthView.setVisibility(View.GONE);
            findViewById(R.id.activity_editor_apply_all).setVisibility(View.GONE);
            cardioView.setVisibility(View.VISIBLE);
            cardioView.setUp(presenter, softKeyboardController, this, currentField);
        } else {
            StrengthEditorView strength = findViewById(R.id.activity_editor_strength);
            strength.setVisibility(View.VISIBLE);
            strength.setUp(presenter);
            findViewById(R.id.activity_editor_add_set).setOnClickListener(v -> onAddSetRequested());
            presenter.updateAddSetState();
            if (currentField == StrengthEditorPresenter.EditorField.REST && selectedSet >= 0 && selectedSet < data.getSets().size()) {
                openRestPicker(selectedSet);
            }
        }
        if (selectedSet >= 0 && selectedSet < data.getSets().size()) {
            presenter.setPosition = new StrengthEditorPresenter.SetPosition(selectedSet, false);
            strengthView.post(new UpdateRowRunnable(strengthView, selectedSet));
        }
        ViewUtils.setClickListener(findViewById(R.id.activity_editor_done), new EditorActionClickListener(this));
        ViewUtils.setClickListener(findViewById(R.id.activity_editor_apply_all), new EditorConfirmClickListener(this));
    }

    // region The set rows

    @Override
    public void onValueChanged(int index, int value) {
        presenter.activityEditableData.getSets().get(index).amount = value;
    }

    @Override
    public void onSetTypeChanged(int index, Weight weight) {
        presenter.activityEditableData.getSets().get(index).weight = weight;
    }

    /** The set's reps are selected. */
    @Override
    public void onSetClicked(int index) {
        currentField = StrengthEditorPresenter.EditorField.SET;
        presenter.setPosition = new StrengthEditorPresenter.SetPosition(index, false);
    }

    /** The set's weight is selected. */
    @Override
    public void onWeightClicked(int index) {
        currentField = StrengthEditorPresenter.EditorField.SET;
        presenter.setPosition = new StrengthEditorPresenter.SetPosition(index, true);
    }

    /** Sent when the reps input of a row takes the focus. */
    @Override
    public void onRestClicked(int index) {
        onSetClicked(index);
    }

    /** Sent when the weight input of a row takes the focus. */
    @Override
    public void onRestValueRequested(int index) {
        onWeightClicked(index);
    }

    @Override
    public void onRemoveRequested(int index) {
        presenter.activityEditableData.getSets().remove(index);
        presenter.setPosition = null;
        renderData(presenter.activityEditableData);
        presenter.updateAddSetState();
    }

    /** The add-set button: a set like the last one is added. */
    private void onAddSetRequested() {
        java.util.List<activity.weight.WeightedActivity> sets = presenter.activityEditableData.getSets();
        sets.add(sets.get(sets.size() - 1).copy());
        renderData(presenter.activityEditableData);
        presenter.updateAddSetState();
    }

    // endregion

    // region StrengthEditorView2

    @Override
    public void renderData(ActivityEditableData model) {
        if (model.getDefinition().isCardio()) {
            cardioView.showData(model);
        } else {
            strengthView.setData(model, this);
        }
    }

    @Override
    public void updateSetData(ActivityEditableData data) {
        renderData(data);
    }

    @Override
    public ActivityEditableData getActivityData() {
        return presenter.activityEditableData;
    }

    @Override
    public StrengthEditorPresenter.EditorField getFocusedField() {
        return currentField;
    }

    @Override
    public int getSetCount() {
        return presenter.activityEditableData.getSets().size();
    }

    @Override
    public void showTitle(String title) {
        setTitle(title);
    }

    @Override
    public void handleActivityUpdated(ActivityEditableData model) {
        presenter.activityEditableData = model;
        handleEditorAction(this);
    }

    @Override
    public void handleActivityNotUpdated() {
        finish();
    }

    @Override
    public void clearFocus() {
        View focused = getWindow().getDecorView().findFocus();
        if (focused != null) {
            focused.clearFocus();
        }
    }

    @Override
    public void showMaxSetsReached() {
        Toast.makeText(this, R.string.editor_max_sets_reached, Toast.LENGTH_LONG).show();
    }

    /** Asks whether to delete the selected set. */
    @Override
    public void showDeleteDialog() {
        deleteDialog = new AlertDialog.Builder(this)
                .setMessage(R.string.editor_delete_set)
                .setPositiveButton(R.string.delete, (dialog, which) -> {
                    if (presenter.setPosition != null) {
                        onRemoveRequested(presenter.setPosition.index);
                    }
                })
                .setNegativeButton(R.string.cancel, null)
                .show();
    }

    @Override
    public void hideDeleteDialog() {
        if (deleteDialog != null) {
            deleteDialog.dismiss();
        }
    }

    @Override
    public void showAddSetButton() {
        findViewById(R.id.activity_editor_add_set).setVisibility(View.VISIBLE);
    }

    @Override
    public void hideAddSetButton() {
        findViewById(R.id.activity_editor_add_set).setVisibility(View.GONE);
    }

    @Override
    public void showSetValue(String value, boolean focusIt) {
    }

    @Override
    public void setWeightEnabled(boolean enabled) {
    }

    @Override
    public void showRestTime(int seconds) {
        if (presenter.activityEditableData.getDefinition().isCardio()) {
            cardioView.showRestTime(seconds);
        } else {
            renderData(presenter.activityEditableData);
        }
    }

    @Override
    public void showError(String message) {
        Toast.makeText(this, message, Toast.LENGTH_LONG).show();
    }

    @Override
    public void showNote(String note) {
        ((EditText) findViewById(R.id.note_text)).setText(note);
    }

    @Override
    public void showKeyboard() {
        softKeyboardController.showKeyboard(getCurrentFocus() != null ? getCurrentFocus() : findViewById(R.id.note_text));
    }

    @Override
    public void hideKeyboard() {
        softKeyboardController.hideKeyboard(getWindow().getDecorView().getWindowToken());
    }

    @Override
    public void showDuration(int duration) {
    }

    @Override
    public void refreshHeader() {
    }

    @Override
    public void handleEditorNotAvailable() {
        finish();
    }

    @Override
    public void showNoteDialog(TrainingLevel trainingLevel) {
    }

    @Override
    public void hideProgress() {
    }

    @Override
    public void setNoteVisible(boolean noteVisible) {
        noteFieldState.isNoteFieldShown = noteVisible;
        findViewById(R.id.note_text).setVisibility(noteVisible ? View.VISIBLE : View.GONE);
        findViewById(R.id.note_character_count).setVisibility(noteVisible ? View.VISIBLE : View.GONE);
    }

    @Override
    public void showDistanceInput() {
    }

    // endregion

    // region The note

    public NoteFieldState getNoteFieldState() {
        return noteFieldState;
    }

    /** The note field grows with its lines up to maxLines. */
    public void updateNoteField(int maxLines) {
        ((EditText) findViewById(R.id.note_text)).setMaxLines(maxLines);
    }

    public void updateCharacterCount(int count) {
        ((TextView) findViewById(R.id.note_character_count)).setText(String.valueOf(count));
    }

    public View _$_findCachedViewById(int id) {
        return findViewById(id);
    }

    // endregion

    // region The rest

    /** The rest picker for a set's rest (index) or, for -1, the rest after the activity. */
    @Override
    public void openRestPicker(int index) {
        restIndex = index;
        ActivityEditableData data = presenter.activityEditableData;
        Integer rest = index < 0 ? data.getRestPeriodAfterExercise() : Integer.valueOf(data.getSets().get(index).minutes);
        RestSelectionBottomSheet sheet = new RestSelectionBottomSheet();
        sheet.setRestSeconds(rest == null ? 0 : rest);
        sheet.show(getSupportFragmentManager(), "rest");
    }

    @Override
    public void onRestTimeSelected(int seconds) {
        ActivityEditableData data = presenter.activityEditableData;
        if (restIndex < 0) {
            data.setRestPeriodAfterExercise(seconds);
        } else {
            data.getSets().get(restIndex).minutes = seconds;
        }
        closeRestPicker(seconds);
    }

    /** The rest goes to every set and after the activity. */
    @Override
    public void onRestTimeApplied(int seconds) {
        ActivityEditableData data = presenter.activityEditableData;
        for (int i = 0; i < data.getSets().size(); i++) {
            data.getSets().get(i).minutes = seconds;
        }
        data.setRestPeriodAfterExercise(seconds);
        closeRestPicker(seconds);
    }

    private void closeRestPicker(int seconds) {
        RestSelectionBottomSheet sheet = (RestSelectionBottomSheet) getSupportFragmentManager().findFragmentByTag("rest");
        if (sheet != null) {
            sheet.dismiss();
        }
        showRestTime(seconds);
    }

    // endregion
}
