/*
 * Declares no members. NoteModel holds an instance of it in its mapper field.
 */
package app.coach.notes.list.model;

public final class NoteMapper2  {
}
