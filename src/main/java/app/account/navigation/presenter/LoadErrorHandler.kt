package app.account.navigation.presenter

import app.account.data.error.HttpError

class LoadErrorHandler<T>(private val presenter: NavigationCardPresenter) : d3.t.b<T> {
    override fun call(throwable: T) {
        presenter.view.hideLoading()
        // Any value that is not an HttpError makes this cast throw ClassCastException.
        if ((throwable as HttpError).error.statusCode in 500..599) {
            // Only 5xx statuses show the server error; every other status dismisses.
            presenter.view.showServerError()
        } else {
            presenter.dismiss()
        }
    }
}
