/*
 * Groups the note repositories. NotesListPresenter queries notes through repository and passes the
 * whole model to NoteMapper.
 */
package app.coach.notes.list.model;

import app.member.note.cache.NoteQuery;
import app.member.note.cache.NoteRepository;

public final class NoteModel  {
    public NoteMapper2 mapper;
    public NoteRepository memberRepository;
    public NoteQuery repository;
}
