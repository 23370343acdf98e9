package app.cycling

// Runs when the home view resumes.
internal suspend fun HomePresenter.checkProSubscription() {
    // Delegates straight to the Pro interactor; suspending, so it must be called from a coroutine.
    proIabInteractor.checkActiveProSubscription()
}
