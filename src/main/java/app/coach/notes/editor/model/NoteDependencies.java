/*
 * Bundles collaborators for the note editor. NoteEditorPresenter reads the selected-client query
 * and the note repository from it.
 */
package app.coach.notes.editor.model;

import app.coach.data.SelectedElriTecQuery;
import app.member.note.cache.NoteRepository;
import app.userprofile.UserProfileManager;

public final class NoteDependencies {
    public SelectedElriTecQuery elriTecRepository;
    public UserProfileManager userProfileManager;
    public NoteRepository noteRepository;
}
