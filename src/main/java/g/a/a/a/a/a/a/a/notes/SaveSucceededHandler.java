/*
 * Rx success callback that ignores the emitted value and tells the presenter's view the save
 * finished, the same call the failure path makes.
 */
package g.a.a.a.a.a.a.a.notes;

import kotlin.jvm.internal.Intrinsics;

public final class SaveSucceededHandler<T> implements rx.functions.Action1 {
    public final NoteEditorPresenter presenter;

    public SaveSucceededHandler(NoteEditorPresenter noteEditorPresenter) {
        this.presenter = noteEditorPresenter;
    }

    @Override
    public final void call(Object obj) {
        NoteEditorPresenter noteEditorPresenter = this.presenter;
        NoteEditorPresenter.NoteEditorView view = noteEditorPresenter.view;
        if (view != null) {
            view.onSaveFinished();
        } else {
            // Throws UninitializedPropertyAccessException when no view is attached.
            Intrinsics.throwUninitializedPropertyAccessException("view");
            throw null;
        }
    }
}
