/*
 * Handles a click on the pro overlay. It takes the fragment's host as the player activity and
 * starts the presenter's onProOverlayClicked in the presenter's coroutine scope.
 */
package app.activity.player.listeners

import android.view.View
import velrato.android.virtuagym.presentation.screen.activity.player.view.ActivityPlayerActivity
import kotlinx.coroutines.launch
import activity.player.presenter.coroutine.onProOverlayClicked

class PlayerFragmentClickLambda(private val fragment: ActivityPlayerPageFragment) :
    (View) -> Unit {
    override fun invoke(view: View) {
        // The unchecked cast throws if the fragment is detached or is hosted by any other
        // activity.
        val activity = fragment.activity as ActivityPlayerActivity
        val presenter = activity.presenter
        presenter.scope.launch {
            presenter.onProOverlayClicked()
        }
    }
}
