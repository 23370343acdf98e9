package app.detail.listeners;

import android.view.View;

import activity.detail.presenter.ActivityDetailPresenter2;
import app.activity.editor.presenter.StrengthEditorPresenter;
import velrato.android.virtuagym.presentation.screen.activity.detail.view.ActivityDetailActivity;

/**
 * Implements {@link View.OnClickListener} to handle clicking the personal note on the activity detail screen
 */
public final class DetailPersonalNoteClickListener implements View.OnClickListener {

    /**
     * The detail activity whose presenter opens the editor.
     */
    public final ActivityDetailActivity activity;

    public DetailPersonalNoteClickListener(ActivityDetailActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void onClick(View view) {
        // Opens the editor focused on the personal note field, at the first position, on the
        // presenter's data (the defaults of showActivity).
        ActivityDetailPresenter2 presenter = activity.getPresenter();
        presenter.showActivity(StrengthEditorPresenter.EditorField.PERSONAL_NOTE, 0, presenter.activityEditableData);
    }
}
