/*
 * Removes every row of video_on_demand_video, passing no where clause, and returns the count the
 * database reports.
 */
package app.vod.data.db;

import app.database.operation.IntTransactionOperation;

public final class VideoOnDemandDeleter extends IntTransactionOperation {
    @Override
    public int computeResult() {
        return this.database.delete("video_on_demand_video", null, null);
    }
}
