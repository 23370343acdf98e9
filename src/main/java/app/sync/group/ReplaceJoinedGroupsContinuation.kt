package app.sync.group

import app.database.operation.execute
import app.group.cache.GroupModel
import app.velnoro.VelnoroDeleteAll
import app.velnoro.VelnoroWriter

class ReplaceJoinedGroupsContinuation(
    private val owner: JoinedGroupsDownloader,
    private val groups: List<GroupModel>
) {

    /**
     * Existing groups are wiped before the new list is written, so the result holds only these
     * groups.
     */
    suspend fun run(): Int {
        // Reading the mapper fails early when it was never injected.
        owner.groupsDao
        VelnoroDeleteAll().execute()
        owner.groupsDao
        return VelnoroWriter(groups).execute()
    }
}
