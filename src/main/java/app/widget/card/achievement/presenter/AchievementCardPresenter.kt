/*
 * Loads achievements and shows up to four on a card whose title carries the achieved count.
 * updateItems fetches two lists concurrently in scope and hands them to showItems to merge.
 * markAsViewedAndUpdate marks one achievement as seen and then reloads through updateItems.
 */
package app.widget.card.achievement.presenter

import achievement.model.Achievement
import app.base3.LifecycleScopeHolder
import coach.membership.interactor.CoachMembershipInteractor
import app.common.di.ResourceResolver
import app.deeplink.Navigator as ActivityNavigator
import app.sync4.SyncBus
import app.widget.card.achievement.AchievementCardItemMapper
import app.achievement.card.view.AchievementCardView
import component.holder.AchievementRepository
import component.holder.AchievementUtil
import component.holder.markAsSeen
import velrato.android.virtuagym.pro.pft.R
import kotlinx.coroutines.async
import kotlinx.coroutines.launch

class AchievementCardPresenter : LifecycleScopeHolder() {
    private val subscriptions = rx.subscriptions.CompositeSubscription()
    private lateinit var interactor: SyncBus
    private lateinit var itemMapper: AchievementCardItemMapper
    private lateinit var navigator: ActivityNavigator
    private lateinit var userSettings: CoachMembershipInteractor
    lateinit var dataMapper: AchievementUtil
    lateinit var resourceRetriever: ResourceResolver
    lateinit var achievementRepository: AchievementRepository

    lateinit var view: AchievementCardView

    fun updateItems() {
        scope.launch {
            // Both queries start before either is awaited. findAll becomes viewedAchievements and
            // findInProgress becomes recentAchievements.
            val all = async { achievementRepository.findAll() }
            val inProgress = async { achievementRepository.findInProgress() }
            showItems(all.await(), inProgress.await())
        }
    }

    // Achieved items first (at most 3), then the in-progress ones, then the rest; 4 shown in total
    private fun showItems(viewedAchievements: List<Achievement>, recentAchievements: List<Achievement>) {
        val viewedAchievementItems = viewedAchievements.filter {
            it.achieved
        }.toMutableList()
        view.setCardTitle(resourceRetriever.getString(R.string.achievements_title) + " (${viewedAchievementItems.size})")
        // subList returns a view backed by the mutable list, so later addAll calls insert right
        // after the first three achieved items.
        val combinedItems = viewedAchievementItems.subList(0, minOf(viewedAchievementItems.size, 3))
        combinedItems.addAll(recentAchievements)
        val limitedRecentAchievements = viewedAchievements.filter {
            // Comparing by achievementId keeps an in-progress item from being added twice.
            !it.achieved && recentAchievements.none { recent -> recent.achievementId == it.achievementId }
        }
        combinedItems.addAll(limitedRecentAchievements)
        // With 5 achieved, 2 in progress and 1 other, the title ends in "(5)", the merged list has
        // 3+2+1 = 6 items, and the first 4 are shown.
        val finalLimitedRecentAchievements: List<Achievement> = combinedItems.subList(0, minOf(combinedItems.size, 4))
        view.setAchievements(finalLimitedRecentAchievements)
    }

    fun markAsViewedAndUpdate(achievement: Achievement) {
        scope.launch {
            with(dataMapper) {
                achievement.markAsSeen()
                // updateItems launches its own coroutine, so this one does not wait for the
                // reload.
                updateItems()
            }
        }
    }

    companion object
}
