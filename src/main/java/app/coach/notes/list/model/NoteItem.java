package app.coach.notes.list.model;

import app.member.note.data.NoteType;
import app.units.Timestamp;

import o1.v.c.Intrinsics;

/**
 * Immutable row for the notes list. The name, text and createdAt arguments must be non-null;
 * authorName and noteType may be null.
 */
public final class NoteItem  {
    public final Timestamp createdAt;
    /**
     * Copied as given; the constructor does not check it.
     */
    public final int position;

    public final NoteType noteType;
    public final long id;
    public final String name;
    public final String authorName;
    public final String text;

    public NoteItem(long id, String authorName, String name,
                    NoteType noteType, String text, Timestamp createdAt, int position) {
        Intrinsics.e(name, "name");
        Intrinsics.e(text, "text");
        Intrinsics.e(createdAt, "createdAt");
        this.id = id;
        this.authorName = authorName;
        this.name = name;
        this.noteType = noteType;
        this.text = text;
        this.createdAt = createdAt;
        this.position = position;
    }
}
