/*
 * Pairs a note repository and parser on an ApiService and turns MemberNote entities into
 * MemberNoteBody objects for requests.
 */
package app.coach.note.store;

import app.api.client.ApiService;
import app.coach.note.api.MemberNoteApi;
import app.coach.note.body.MemberNoteBody;

import app.member.note.entity.MemberNote;
import app.member.note.entity.MemberNoteRepository;

public class MemberNoteStore extends ApiService {

    public MemberNoteRepository repository;
    public MemberNoteApi api;

    public final MemberNoteBody toBody(MemberNote memberNote) {
        // repository must be assigned before toBody is called, even though the conversion below
        // reads only the note.
        if (repository == null) {
            throw new NullPointerException();
        }
        return new MemberNoteBody(memberNote.noteId, memberNote.memberId, memberNote.noteText,
                memberNote.noteType, memberNote.modified, memberNote.deleted);
    }
}
