/*
 * Runs the purchase sync as a SyncWorker. inject builds the sync task and its repositories,
 * requester and mapper by hand from the app graph, and getSyncTasks returns the task's Single.
 * inject has to run before getSyncTasks, because the task field is only set there.
 */
package velrato.android.common.domain.sync.worker

import android.content.Context
import androidx.work.WorkerParameters
import app.android.common.domain.api.iabpayment.requester.GooglePaymentRepository
import app.android.common.domain.db.iabpayment.local.IabPaymentRepository
import app.android.common.domain.db.iabpayment.local.IabPaymentTable
import app.api.client.ApiService
import app.core.view.ViewUtils
import app.di.component.AppComponentImpl
import app.network.NetworkDetector
import app.sync.worker.SyncTaskScheduler
import app.sync.worker.SyncWorkType
import app.sync4.SyncBus
import rx.Single
import sync.iab.IabPaymentSyncTask

/** Sends the store purchases not yet known to the server. */
class IABPaymentSyncWorker(context: Context, params: WorkerParameters) : SyncWorker(context, params) {
    override val syncType: SyncTaskScheduler.SyncTaskInfo = SyncWorkType.IAB_PAYMENT_SYNC.type

    /**
     * lateinit, so reading it before inject has assigned it throws instead of yielding null.
     */
    lateinit var iabPaymentSyncTask: IabPaymentSyncTask

    override fun inject() {
        val component: AppComponentImpl = ViewUtils.getAppGraph()
        syncBus = SyncBus()
        apiClient = component.createHttpClientModule()
        networkDetector = NetworkDetector().apply { context = applicationContext }
        iabPaymentSyncTask = IabPaymentSyncTask().apply {
            iabPaymentRepository = IabPaymentRepository()
            iabPaymentRequester = GooglePaymentRepository().apply {
                // The requester's ApiService gets its own OkHttp client from the component,
                // separate from the apiClient assigned to the worker above.
                apiClient = ApiService().apply { apiCallInterceptor = component.createOkHttpClient() }
            }
            iabPaymentDataMapper = IabPaymentTable()
        }
    }

    override fun getSyncTasks(): Single<Number> = iabPaymentSyncTask.runSyncTask()
}
