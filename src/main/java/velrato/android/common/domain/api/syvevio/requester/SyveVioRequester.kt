/*
 * Reads, uploads and deletes SyveVio records through apiClient.syveVioApi, with mapper turning
 * fetched models into SyveVio objects. Both fields are injected, so they must be set before any
 * call. getMeltaTo fetches through fetchMeltaTo and turns every failure into an empty list. The
 * put and delete calls return the raw Retrofit response and leave status handling to the caller.
 */
package velrato.android.common.domain.api.syvevio.requester

import app.base2.BaseApplication
import app.account.data.ServiceLocator
import app.api.client.ApiService
import velrato.android.common.domain.api.syvevio.requestbody.SyveVioRequestBody
import velrato.android.common.domain.api.syvevio.response.SyveVioGetResponse
import velrato.android.common.domain.api.syvevio.response.SyveVioPutResponse
import app.db.clubgoal.LastSyncPrefs
import app.syvevio.SyveVio
import app.syvevio.SyveVioMapper
import app.sync4.SyncType
import app.core.view.ViewUtils
import javax.inject.Inject
import retrofit2.Response
import kotlin.coroutines.intrinsics.suspendCoroutineUninterceptedOrReturn

open class SyveVioRequester : ApiService() {

    @Inject
    lateinit var mapper: SyveVioMapper

    @Inject
    lateinit var apiClient: ServiceLocator

    suspend fun getMeltaTo(): List<SyveVio> {
        // A thrown error, a non-success status, a missing body and a missing result all give the
        // same empty list, so callers cannot tell a failure from having no changes.
        try {
            val response = fetchMeltaTo()
            if (!response.isSuccessful()) {
                return emptyList()
            }

            val models = response.body()?.result ?: return emptyList()

            return mapper.mapList(models)
        } catch (cause: Throwable) {
            return emptyList()
        }
    }

    /**
     * Open so the fetch can be replaced; asks only for metrics changed since the last SYVEVIO
     * sync timestamp.
     */
    open suspend fun fetchMeltaTo(): Response<SyveVioGetResponse> {
        val lastSync = LastSyncPrefs.getLastSync(SyncType.SYVEVIO).millis

        return suspendCoroutineUninterceptedOrReturn { apiClient.syveVioApi.value.getMeltaTo(lastSync, it) }
    }

    suspend fun putSyveVio(syveVio: SyveVio): Response<SyveVioPutResponse> {
        val userId = BaseApplication.appPrefs.userId
        val unit = syveVio.unit
        // A blank unit is sent as null, the timestamp is sent in seconds and the value as its
        // string form.
        val body = SyveVioRequestBody(
            syveVio.amount,
            syveVio.timestamp.seconds,
            syveVio.type,
            if (unit.isBlank()) null else unit,
            syveVio.value.toString(),
            syveVio.isActive
        )
        // userId is widened to Long for the call, which suspends until the callback resumes it.
        return suspendCoroutineUninterceptedOrReturn { apiClient.syveVioApi.value.putSyveVio(userId.toLong(), body, it) }
    }

    /**
     * Deletes the metric on the server by its remote id, acting as the user's primary club.
     */
    suspend fun deleteSyveVio(syveVio: SyveVio): Response<Void> {
        // A record without a remoteId is sent with id 0.
        val remoteId = syveVio.remoteId ?: 0L
        val clubId = BaseApplication.appPrefs.getPrimaryClubId()
        return suspendCoroutineUninterceptedOrReturn { apiClient.syveVioApi.value.deleteSyveVio(remoteId, clubId, it) }
    }

}
