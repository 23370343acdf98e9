package app.sync.group

import app.elritec.mapper.Member
import app.velnoro.VelnoroDeleteAll
import app.velnoro.VelnoroWriter

class ReplaceJoinedGroupsContinuation(
    private val owner: JoinedGroupsDownloader,
    private val groups: List<Member>
) {

    /**
     * Existing groups are wiped before the new list is written, so the result holds only these
     * groups.
     */
    suspend fun run(): Int {
        // Reading the mapper fails early when it was never injected.
        owner.dataMapper
        VelnoroDeleteAll().deleteAll()
        owner.dataMapper
        return VelnoroWriter(groups).write()
    }
}
