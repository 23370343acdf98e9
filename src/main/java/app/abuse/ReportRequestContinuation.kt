/*
 * Sends a report about one target through the report API and shows exactly one dialog with the
 * outcome: a fixed success text, the HTTP message of an unsuccessful response, or a network-error
 * text when anything throws.
 */
package app.abuse

import velrato.android.common.domain.api.report.requestbody.ReportRequestBody
import velrato.android.virtuagym.pro.pft.R
import retrofit2.Response
import kotlin.coroutines.intrinsics.suspendCoroutineUninterceptedOrReturn

class ReportRequestContinuation(
    private val presenter: ReportDialogHelper,
    private val reportTarget: ReportDialogHelper.ReportType,
    private val timestamp: Long,
    private val reportMessage: String,
) {
    suspend fun run() {
        try {
            val api = presenter.tracker.reportApi.value
            // The timestamp goes into the body as its decimal string.
            val body =
                ReportRequestBody(reportTarget.id, timestamp.toString(), reportMessage)
            // Suspends until postReport resumes the continuation, so the success check runs only
            // once the request has finished.
            val apiResponse = suspendCoroutineUninterceptedOrReturn<Response<Void>> { api.postReport(body, it) }
            if (apiResponse.isSuccessful) {
                presenter.dialogFactory
                    .createResourceDialog(R.string.dialog_report_successful)
                    .show()
            } else {
                presenter.dialogFactory
                    .createTextDialog(apiResponse.message())
                    .show()
            }
        } catch (e: Throwable) {
            // Any throwable from resolving the API, building the body or the call ends here
            // instead of propagating.
            presenter.dialogFactory
                .createResourceDialog(R.string.error_action_requires_network)
                .show()
        }
    }
}
