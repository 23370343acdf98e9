/*
 * Shows a cardio activity's values in the inflated inputs and sends typed values back through a
 * shared StrengthEditorPresenter. The hours, minutes and seconds fields hold the duration last
 * rendered by showData, and onDurationChanged turns them back into the model's Duration. setUp
 * must run before any input is used: it stores the presenter, keyboard helper and listener, and
 * hands this view to every click and focus listener it attaches. It then selects the starting
 * field by opening the rest picker, posting a calories runnable, or launching a coroutine in the
 * presenter's scope.
 */
package velrato.android.virtuagym.presentation.screen.activity.editor.view;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatEditText;

import activity.editable.ActivityEditableData;
import app.activity.editor.presenter.StrengthEditorPresenter;
import app.core.view.ViewUtils;
import app.editor.listeners.CardioCaloriesFocusListener;
import app.editor.listeners.CardioCaloriesSelectRunnable;
import app.editor.listeners.CardioDistanceFocusListener;
import app.editor.listeners.CardioSpeedFocusListener;
import app.editor.listeners.SelectDistanceActionKt;
import app.editor.listeners.SelectDurationActionKt;
import app.editor.listeners.SelectSpeedActionKt;
import app.res.ViewIds;
import app.ui.input.KeyboardHelper;
import app.units.Energy;
import app.units2.Duration;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.EmptyCoroutineContext;
import kotlinx.coroutines.BuildersKt;
import kotlinx.coroutines.CoroutineStart;
import unnamed.CardioEditorClickListener;
import unnamed.TimeFieldFocusListener;
import velrato.android.virtuagym.pro.pft.R;

/**
 * The activity editor's cardio inputs: the duration (hours, minutes, seconds), distance, speed, calories and the rest
 * after the activity. A field's value goes to the editor's presenter when the field loses focus; a tap selects the
 * field's text (CardioEditorClickListener), a tap on the rest opens the listener's rest picker. The field the editor
 * was opened on is selected once the screen has settled (selectDistance, selectDuration, selectSpeed).
 */
public class CardioEditorView extends LinearLayout {

    /**
     * setUp calls openRestPicker with -1 when the editor opens on REST. The editor activity
     * implements this interface and reads -1 as the rest after the activity.
     */
    public interface Listener {
        void openRestPicker(int index);
    }

    public StrengthEditorPresenter presenter;
    public KeyboardHelper softKeyboardController;
    public Listener listener;
    public StrengthEditorPresenter.EditorField selectedField;
    /**
     * These three hold the duration's parts as showData last wrote them. onDurationChanged reads
     * them to rebuild the model's Duration, so they must match the inputs before it runs.
     */
    public int hours;
    public int minutes;
    public int seconds;

    public CardioEditorView(Context context, AttributeSet attrs) {
        super(context, attrs);
        setOrientation(VERTICAL);
        ViewUtils.inflate(this, R.layout.view_cardio_editor, true);
    }

    public static StrengthEditorPresenter getPresenter(CardioEditorView view) {
        return view.presenter;
    }

    /** The typed hours, minutes and seconds are the activity's duration; the speed follows when there is one. */
    public static void onDurationChanged(CardioEditorView view) {
        // This needs setUp to have stored the presenter, and the presenter's view must be set, or
        // the else branch cannot render. With a zero total such as 0:00:00, no speed update is
        // made and the model is rendered again instead.
        ActivityEditableData data = view.presenter.activityEditableData;
        data.setDuration(new Duration(view.hours, view.minutes, view.seconds, 0));
        if (data.getDuration().totalSeconds() > 0) {
            view.presenter.updateSpeed();
        } else {
            view.presenter.view.renderData(data);
        }
    }

    public void setUp(StrengthEditorPresenter presenter, KeyboardHelper softKeyboardController, Listener listener, StrengthEditorPresenter.EditorField field) {
        this.presenter = presenter;
        this.softKeyboardController = softKeyboardController;
        this.listener = listener;
        // The array's order is a contract. Each position is the action code given to
        // CardioEditorClickListener, and the first three positions must be the time fields,
        // because the next loop hands variants 0 to 2 to TimeFieldFocusListener.
        int[] inputs = {ViewIds.hours_text, ViewIds.minutes_text, ViewIds.seconds_text, ViewIds.distance_input_text, ViewIds.speed_input_text, ViewIds.calories_input_text, R.id.cardio_rest_text};
        for (int action = 0; action < inputs.length; action++) {
            getCachedView(inputs[action]).setOnClickListener(new CardioEditorClickListener(action, this));
        }
        for (int variant = 0; variant < 3; variant++) {
            getCachedView(inputs[variant]).setOnFocusChangeListener(new TimeFieldFocusListener(variant, this));
        }
        // Distance, speed and calories each get their own focus listener. The rest text gets only
        // the click listener from the loop above.
        getCachedView(ViewIds.distance_input_text).setOnFocusChangeListener(new CardioDistanceFocusListener(this));
        getCachedView(ViewIds.speed_input_text).setOnFocusChangeListener(new CardioSpeedFocusListener(this));
        getCachedView(ViewIds.calories_input_text).setOnFocusChangeListener(new CardioCaloriesFocusListener(this));
        // REST opens the picker at once. CALORIES is posted so its selection runs after the view
        // is laid out. A null field selects nothing.
        if (field == StrengthEditorPresenter.EditorField.REST) {
            selectedField = field;
            listener.openRestPicker(-1);
        } else if (field == StrengthEditorPresenter.EditorField.CALORIES) {
            selectedField = field;
            getCachedView(ViewIds.calories_input_text).post(new CardioCaloriesSelectRunnable(this));
        } else if (field != null) {
            // The selection runs as a coroutine in the presenter's scope and is started at once
            // with CoroutineStart.DEFAULT. DISTANCE and SPEED have their own actions, and every
            // other non-null field, including SET, falls through to selectDuration.
            BuildersKt.launch(presenter.getScope(), EmptyCoroutineContext.INSTANCE, CoroutineStart.DEFAULT, (scope, continuation) -> {
                if (field == StrengthEditorPresenter.EditorField.DISTANCE) {
                    return SelectDistanceActionKt.selectDistance(this, (Continuation) continuation);
                } else if (field == StrengthEditorPresenter.EditorField.SPEED) {
                    return SelectSpeedActionKt.selectSpeed(this, (Continuation) continuation);
                }
                return SelectDurationActionKt.selectDuration(this, (Continuation) continuation);
            });
        }
    }

    /** The fields show the activity's values; distance and speed only for a definition with a distance. */
    public void showData(ActivityEditableData data) {
        Duration duration = data.getDuration();
        hours = duration.hours;
        minutes = duration.minutes;
        seconds = duration.seconds;
        ((AppCompatEditText) getCachedView(ViewIds.hours_text)).setText(String.valueOf(hours));
        ((AppCompatEditText) getCachedView(ViewIds.minutes_text)).setText(String.valueOf(minutes));
        ((AppCompatEditText) getCachedView(ViewIds.seconds_text)).setText(String.valueOf(seconds));
        // Distance and speed are shown or hidden together. Both are still filled in below, even
        // when they are hidden.
        int distanceShown = data.getDefinition().getHasDistance() ? View.VISIBLE : View.GONE;
        getCachedView(ViewIds.distance_input_text).setVisibility(distanceShown);
        getCachedView(ViewIds.speed_input_text).setVisibility(distanceShown);
        ((AppCompatEditText) getCachedView(ViewIds.distance_input_text)).setText(ViewUtils.formatDecimal(data.getDistance().value));
        ((AppCompatEditText) getCachedView(ViewIds.speed_input_text)).setText(ViewUtils.formatDecimal(data.getSpeed().value));
        Energy kcal = data.getKcal();
        ((AppCompatEditText) getCachedView(ViewIds.calories_input_text)).setText(kcal == null ? "" : String.valueOf(kcal.value));
        // A missing rest period is shown as 0:00.
        showRestTime(data.getRestPeriodAfterExercise() == null ? 0 : data.getRestPeriodAfterExercise());
    }

    public void showRestTime(int restSeconds) {
        ((TextView) getCachedView(R.id.cardio_rest_text)).setText(getResources().getString(R.string.editor_rest_after, restSeconds / 60 + ":" + String.format("%02d", restSeconds % 60)));
    }

    public View getCachedView(int id) {
        return findViewById(id);
    }

    public View _$_findCachedViewById(int id) {
        return findViewById(id);
    }

    public KeyboardHelper getSoftKeyboardController() {
        return softKeyboardController;
    }

    /** The field the editor opened on is selected once the screen's opening animation has run. */
    public long getDelayMillis() {
        // The value is the platform's short animation time in milliseconds.
        return getResources().getInteger(android.R.integer.config_shortAnimTime);
    }

    public void setFocusedField(StrengthEditorPresenter.EditorField field) {
        // This only records the field; it does not move focus or select any text.
        selectedField = field;
    }
}
