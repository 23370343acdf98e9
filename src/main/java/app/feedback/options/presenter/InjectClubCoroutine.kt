package app.feedback.options.presenter

import app.core.view.await

// Loads the primary club and stores it on the presenter.
suspend fun SupportPresenter.injectClub() {
    // Suspends until the repository lookup completes; a failure propagates to the caller and
    // leaves club unchanged.
    club = feedbackSettings.getCurrentClub().await()
}
