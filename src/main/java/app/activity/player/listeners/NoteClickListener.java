package app.activity.player.listeners;

import android.view.View;

import activity.player.presenter.coroutine.ActivityDetailPresenter;
import app.activity.editor.presenter.StrengthEditorPresenter.EditorField;

/**
 * Click listener that asks the page fragment's detail presenter to open the detail editor on the
 * personal note field.
 */
public final class NoteClickListener implements View.OnClickListener {
    public final ActivityPlayerPageFragment activity;

    public NoteClickListener(ActivityPlayerPageFragment activity) {
        this.activity = activity;
    }

    @Override
    public final void onClick(View v) {
        ActivityDetailPresenter presenter = this.activity.getPresenter();
        // Only the field is chosen here; the remaining arguments are left to the presenter's
        // defaults.
        ActivityDetailPresenter.showDetail$default(presenter, EditorField.PERSONAL_NOTE, 0, null, 6);
    }
}
