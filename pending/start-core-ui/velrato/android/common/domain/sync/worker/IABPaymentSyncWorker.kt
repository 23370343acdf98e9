package velrato.android.common.domain.sync.worker

import android.content.Context
import androidx.work.WorkerParameters
import app.core.view.ViewUtils
import app.di.component.AppComponentImpl
import app.network.NetworkDetector
import app.sync.worker.SyncTaskScheduler
import app.sync.worker.SyncWorkType
import app.sync4.SyncBus
import rx.Single

/** Sends the store purchases not yet known to the server. */
class IABPaymentSyncWorker(context: Context, params: WorkerParameters) : SyncWorker(context, params) {
    override val syncType: SyncTaskScheduler.SyncTaskInfo = SyncWorkType.IAB_PAYMENT_SYNC.type

    override fun inject() {
        val component: AppComponentImpl = ViewUtils.getApplicationComponent()
        syncBus = SyncBus()
        apiClient = component.createHttpClientModule()
        networkDetector = NetworkDetector().apply { context = applicationContext }
    }

    override fun getSyncTasks(): Single<Number> =
        ViewUtils.getApplicationComponent<AppComponentImpl>().createIabPaymentSyncTask().runSyncTask()
}
