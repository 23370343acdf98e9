/*
 * Deletes the cached notes whose local _id matches each given MemberNote.
 */
package app.member.note.cache.op;

import java.util.List;

import app.database.operation.ListSumOperation;
import app.member.note.entity.MemberNote;

public class DeleteNoteById extends ListSumOperation {

    public DeleteNoteById(List list) {
        super(list);
    }

    @Override // app.database.operation.ListSumOperation
    public int measureItem(Object item) {
        // A null id becomes the text "null", which no integer _id equals, so such a note deletes
        // nothing.
        Long id = ((MemberNote) item).id;
        return this.database.delete("member_note", "_id = ?", new String[]{String.valueOf(id)});
    }
}
