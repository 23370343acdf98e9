/*
 * Callback taking an Integer that ignores the value and reloads the notes list through loadNotes.
 * Unboxing a null value throws NullPointerException before the reload, and no tab tip check is
 * made.
 */
package app.coach.notes.list.presenter;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Lambda;

public final class ReloadNotesHandler extends Lambda<Unit> implements Function1<Integer, Unit> {
    public final NotesListPresenter presenter;

    public ReloadNotesHandler(NotesListPresenter notesListPresenter) {
        super(1);
        this.presenter = notesListPresenter;
    }

    @Override
    public Unit invoke(Integer num) {
        num.intValue();
        presenter.loadNotes();
        return Unit.INSTANCE;
    }
}
