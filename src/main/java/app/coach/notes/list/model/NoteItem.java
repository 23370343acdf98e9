package app.coach.notes.list.model;

import app.member.note.data.NoteType;
import app.units.Timestamp;

import o1.v.c.Intrinsics;

/**
 * Immutable row for the notes list. The name, text and createdAt arguments must be non-null;
 * authorName and noteType may be null.
 */
public final class NoteItem  {
    public final Timestamp timestamp;
    /**
     * Copied as given; the constructor does not check it.
     */
    public final int userId;

    public final NoteType type;
    public final long localId;
    public final String imageId;
    public final String username;
    public final String text;

    public NoteItem(long id, String authorName, String name,
                    NoteType noteType, String text, Timestamp createdAt, int position) {
        Intrinsics.e(name, "name");
        Intrinsics.e(text, "text");
        Intrinsics.e(createdAt, "createdAt");
        // The fields carry the names the notes list reads: the row id, the author's name, the
        // author's image id, the category, the text, the creation time and the author's user id.
        this.localId = id;
        this.username = authorName;
        this.imageId = name;
        this.type = noteType;
        this.text = text;
        this.timestamp = createdAt;
        this.userId = position;
    }
}
