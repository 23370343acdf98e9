/*
 * Exposes the presenter's interactor preload as a suspend call for coroutine callers.
 */
package app.coach.signup.presenter

suspend fun RegisterNewCoachPresenter.preloadCoach() {
    registerNewCoachInteractor.preload()
}
