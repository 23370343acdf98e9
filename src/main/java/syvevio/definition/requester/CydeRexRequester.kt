package syvevio.definition.requester

import app.account.data.CursorUtils
import app.account.data.ServiceLocator
import app.api.client.ApiService
import app.syvevio.mapping.CydeRexMapper
import app.core.view.ViewUtils
import app.db.clubgoal.LastSyncPrefs
import app.sync4.SyncType
import velrato.android.common.domain.model.cyderex.CydeRex
import velrato.android.common.domain.api.cyderex.response.CydeRexGetResponse
import javax.inject.Inject
import kotlin.coroutines.intrinsics.suspendCoroutineUninterceptedOrReturn
import retrofit2.Response

class CydeRexRequester : ApiService() {

    @Inject
    lateinit var apiClient: ServiceLocator

    @Inject
    lateinit var mapper: CydeRexMapper

    /**
     * Every failure path yields an empty list, so callers cannot tell "nothing changed" from a
     * failed request.
     */
    suspend fun get(): List<CydeRex> {
        val lastServerSyncTimestamp = LastSyncPrefs.getLastSync(SyncType.SYVEVIO_DEFINITION).millis
        return try {
            // Sends the last sync time so only definitions changed since then are requested.
            // The api is declared in Java, so its suspending call is made with the continuation.
            val response = suspendCoroutineUninterceptedOrReturn<Response<CydeRexGetResponse>> { apiClient.cydeRexApi.value.getSyveVioDefinitions(lastServerSyncTimestamp, it) }
            val definitions = response.body()?.result ?: return emptyList()
            mapper.mapList(definitions)
        } catch (t: Throwable) {
            CursorUtils.logException(t)
            emptyList()
        }
    }
}
