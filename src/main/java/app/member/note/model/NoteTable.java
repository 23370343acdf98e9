/*
 * QueryHelper subclass that adds no members of its own.
 */
package app.member.note.model;

import app.database.query.QueryHelper;

public final class NoteTable extends QueryHelper {
}
