package app.account.navigation.presenter

import app.account.data.error.ApiException2

class LoadErrorHandler<T>(private val presenter: NavigationCardPresenter) : rx.functions.Action1<T> {
    override fun call(throwable: T) {
        presenter.view.hideLoading()
        // Any value that is not an ApiException2 makes this cast throw ClassCastException.
        if ((throwable as ApiException2).error.statusCode in 500..599) {
            // Only 5xx statuses show the server error; every other status dismisses.
            presenter.view.showServerError()
        } else {
            presenter.dismiss()
        }
    }
}
