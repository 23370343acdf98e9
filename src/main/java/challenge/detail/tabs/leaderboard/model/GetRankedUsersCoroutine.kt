/*
 * Loads a challenge's ranking for one ranking type and maps each entry to a LeaderboardUser.
 */
package challenge.detail.tabs.leaderboard.model

import app.challenge.model.RankingType
import kotlin.coroutines.intrinsics.suspendCoroutineUninterceptedOrReturn
import retrofit2.Response
import velrato.android.common.domain.api.challenge.response.ChallengeRankingListGetResponse

internal suspend fun getRankedUsers(holder: LeaderboardHolder, challengeId: Long, option: RankingType): List<LeaderboardUser> {
    // Suspends until getChallengeRanking resumes the passed continuation. A missing body or
    // rankings list gives an empty list, not an error.
    return (suspendCoroutineUninterceptedOrReturn<Response<ChallengeRankingListGetResponse>> { holder.dataSource.challengeApi.value.getChallengeRanking(challengeId, option.technicalName, it) }
        .body()
        ?.rankings
        ?: emptyList())
        .map {
            // Rank is narrowed to Int.
            LeaderboardUser(
                it.userId,
                it.rank.toInt(),
                it.imageId,
                it.username,
                it.value,
                it.unit
            )
        }
}
