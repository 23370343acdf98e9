/*
 * Holds the editable model of one activity, updates it from editor input and hands it to a view to
 * redraw. Each setter or slider handler writes into activityEditableData in place and then calls
 * renderData on the view, so the view always redraws from the same shared object. Distance and
 * speed input recompute or cap the speed. The complete action marks the model done and passes it
 * back through handleActivityUpdated, and updateAddSetState shows or hides the add-set button from
 * the current set count.
 */
package app.activity.editor.presenter;

import activity.calories.ActivityCalorieCalculator;
import activity.editable.ActivityEditableData;
import app.analytics.AnalyticsTracker;
import app.base3.LifecycleScopeHolder;
import app.training.level.TrainingLevel;
import activity.weight.ExerciseUnit;
import activity.weight.WeightedActivity;
import app.units.Distance;
import app.units.Energy;
import app.units.Speed;
import app.userprofile.UserProfileManager;

public final class StrengthEditorPresenter extends LifecycleScopeHolder {

    /**
     * The screen driven here; every handler below calls at least one method on it, so it must be
     * set before any handler runs.
     */
    public StrengthEditorView2 view;
    public ActivityCalorieCalculator exercise;

    public UserProfileManager activityEditorTracker;

    public AnalyticsTracker dialogProvider;

    public boolean weightEnabled;

    /**
     * The shared model each handler changes in place and then passes to the view; every handler
     * except onSliderDragStarted reads it, so it must be set before those handlers run.
     */
    public ActivityEditableData activityEditableData;

    public SetPosition setPosition;


    public static final class SetPosition {
        public final int index;
        public final boolean isExpanded;

        public SetPosition(int index, boolean isExpanded) {
            this.index = index;
            this.isExpanded = isExpanded;
        }
    }

    /**
     * The handlers here call only renderData, hideKeyboard, clearFocus, handleActivityUpdated,
     * showAddSetButton and hideAddSetButton; the other members belong to the view's side of the
     * contract.
     */
    public interface StrengthEditorView2 {
        void renderData(ActivityEditableData model);

        void showMaxSetsReached();

        void clearFocus();

        void showDeleteDialog();

        void hideDeleteDialog();

        void showAddSetButton();

        void hideAddSetButton();

        void showSetValue(String value, boolean focusIt);

        void showTitle(String title);

        void setWeightEnabled(boolean enabled);

        void showRestTime(int seconds);

        EditorField getFocusedField();

        void showError(String message);

        void showNote(String note);

        void finish();

        void handleActivityNotUpdated();

        void handleActivityUpdated(ActivityEditableData model);

        ActivityEditableData getActivityData();

        void updateSetData(ActivityEditableData data);

        void showKeyboard();

        void hideKeyboard();

        void showDuration(int duration);

        void refreshHeader();

        void handleEditorNotAvailable();

        void showNoteDialog(TrainingLevel trainingLevel);

        void hideProgress();

        void setNoteVisible(boolean noteVisible);

        int getSetCount();

        void showDistanceInput();

    }

    /**
     * Speed is the distance divided by the total duration in seconds, scaled by 3600, then capped
     * at 80, and it keeps the current speed unit; a result of 95 is stored as 80. setDistance only
     * calls this when the duration is above zero.
     */
    public final void updateSpeed() {
        int durationValue = activityEditableData.getDuration().totalSeconds();
        float speedValue = Math.min(activityEditableData.getDistance().value / durationValue * 3600, 80);
        activityEditableData.setSpeed(new Speed(speedValue, activityEditableData.getSpeed().unit));
        view.renderData(activityEditableData);
    }

    /**
     * Caps the value at 5000 and stores it as the kcal energy in its current unit: 6200 becomes
     * 5000, while 300 stays 300.
     */
    public final void setDuration(int res) {
        final int min = Math.min(res, 5000);
        activityEditableData.setKcal(new Energy(min, activityEditableData.getKcal().unit));
        view.renderData(activityEditableData);
    }

    /** The distance typed in the cardio editor, in its unit; the speed follows when there is a duration. */
    public final void setDistance(float distance) {
        activityEditableData.setDistance(new Distance(distance, activityEditableData.getDistance().unit));
        // Without a positive duration the speed stays as it was, and only the new distance is
        // drawn.
        if (activityEditableData.getDuration().totalSeconds() > 0) {
            updateSpeed();
        } else {
            view.renderData(activityEditableData);
        }
    }

    /** The speed typed in the cardio editor, capped at 80 like the computed one. */
    public final void setSpeed(float speed) {
        activityEditableData.setSpeed(new Speed(Math.min(speed, 80), activityEditableData.getSpeed().unit));
        view.renderData(activityEditableData);
    }

    /** The strength editor's slider picks the sets' type: its options are the set types in order. */
    public final void onSliderOptionSelected(int index) {
        // The index must lie within the ExerciseUnit values or the array lookup throws; the chosen
        // type is then copied onto every existing set so that they all match the activity's set
        // type.
        activityEditableData.setSetType(ExerciseUnit.values()[index]);
        for (WeightedActivity set : activityEditableData.getSets()) {
            set.type = activityEditableData.getSetType();
        }
        view.renderData(activityEditableData);
    }

    /** A drag on the slider ends the typing: the keyboard goes and the focused input stores its value. */
    public final void onSliderDragStarted() {
        view.hideKeyboard();
        view.clearFocus();
    }

    /** The sets show the type the slider settled on. */
    public final void onSliderDragEnded() {
        view.renderData(activityEditableData);
    }

    /** The strength editor's complete action: the activity is done and goes back as edited. */
    public final void onCompleteClicked() {
        view.clearFocus();
        activityEditableData.setDone(true);
        view.handleActivityUpdated(activityEditableData);
    }

    public final void updateAddSetState() {
        // Five is the set limit: with 4 sets the button shows, and with 5 or more it hides.
        if (activityEditableData.getSets().size() < 5) {
            view.showAddSetButton();
        } else {
            view.hideAddSetButton();
        }
    }

    /**
     * Names the editor inputs that the view can report as focused through getFocusedField.
     */
    public enum EditorField {
        SET,
        REST,
        NOTE,
        WORKOUT_NOTE,
        PERSONAL_NOTE,
        DISTANCE,
        SPEED,
        DURATION,
        CALORIES
    }
}
