package app.editor.listeners;

import android.view.MotionEvent;
import android.view.View;

import velrato.android.virtuagym.presentation.screen.activity.editor.view.ActivityEditorActivity;

/**
 * Implements {@link View.OnTouchListener} to handle allowing and blocking touches to the editor
 */
public final class EditorTouchListener implements View.OnTouchListener {

    /**
     * The editor activity whose flag decides whether touches are consumed.
     */
    public final ActivityEditorActivity activity;

    public EditorTouchListener(ActivityEditorActivity activity) {
        this.activity = activity;
    }

    @Override
    public final boolean onTouch(View view, MotionEvent motionEvent) {
        // Returning true consumes the touch, so the view itself never receives it. False lets the
        // touch through.
        return activity.touchEnabled;
    }
}
