/*
 * Success callback for the note query in NoteEditorPresenter.start. It records the loaded note as
 * selectedNote, so a later sendClicked updates that row instead of creating a new one. It then
 * shows the note's text in the editor.
 */
package app.coach.notes.editor.presenter;

import app.member.note.entity.MemberNote;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import o1.v.c.Intrinsics;
import kotlin.jvm.internal.Lambda;

public final class NoteSelectedHandler extends Lambda<Unit> implements Function1<MemberNote, Unit> {
    public final NoteEditorPresenter presenter;

    public NoteSelectedHandler(NoteEditorPresenter presenter) {
        super(1);
        this.presenter = presenter;
    }

    @Override
    public Unit invoke(MemberNote note) {
        Intrinsics.e(note, "it");
        NoteEditorPresenter editor = presenter;
        editor.selectedNote = note;
        Intrinsics.e(note, "note");
        // If the view is unset, the callback reaches the throw null branch.
        NoteEditorPresenter.NoteEditorView view = editor.view;
        if (view != null) {
            String text = note.noteText;
            view.showNote(text);
            return Unit.INSTANCE;
        }
        Intrinsics.m("view");
        throw null;
    }
}
