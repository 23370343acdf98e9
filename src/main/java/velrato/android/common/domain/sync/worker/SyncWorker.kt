/*
 * Runs one background sync as a WorkManager coroutine job. doWork injects dependencies and then
 * checks, in order, network, the start-time and account gates, and optionally server load. A
 * failed check returns a failure whose output Data records the reason. When every check passes, it
 * stamps the sync start in preferences, awaits the subclass's getSyncTasks Single, and finishes
 * through onSuccess or the catch block. Subclasses supply inject, syncType and getSyncTasks and
 * may override the gate hooks, and SyncFailure converts a reason and message to and from
 * WorkManager Data.
 */
package velrato.android.common.domain.sync.worker

import android.content.Context
import androidx.work.CoroutineWorker
import androidx.work.Data
import androidx.work.ListenableWorker
import androidx.work.WorkerParameters
import app.base2.BaseApplication
import app.account.data.ServiceLocator
import app.account.data.error.ApiException
import app.account.data.CursorUtils.logBreadcrumb
import app.account.data.CursorUtils.logException
import app.network.NetworkDetector
import app.units.Timestamp
import app.db.clubgoal.LastSyncPrefs
import app.sync4.SyncBus
import app.sync4.SyncType
import app.sync.worker.SyncTaskScheduler
import app.core.view.await
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import retrofit2.Response
import rx.Single
import java.util.concurrent.TimeUnit
import kotlin.coroutines.intrinsics.suspendCoroutineUninterceptedOrReturn
import javax.inject.Inject

abstract class SyncWorker(context: Context, params: WorkerParameters) : CoroutineWorker(context, params) {

    @Inject
    lateinit var syncBus: SyncBus

    @Inject
    lateinit var apiClient: ServiceLocator

    @Inject
    lateinit var networkDetector: NetworkDetector

    companion object {
        /**
         * Each reason posts to a different SyncBus subject: NO_NETWORK emits on progressSubject,
         * TIME_LIMIT and HIGH_LOAD emit on completeSubject, and EXCEPTION only logs. Every branch
         * returns a failure whose Data holds the reason and an empty message.
         */
        private fun abortSync(syncWorker: SyncWorker, syncFailure: SyncFailure): ListenableWorker.Result {
            with(syncWorker) {
                when (syncFailure.reason) {
                    SyncFailure.SyncFailureReason.NO_NETWORK -> {
                        logBreadcrumb("----------NO NETWORK TO SYNC: ${syncType.technicalName}----------")
                        SyncBus.progressSubject.onNext(null)
                    }
                    SyncFailure.SyncFailureReason.TIME_LIMIT -> {
                        logBreadcrumb("----------NOT ALLOWED TO SYNC: ${syncType.technicalName}----------")
                        SyncBus.completeSubject.onNext(null)
                    }
                    SyncFailure.SyncFailureReason.HIGH_LOAD -> {
                        logBreadcrumb("----------NOT ALLOWED TO SYNC BECAUSE OF HIGH SERVER LOAD: ${syncType.technicalName}----------")
                        SyncBus.completeSubject.onNext(null)
                        logException(SyncCancelledException("${syncType.technicalName} was cancelled for reason: ${syncFailure.reason.technicalName}"))
                    }
                    SyncFailure.SyncFailureReason.EXCEPTION -> logBreadcrumb("----------SYNC FAILED----------")
                }
            }
            return ListenableWorker.Result.failure(syncFailure.data)
        }
    }

    /**
     * Must set syncBus, apiClient and networkDetector. doWork calls it before reading
     * networkDetector, so an implementation that leaves a field unset throws on first access to
     * that field.
     */
    abstract fun inject()

    open fun isAllowedToSyncWorker(): Boolean = true

    /**
     * Writes the finish time that allowedToSync compares with the stored start time. A run that
     * reaches neither this nor the catch block keeps later syncs blocked for up to one minute.
     */
    open fun onSuccess(): Result {
        syncBus.postSyncFinished(SyncType.SYNC)
        LastSyncPrefs.setLastSync(SyncType.SYNC, Timestamp.now())
        logBreadcrumb("----------END-SYNC----------")
        return Result.success()
    }

    abstract val syncType: SyncTaskScheduler.SyncTaskInfo

    abstract fun getSyncTasks(): Single<Number>

    open fun allowedToSync(): Boolean {
        val lastSync: Timestamp = LastSyncPrefs.getLastSync(SyncType.SYNC)
        val timestampLastSyncStarted = Timestamp.ofMillis(
                BaseApplication.getAppPrefs().prefs.getLong("timestamp_last_sync_started", 0))

        // a sync start older than a minute no longer blocks a new sync
        val isStartTimeWrong = System.currentTimeMillis() - timestampLastSyncStarted.millis >= TimeUnit.MINUTES.toMillis(1)

        // Example: the sync started at 10:00:00, the last finish was 09:59:00 and it is now
        // 10:00:30. The start is newer than the finish and only 30 s old, so the result is false;
        // from 10:01:00 the one-minute check passes. A missing start key reads as 0, which is
        // always more than a minute old.
        if ((lastSync.millis >= timestampLastSyncStarted.millis || isStartTimeWrong) && isAllowedToSyncWorker()) {

            return if (BaseApplication.getAppPrefs().hasNonNoneAuthType().not()) {
                logBreadcrumb("triggerAutoSync: NO: not registered")
                false
            } else {
                logBreadcrumb("triggerAutoSync: have network connectivity")
                // A registered user passes only when the stored "acount_error" flag is absent or
                // false.
                if (!BaseApplication.getAppPrefs().prefs.getBoolean("acount_error", false)) {
                    logBreadcrumb("triggerAutoSync: account error flag not set")
                    true
                } else {
                    logBreadcrumb("triggerAutoSync: NO: account-error flag was set")
                    false
                }
            }
        } else {
            return false
        }
    }

    open fun isAllowedToSyncDuringHighServerLoad() = true

    /**
     * Any thrown error and any unsuccessful response both count as high load, so an unreachable
     * status endpoint also stops the sync.
     */
    private suspend fun isServerUnderHighLoad(): Boolean {
        try {
            // The api is declared in Java, so its suspending call is made with the continuation.
            return !suspendCoroutineUninterceptedOrReturn<Response<Void>> { apiClient.syncStatusApi.value.getSyncStatus(it) }.isSuccessful()
        } catch (throwable: Throwable) {
            return true
        }
    }

    /**
     * The load probe runs only for workers that override isAllowedToSyncDuringHighServerLoad to
     * return false, so other workers make no extra request.
     */
    override suspend fun doWork(): Result = withContext(Dispatchers.IO) {
        inject()
        if (!networkDetector.isConnected()) {
            return@withContext abortSync(this@SyncWorker, SyncFailure(SyncFailure.SyncFailureReason.NO_NETWORK))
        }
        if (!allowedToSync()) {
            return@withContext abortSync(this@SyncWorker, SyncFailure(SyncFailure.SyncFailureReason.TIME_LIMIT))
        }
        if (!isAllowedToSyncDuringHighServerLoad()) {
            if (isServerUnderHighLoad()) {
                return@withContext abortSync(this@SyncWorker, SyncFailure(SyncFailure.SyncFailureReason.HIGH_LOAD))
            }
        }
        try {
            logBreadcrumb("----------START-SYNC-${syncType.workerClass}---------")
            // The start stamp is written before the tasks are awaited, so another worker's
            // allowedToSync sees a start newer than the last finish and declines for the next
            // minute.
            BaseApplication.getAppPrefs().prefs.edit()
                    .putLong("timestamp_last_sync_started", Timestamp.now().millis)
                    .apply()
            getSyncTasks().await()
            return@withContext onSuccess()
        } catch (throwable: Throwable) {
            // Errors that are not an ApiException are emitted as null. The finish time is still
            // written, which reopens the start-time gate at once instead of after a minute.
            SyncBus.errorSubject.onNext(throwable as? ApiException)
            LastSyncPrefs.setLastSync(SyncType.SYNC, Timestamp.now())
            logBreadcrumb("----------SYNC ENCOUNTERED AN ERROR----------")
            return@withContext Result.failure(SyncFailure(throwable).data)
        }
    }

    class SyncFailure(var reason: SyncFailureReason, var message: String = "") {

        /**
         * A throwable without a message gives an empty message string.
         */
        constructor(throwable: Throwable) : this(SyncFailureReason.EXCEPTION, throwable.message ?: "")

        /**
         * Reads back Data produced by the data property; an absent or unknown reason falls back to
         * EXCEPTION.
         */
        constructor(data: Data) : this(SyncFailureReason.fromString(data.getString("reason") ?: ""),
                data.getString("message") ?: "")

        /**
         * Built once, on first access, from the reason and message held at that moment.
         */
        val data: Data by lazy {
            Data.Builder()
                    .putString("reason", reason.technicalName)
                    .putString("message", message)
                    .build()
        }

        enum class SyncFailureReason(val technicalName: String) {
            NO_NETWORK("no_network"),
            TIME_LIMIT("time_limit"),
            HIGH_LOAD("high_load"),
            EXCEPTION("exception");

            companion object {
                @JvmStatic
                fun fromString(technicalName: String): SyncFailureReason {
                    // Example: "time_limit" maps to TIME_LIMIT, while "" or any unmatched text
                    // maps to EXCEPTION.
                    return values().firstOrNull { it.technicalName == technicalName } ?: EXCEPTION
                }
            }
        }
    }

    class SyncCancelledException(message: String) : Throwable(message)
}
