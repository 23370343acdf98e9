/*
 * Loads the user's activities from the API page by page as plan activities. The activities Single
 * wraps a paged loader: fetchPage calls fetchActivities, and parseItems runs each response through
 * apiResponseParser and then activityMapper. The lateinit parser and mapper must be set before
 * activities is subscribed, or parsing fails.
 */
package app.activity.list

import activity.request.body.ActivityJsonBody
import activity.response.ActivityApiModelParser
import activity.request.url.PagedActivitySyncUrl
import activity.plan.Activity as Activity2
import activity.plan.ActivityMapper
import app.api.client.ApiService
import app.account.data.mapping.ModelListMapper
import app.account.data.paging.PagedListLoader
import app.api.response.ResponseData
import app.api.ApiResponseMapper
import app.userprofile.UserProfileManager
import rx.Single

open class ActivityListRepository : ApiService() {

    lateinit var apiResponseParser: ActivityApiModelParser

    lateinit var activityMapper: ActivityMapper

    lateinit var cache: UserProfileManager

    val activities: Single<List<Activity2>>

    init {
        // Single.create defers the loader until subscription, so the lateinit fields are not read
        // during init.
        activities = Single.create(ActivityPageSource())
    }

    /**
     * Inner class so parseItems can use the outer repository's parser and mapper; 500 is handed to
     * PagedListLoader.
     */
    private inner class ActivityPageSource : PagedListLoader<Activity2>(500) {

        override fun fetchPage(page: Int, maxResults: Int): Single<ResponseData> {
            return fetchActivities(page, maxResults)
        }

        override fun parseItems(apiResponse: ResponseData): Single<List<Activity2>> {
            return Single.just(apiResponse)
                .map(ApiResponseMapper(apiResponseParser))
                .map(ModelListMapper(activityMapper))
        }

    }

    open fun fetchActivities(page: Int, maxResults: Int): Single<ResponseData> {
        val request = PagedActivitySyncUrl(page, maxResults)
        return executeApiRequest(request)
    }

    /**
     * Uses the same activityMapper to turn an activity into a request JSON body.
     */
    fun toActivityDto(activity: Activity2): ActivityJsonBody {
        return activityMapper.toJsonBody(activity)
    }

    companion object
}
