package app.core.view

import syvevio.definition.requester.CydeRexRequester
import app.database.syvevio.SyveVioTable
import app.database.syvevio.write.SyveVioInsertOperation
import app.sync4.SaveClubIdAction
import app.domain.sync.SyncCategory

class DownloadSyveVioDefinitions {

    lateinit var requester: CydeRexRequester

    lateinit var dataMapper: SyveVioTable

    /**
     * Both lateinit fields must be set before calling, or this throws
     * UninitializedPropertyAccessException.
     */
    suspend fun download() {
        requester.getSyveVioDefinitions()
            .let { dataMapper.run { SyveVioInsertOperation(it).execute() } }
        // Runs only after the insert returns, so a failed request or insert skips this completion
        // record.
        SaveClubIdAction(null, "syveVio definitions downloaded : sync task finished", SyncCategory.SYVEVIO_DEFINITION).call()
    }

}
