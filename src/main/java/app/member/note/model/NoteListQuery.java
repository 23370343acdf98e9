/*
 * Cursor query over GroupModel that carries a public GroupMapper in filter.
 */
package app.member.note.model;

import app.database.query.CursorQuery;
import app.group.cache.GroupMapper;
import app.group.cache.GroupModel;

public final class NoteListQuery extends CursorQuery<GroupModel> {
    public GroupMapper filter;
}
