package app.coach.clientnotes;

import android.view.View;

import app.coach.clientnotes.NoteOverviewAdapter.OnNoteClickListener;
import app.coach.notes.list.model.NoteItem;

/** Click listener on a note, propagating the click event on an item basis. */
public final class NoteClickListener implements View.OnClickListener {

    /** The callback to send the click event to. */
    public final OnNoteClickListener listener;
    /** The note that was clicked. */
    public final NoteItem note;

    /**
     * Constructor.
     *
     * @param listener The callback to send the click event to.
     * @param note The note that was clicked.
     */
    public NoteClickListener(OnNoteClickListener listener, NoteItem note) {
        // The note is fixed when the listener is built; the click reports that item even if the
        // list has changed since.
        this.listener = listener;
        this.note = note;
    }

    @Override
    public final void onClick(View v) {
        listener.onNoteClicked(note);
    }
}
