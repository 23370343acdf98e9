/*
 * Loads challenges for the explore screen: it queries the repository with an empty string, 1, the
 * profile's club and user ids and 50, then shuffles the result, drops joined challenges, keeps at
 * most five and wraps each in a ChallengeItem with false.
 */
package app.explore.challenge.interactor

import app.challenge.mapper.Challenge
import app.challenge.repository.ChallengeRepository
import app.userprofile.UserProfileManager as UserDetails
import app.core.util.rx.await
import app.core.util.rx.backgroundReturnOnMain
import challenge.grid.ChallengeItem
import javax.inject.Inject
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

class ChallengeExploreInteractor {

    @Inject
    lateinit var challengeRequester: ChallengeRepository

    @Inject
    lateinit var userDetails: UserDetails

    suspend fun getChallenges(): List<ChallengeItem> = withContext(Dispatchers.IO) {
        return@withContext challengeRequester.searchChallenges("",
                1,
                userDetails.clubId,
                userDetails.userId,
                50)
                .map { filterAndLimit(it) }
                .map { it.map { ChallengeItem(it, false) } }
                .backgroundReturnOnMain()
                .await()
    }

    private fun filterAndLimit(list: List<Challenge>): List<Challenge> {
        return if (!list.isEmpty()) {
            val filteredList = list.shuffled().filter {
                !it.joined
            }

            // The cap uses the unfiltered size, so with 8 challenges of which 6 are joined, min(8,
            // 5) = 5 and take returns the 2 that remain.
            val challengesToTake = Math.min(list.size, 5)

            filteredList.take(challengesToTake)
        } else {
            list
        }
    }

    companion object
}
