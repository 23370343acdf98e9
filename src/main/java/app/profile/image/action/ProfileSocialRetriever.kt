/*
 * Fetches a member profile together with its activity-feed updates and returns both as Rx Singles.
 * retrieveByRemoteId loads the profile from UserProfileRepository, then fetches the first page of
 * updates, and pairs the two in a RetrieveResult through ResultMapper. retrieveSocialUpdatesPage
 * also serves later pages on its own, using the club id from UserProfileManager and a fixed page
 * size.
 */
package app.profile.image.action

import velrato.android.common.domain.update.feed.UpdateFeedRepository
import velrato.android.common.domain.update.request.UserUpdatesRequest
import app.core.view.applySchedulers as applyDefaults
import app.profile.member.MemberProfile
import app.social.stream.ActivityFeedItem
import app.user.profile.UserProfileRepository
import app.userprofile.UserProfileManager
import rx.Single
import rx.functions.Func1
import rx.internal.util.ScalarSynchronousSingle
import javax.inject.Inject

class ProfileSocialRetriever @Inject constructor() {
    @Inject lateinit var requester: UserProfileRepository
    @Inject lateinit var rentaTorRequester: UpdateFeedRepository
    @Inject lateinit var userDetails: UserProfileManager

    inner class RetrieveResult(val userProfile: MemberProfile, val socialUpdates: List<ActivityFeedItem>)

    fun retrieveByRemoteId(userId: Int): Single<RetrieveResult> {
        /**
         * A null profile becomes an error Single. Otherwise the page-1 updates are mapped into a
         * RetrieveResult with that profile.
         */
        val resultObservable = requester.fetchUser(userId)
                .flatMap { retrievedProfile -> retrievedProfile?.let {
                        retrieveSocialUpdatesPage(retrievedProfile, 1).map(ResultMapper(retrievedProfile))
                } ?: Single.error(Throwable("Unable to find profile for given user id $userId")) }

        /**
         * applySchedulers wraps the whole chain, including the profile fetch.
         */
        return resultObservable.applyDefaults()
    }

    fun retrieveSocialUpdatesPage(userProfile: MemberProfile?, page: Int): Single<List<ActivityFeedItem>> {
        // Empty result, used on errors and when updates are not fetched
        val fallback: Single<List<ActivityFeedItem>> = ScalarSynchronousSingle.create(arrayListOf<ActivityFeedItem>())
        // Updates are requested only for a non-null profile that is not active. A null or active
        // profile gets the empty list without any request, and a failed request resumes with that
        // list as well, so feed errors never reach the caller.
        return if (userProfile != null && !userProfile.isActive) {
            rentaTorRequester.executeRequest(UserUpdatesRequest(
                    userProfile.userId,
                    userDetails.clubId,
                    UpdateFeedRepository.ContentFilter.YOU,
                    page,
                    PAGE_SIZE
            )).applyDefaults().onErrorResumeNext(fallback)
        } else {
            fallback
        }
    }

    inner class ResultMapper(val userProfile: MemberProfile) : Func1<List<ActivityFeedItem>, RetrieveResult> {

        override fun call(socialUpdates: List<ActivityFeedItem>): RetrieveResult {
            return RetrieveResult(userProfile, socialUpdates)
        }

    }

    companion object {
        /**
         * Number of items per page, sent with the page number in every updates request.
         */
        private const val PAGE_SIZE = 30
    }
}
