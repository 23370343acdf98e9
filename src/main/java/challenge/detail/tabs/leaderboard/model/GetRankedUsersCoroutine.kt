package challenge.detail.tabs.leaderboard.model

import app.challenge.model.RankingType

internal suspend fun getRankedUsers(holder: ChallengeLeaderboardInteractor, challengeId: Long, option: RankingType): List<LeaderboardUser> {
    return (holder.apiClient.challengeApi.value.getChallengeRanking(challengeId, option.technicalName)
        .body()
        ?.rankings
        ?: emptyList())
        .map {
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
