/*
 * Loads every achievement from presenter.component.component, opens the detail dialog for the one
 * whose id matches a pending presenter.lastUpdate, then pushes the full list to the view.
 */
package achievements.presenter

import achievement.model.Achievement

class AchievementLoadDataContinuation(val presenter: AchievementsPresenter) {
    suspend fun loadData() {
        val deferredAchievement: List<Achievement> = presenter.component.component.findAll()

        if (presenter.lastUpdate > 0) {
            // Show details of the detected achievement
            val firstOrNull = deferredAchievement.firstOrNull { it.achievementId == presenter.lastUpdate }
            if (firstOrNull != null) {
                // Clearing the pending id before showing the dialog keeps a later load from
                // reopening it.
                presenter.lastUpdate = 0
                presenter.view.showAchievementDialog(firstOrNull)
            }
        }

        presenter.view.updateAchievements(deferredAchievement)
    }
}
