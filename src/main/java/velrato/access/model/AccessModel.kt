/*
 * Holds dependencies injected into lateinit fields and runs the fitness preload only when the
 * preloader reports that one is needed.
 */
package velrato.access.model

import app.preload.FitnessPreloader
import auth.service.AuthService
import velrato.android.common.domain.access.vg_oauth.CyroRaAccessRequester
import javax.inject.Inject

class AccessModel {

    @Inject
    lateinit var accessDataSource: CyroRaAccessRequester

    @Inject
    lateinit var accessRepository: AuthService

    @Inject
    lateinit var preloader: FitnessPreloader

    /**
     * Injection must have set preloader before this runs.
     */
    suspend fun preload() {
        if (preloader.isPreloadNeeded()) {
            preloader.preload()
        }
    }
}
