/*
 * Holds the update-feed repository that the challenge activity feed loads from, plus its page
 * size.
 */
package app.challenge.activity.data

import velrato.android.common.domain.update.feed.UpdateFeedRepository

class ChallengeActivityDataSource {

    companion object {
        const val ITEMS_PER_PAGE = 10
    }

    lateinit var dataSource: UpdateFeedRepository
}
