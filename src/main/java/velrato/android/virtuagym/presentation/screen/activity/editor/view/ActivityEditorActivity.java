package velrato.android.virtuagym.presentation.screen.activity.editor.view;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;

import androidx.appcompat.app.AppCompatActivity;

import activity.editable.ActivityEditableData;
import app.activity.editor.presenter.StrengthEditorPresenter;
import app.activity.editor.strength.ui.StrengthSetRowView;
import app.activity.editor.strength.ui.UpdateRowRunnable;
import app.core.view.ViewUtils;
import app.editor.listeners.EditorActionClickListener;
import app.editor.listeners.EditorConfirmClickListener;
import app.training.level.TrainingLevel;
import app.units.Weight;
import velrato.android.ui.activity.presentation.screen.activity.editor.view.ActivityEditorStrengthView;
import velrato.android.virtuagym.pro.pft.R;

/**
 * The activity editor: the sets of an activity's editable data, one row per set with its reps and
 * weight. It is opened for result with the field and set to start on (createIntent); its action
 * hands the edited data back under "extra_editable_data" (handleEditorAction), the extra its
 * callers read. "Apply to all" copies the selected set's weight or reps to every set
 * (EditorConfirmClickListener). Its presenter is the first-commit StrengthEditorPresenter.
 */
public class ActivityEditorActivity extends AppCompatActivity implements StrengthEditorPresenter.StrengthEditorView2, StrengthSetRowView.SetRowListener {

    public static final String EXTRA_EDITABLE_DATA = "extra_editable_data";
    public static final String EXTRA_EDITOR_FIELD = "extra_editor_field";
    public static final String EXTRA_SELECTED_SET = "extra_selected_set";

    public final StrengthEditorPresenter presenter = new StrengthEditorPresenter();

    /** The input the user is on. */
    public StrengthEditorPresenter.EditorField currentField;

    private ActivityEditorStrengthView strengthView;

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
        renderData(data);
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
    }

    // endregion

    // region StrengthEditorView2

    @Override
    public void renderData(ActivityEditableData model) {
        strengthView.setData(model, this);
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
        View focused = getCurrentFocus();
        if (focused != null) {
            focused.clearFocus();
        }
    }

    @Override
    public void showMaxSetsReached() {
    }

    @Override
    public void showDeleteDialog() {
    }

    @Override
    public void hideDeleteDialog() {
    }

    @Override
    public void showAddSetButton() {
    }

    @Override
    public void hideAddSetButton() {
    }

    @Override
    public void showSetValue(String value, boolean focusIt) {
    }

    @Override
    public void setWeightEnabled(boolean enabled) {
    }

    @Override
    public void showRestTime(int seconds) {
    }

    @Override
    public void showError(String message) {
    }

    @Override
    public void showNote(String note) {
    }

    @Override
    public void showKeyboard() {
    }

    @Override
    public void hideKeyboard() {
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
    }

    @Override
    public void showDistanceInput() {
    }

    // endregion
}
