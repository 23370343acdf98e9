/*
 * Holds the services the coach registration flow is injected with. Its only logic is running the
 * fitness preloader when the preloader reports that it is needed.
 */
package app.coach.register.model

import auth.service.AuthService
import app.preload.FitnessPreloader
import app.freemium.module.FreemiumCoachingModule
import app.measure.quantity.ProfileMapper
import velrato.android.common.domain.api.user.requester.UserRepository
import javax.inject.Inject

class RegisterNewCoachInteractor {

    @Inject lateinit var coachApi: UserRepository
    @Inject lateinit var coachRepository: AuthService
    @Inject lateinit var userSession: ProfileMapper
    @Inject lateinit var preloader: FitnessPreloader
    @Inject lateinit var assetStore: FreemiumCoachingModule

    /**
     * The preloader itself is asked each time, so repeated calls skip the work once it reports no
     * need.
     */
    suspend fun preload() {
        if (preloader.isPreloadNeeded()) {
            preloader.preload()
        }
    }


}
