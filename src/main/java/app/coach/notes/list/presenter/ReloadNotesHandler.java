package app.coach.notes.list.presenter;

import o1.Unit;
import o1.v.b.Function1;
import o1.v.c.Lambda;

/**
 * Reloads the notes list whenever the integer event arrives; the event's value is ignored.
 */
public final class ReloadNotesHandler extends Lambda implements Function1<Integer, Unit> {
    public final NotesListPresenter presenter;

    public ReloadNotesHandler(NotesListPresenter notesListPresenter) {
        super(1);
        this.presenter = notesListPresenter;
    }

    @Override
    public Unit invoke(Integer num) {
        // Unboxing throws on a null event before the reload.
        num.intValue();
        presenter.loadNotes();
        return Unit.a;
    }
}
