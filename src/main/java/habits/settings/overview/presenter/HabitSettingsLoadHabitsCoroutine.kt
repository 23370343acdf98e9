/*
 * Passes all habit settings items from the presenter's model straight to the presenter's view.
 */
package habits.settings.overview.presenter

import habits.settings.overview.model.HabitSettingsItem

class HabitSettingsLoadHabitsCoroutine(val presenter: HabitSettingsOverviewPresenter) {

    suspend fun loadHabits() {
        val habits: List<HabitSettingsItem> = presenter.model.getAllHabits()
        presenter.view.showItems(habits)
    }
}
