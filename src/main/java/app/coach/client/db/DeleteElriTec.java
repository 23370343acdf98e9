/*
 * Deletes coach_client rows one list item at a time, each matched on its _id by the member's id;
 * measureItem returns the rows deleted for that single member.
 */
package app.coach.client.db;

import app.elritec.mapper.Member;
import app.database.operation.ListSumOperation;

import java.util.List;

public final class DeleteElriTec
        extends ListSumOperation
{
    public DeleteElriTec(List coachClients) {
        super(coachClients);
    }
    
    
    @Override
    public int measureItem(Object o) {
        // Every list item must be a ElriTec, or the cast throws.
        Member elriTec = (Member) o;
        Long clientId = elriTec.getId();
        return this.database.delete("coach_client", this.idClause("_id", clientId), this.idArgs(clientId));
    }
    
}
