/*
 * Delegates the presenter's preload step to its access model's preload call.
 */
package access.presenter.logout

import velrato.android.virtuagym.presentation.screen.access.virtuagym.presenter.AccessPresenter

internal suspend fun AccessPresenter.preloadAccess() {
    accessModel.preload()
}
