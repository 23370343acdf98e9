/*
 * Transaction operation that removes every row of member_note by passing a null where clause and
 * no arguments.
 */
package app.member.note.cache.op;

import app.database.operation.IntTransactionOperation;

public class DeleteAllNotes extends IntTransactionOperation {

    @Override // app.database.operation.IntTransactionOperation
    public int computeResult() {
        return this.database.delete("member_note", null, null);
    }
}
