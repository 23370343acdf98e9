package app.group.detail.presenter

import app.core.logging.Logger
import retrofit2.Response

/**
 * Runs a join or leave style request for the view's group; success runs onSuccess before the
 * reload, a failed response goes to onLoadError.
 */
internal suspend fun sendJoinChangeRequest(p: GroupDetailPresenter, request: suspend (Long) -> Response<*>, onSuccess: suspend () -> Unit) {
    try {
        val groupId = p.view.getGroupId()
        val response = request(groupId)
        if (!response.isSuccessful()) {
            onLoadError(p, response.message())
            return
        }
        onSuccess()
        onReloadRequested(p)
    } catch (e: Throwable) {
        // any failure: log it, reset the presenter and let the view show the error
        Logger.logError(e.message)
        onResponseError(p)
        p.view.hideLoader()
        p.view.showError()
    }
}
