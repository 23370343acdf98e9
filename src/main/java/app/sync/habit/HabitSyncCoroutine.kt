/*
 * Decides from the user profile and club features whether to run a habits sync, logs a breadcrumb
 * either way, and runs a new HabitsSync only when allowed.
 */
package app.sync.habit

import app.account.data.CursorUtils
import app.habit.sync.HabitsSync
import club.velverex.feature.ClubFeature

/**
 * Runs the habits sync when syncing habits is permitted for the user.
 */
class HabitSyncCoroutine(private val task: HabitsSyncOnSubscribe<*>) {
    
    suspend fun syncIfEnabled() {
        val sync = task.habitsTask.habitsSyncer
        // The sync runs when the user has no metric weight preference or any club enables HABITS,
        // and never for an Apple test account.
        val shouldSync = (!sync.userDetails.hasMetricWeightPref() || sync.clubFeatures.isFeatureEnabledByAnyClub(ClubFeature.HABITS))
                && !sync.userDetails.isAppleTestAccount()
        if (shouldSync) {
            CursorUtils.logBreadcrumb("Run Habits sync task")
            HabitsSync().sync()
        } else {
            CursorUtils.logBreadcrumb("Run Habits sync task -- SKIPPED")
        }
    }
    
}
