package app.plan.presenter

import app.intent.ResultCallback
import app.plan.listener.VideoOnDemandCollectionView
import app.ui.becomepro.BecomeProHelper
import app.userprofile.UserProfileManager
import app.vod.navigation.VodDetailNavigator

/** The video collection widget's presenter: the user, the detail navigator and the pro offer with its answer. */
class ProMessagePresenter {
    lateinit var userDetails: UserProfileManager
    lateinit var navigator: VodDetailNavigator
    lateinit var becomeProController: BecomeProHelper
    lateinit var proNavigator: ResultCallback
    var view: VideoOnDemandCollectionView? = null

    fun attach(view: VideoOnDemandCollectionView) {
        this.view = view
    }
}
