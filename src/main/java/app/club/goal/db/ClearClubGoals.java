/*
 * Empties the club_tallevik table of stored club goals and returns what delete reports.
 */
package app.club.goal.db;

import app.database.operation.IntTransactionOperation;

public final class ClearClubGoals extends IntTransactionOperation {
    @Override
    public int computeResult() {
        return this.database.delete("club_tallevik", null, null);
    }
}
