/*
 * Handles taps on the fields of a CardioEditorView, with the field chosen by a fixed action code.
 * Codes 0 to 5 set the view's selectedField and post a runnable to the matching edit text. That
 * runnable runs on the UI thread after the current click finishes, not inside it. Code 6 marks
 * rest as selected and asks the view's listener to open the rest picker. selectedField is always
 * written before the post, so it already holds the new value when the posted runnable runs.
 */
package unnamed;

import android.view.View;

import androidx.appcompat.widget.AppCompatEditText;

import app.activity.editor.presenter.StrengthEditorPresenter.EditorField;
import app.editor.listeners.CardioCaloriesSelectRunnable;
import app.editor.listeners.CardioDistanceSelectRunnable;
import velrato.android.virtuagym.presentation.screen.activity.editor.view.CardioEditorView;
import app.editor.listeners.CardioHoursSelectRunnable;
import app.editor.listeners.CardioMinutesSelectRunnable;
import app.editor.listeners.CardioSecondsSelectRunnable;
import app.editor.listeners.CardioSpeedSelectRunnable;
import app.res.ViewIds;
import kotlin.jvm.internal.Intrinsics;

public final class CardioEditorClickListener implements View.OnClickListener {
    /**
     * Picks the case in onClick: 0 hours, 1 minutes, 2 seconds, 3 distance, 4 speed, 5 calories, 6
     * rest.
     */
    public final int action;
    /**
     * Cast to CardioEditorView on every click, so any other type fails with a ClassCastException.
     */
    public final Object owner;

    public CardioEditorClickListener(int action, Object owner) {
        this.action = action;
        this.owner = owner;
    }

    @Override
    public final void onClick(View view) {
        switch (this.action) {
            case 0: {
                CardioEditorView editorView = (CardioEditorView) this.owner;
                // Hours, minutes and seconds all map to the DURATION field. Cases 0 to 2 differ
                // only in which edit text gets the posted runnable and which runnable class is
                // used.
                editorView.selectedField = EditorField.DURATION;
                ((AppCompatEditText) editorView._$_findCachedViewById(ViewIds.hours_text)).post(new CardioHoursSelectRunnable(editorView));
                return;
            }
            case 1: {
                CardioEditorView editorView = (CardioEditorView) this.owner;
                editorView.selectedField = EditorField.DURATION;
                ((AppCompatEditText) editorView._$_findCachedViewById(ViewIds.minutes_text)).post(new CardioMinutesSelectRunnable(editorView));
                return;
            }
            case 2: {
                CardioEditorView editorView = (CardioEditorView) this.owner;
                editorView.selectedField = EditorField.DURATION;
                ((AppCompatEditText) editorView._$_findCachedViewById(ViewIds.seconds_text)).post(new CardioSecondsSelectRunnable(editorView));
                return;
            }
            case 3: {
                CardioEditorView editorView = (CardioEditorView) this.owner;
                // Distance, speed and calories each have their own field value, unlike the three
                // duration parts.
                editorView.selectedField = EditorField.DISTANCE;
                ((AppCompatEditText) editorView._$_findCachedViewById(ViewIds.distance_input_text)).post(new CardioDistanceSelectRunnable(editorView));
                return;
            }
            case 4: {
                CardioEditorView editorView = (CardioEditorView) this.owner;
                editorView.selectedField = EditorField.SPEED;
                ((AppCompatEditText) editorView._$_findCachedViewById(ViewIds.speed_input_text)).post(new CardioSpeedSelectRunnable(editorView));
                return;
            }
            case 5: {
                CardioEditorView editorView = (CardioEditorView) this.owner;
                editorView.selectedField = EditorField.CALORIES;
                ((AppCompatEditText) editorView._$_findCachedViewById(ViewIds.calories_input_text)).post(new CardioCaloriesSelectRunnable(editorView));
                return;
            }
            case 6: {
                CardioEditorView editorView = (CardioEditorView) this.owner;
                // Rest has no edit text here. Instead of posting a runnable, this case hands
                // control to the view's listener.
                editorView.selectedField = EditorField.REST;
                CardioEditorView.Listener listener = editorView.listener;
                // The listener is checked at click time. If it was never set, the click throws
                // UninitializedPropertyAccessException and no picker opens, although selectedField
                // has already changed to REST.
                if (listener != null) {
                    listener.openRestPicker(-1);
                    return;
                } else {
                    Intrinsics.throwUninitializedPropertyAccessException("listener");
                    throw null;
                }
            }
            default:
                // Codes outside 0 to 6 throw a NullPointerException.
                throw null;
        }
    }
}
