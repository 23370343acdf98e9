/*
 * Clears the member_permission table by calling delete with no where clause and no arguments, and
 * returns delete's int result.
 */
package app.cache.membership.permission;

import app.database.operation.IntTransactionOperation;

public final class MemberPermissionDeleter extends IntTransactionOperation {
    @Override
    public int computeResult() {
        return database.delete("member_permission", null, null);
    }
}
