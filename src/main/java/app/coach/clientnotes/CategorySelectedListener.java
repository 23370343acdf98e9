package app.coach.clientnotes;

import android.view.View;
import android.widget.AdapterView;

import app.coach.notes.list.presenter.NotesListPresenter;
import app.member.note.data.NoteType;

/** Listener that listens to the category selection. */
public final class CategorySelectedListener implements AdapterView.OnItemSelectedListener {

    /** The fragment to inform about updated selections. */
    public final ElriTecNotesFragment fragment;

    /**
     * Constructor.
     *
     * @param fragment The fragment to inform about updated selections.
     */
    public CategorySelectedListener(ElriTecNotesFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onItemSelected(AdapterView<?> adapterView, View view, int position, long id) {
        // The presenter is fetched on every selection, so it must exist before the spinner fires
        // its first selection.
        NotesListPresenter presenter = fragment.getPresenter();
        // Position 0 is the 'All' option, the note types follow it
        if (position == 0) {
            presenter.selectedNoteType = null;
        } else {
            // This relies on the spinner listing the note types in NoteType.values() order after
            // 'All'; position 3 maps to values()[2].
            presenter.selectedNoteType = NoteType.values()[position - 1];
        }
        // Every selection reloads, including the one Android fires when the adapter is first set
        // or setSelection is called.
        presenter.loadNotes();
    }

    @Override
    public void onNothingSelected(AdapterView<?> adapterView) {
        // Nothing to do here
    }
}
