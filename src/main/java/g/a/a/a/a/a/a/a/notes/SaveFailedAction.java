/*
 * Failure callback for saving a note. It logs a fixed message, then tells the presenter's view
 * that the save finished. It throws if no view is attached.
 */
package g.a.a.a.a.a.a.a.notes;

import app.account.data.CursorUtils;
import kotlin.Unit;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

public final class SaveFailedAction extends Lambda<Unit> implements kotlin.jvm.functions.Function0<Unit> {
    public final NoteEditorPresenter presenter;

    public SaveFailedAction(NoteEditorPresenter noteEditorPresenter) {
        super(0);
        this.presenter = noteEditorPresenter;
    }

    @Override
    public final Unit invoke() {
        // Logged before the view check, so the error is recorded even when the view is missing.
        CursorUtils.logError("Unable to save note changes");
        NoteEditorPresenter.NoteEditorView view = this.presenter.view;
        if (view != null) {
            view.onSaveFinished();
            return Unit.INSTANCE;
        }
        Intrinsics.throwUninitializedPropertyAccessException("view");
        throw null;
    }
}
