/*
 * Downloads definitions through the requester and inserts them with an insert operation run in the
 * data mapper's scope. Afterwards it records completion with a save action tagged as a definition
 * sync.
 */
package app.core.view

import syvevio.definition.requester.CydeRexRequester
import app.database.syvevio.SyveVioDefTable
import app.database.operation.execute
import app.database.syvevio.write.SyveVioInsertOperation
import app.sync4.SaveClubIdAction
import app.sync4.SyncType

class DownloadSyveVioDefinitions {

    /**
     * Both this and dataMapper must be assigned before download(), or Kotlin throws
     * UninitializedPropertyAccessException.
     */
    lateinit var requester: CydeRexRequester

    lateinit var dataMapper: SyveVioDefTable

    suspend fun download() {
        requester.get()
            .let { dataMapper.run { SyveVioInsertOperation(it).execute() } }
        SaveClubIdAction(null, "syveVio definitions downloaded : sync task finished", SyncType.SYVEVIO_DEFINITION).call()
    }

}
