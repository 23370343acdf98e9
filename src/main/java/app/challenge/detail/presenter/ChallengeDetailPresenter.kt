/*
 * Loads one challenge, shows it on a view, and lets the user join or leave it. The challenge fetch
 * runs through Rx, and join and leave run as coroutines in the inherited `scope`. After a join or
 * leave succeeds, the presenter either reloads the challenge or asks for confirmation.
 * `showChallenge` stores the challenge, tracks the screen view once, and picks between a
 * per-second countdown and a days-remaining label. `view` must be assigned before any method runs,
 * and `stopCountdown` ends the countdown timer.
 */
package app.challenge.detail.presenter

import app.account.data.CursorUtils
import app.account.data.error.ApiException2
import app.analytics.AnalyticsParameter
import app.analytics.AnalyticsScreen
import app.analytics.AnalyticsTracker
import app.analytics.EventParameters
import app.base2.BaseApplication
import app.base3.LifecycleScopeHolder
import app.challenge.join.ChallengeJoinRequester
import app.challenge.mapper.Challenge
import app.common.util.putBooleanPreference
import app.common.util.putStringPreference
import app.deeplink.Navigator as ActivityNavigator
import app.units2.DurationFormatter
import app.core.view.applySchedulers
import app.core.view.subscribeWith
import kotlin.coroutines.intrinsics.suspendCoroutineUninterceptedOrReturn
import app.userprofile.UserProfileManager
import kotlinx.coroutines.launch
import retrofit2.Response
import rx.Observable
import rx.Subscription
import rx.schedulers.Schedulers
import rx.subscriptions.CompositeSubscription
import java.util.concurrent.TimeUnit
import javax.inject.Inject
import kotlin.math.ceil

class ChallengeDetailPresenter : LifecycleScopeHolder() {
    @Inject
    lateinit var interactor: ChallengeJoinRequester

    @Inject
    lateinit var analyticsInteractor: AnalyticsTracker

    @Inject
    lateinit var session: DurationFormatter

    @Inject
    lateinit var userDetails2: UserProfileManager

    @Inject
    lateinit var navigator: ActivityNavigator

    /**
     * Must be set before any call, since every method reads it and a lateinit read before
     * assignment throws.
     */
    lateinit var view: ChallengeDetailView
    /**
     * Assigned only in showChallenge, and its initialization state marks whether a challenge has
     * been shown before.
     */
    lateinit var challenge: Challenge
    /**
     * Non-null while the per-second countdown is active, so only one timer exists at a time.
     */
    private var countdownSubscription: Subscription? = null
    private val subscriptions = CompositeSubscription()

    fun loadChallenge() {
        view.showLoader()

        // The request uses the view's challenge id plus the active user id and club id from the
        // interactor's userDetails.
        val sub =
            interactor.repository.getChallenge(view.challengeId, interactor.userDetails.getActiveUserId(), interactor.userDetails.clubId)
                .applySchedulers()
                .subscribe(
                    { result ->
                        view.hideLoader()
                        showChallenge(result)
                    },
                    { e ->
                        view.hideLoader()
                        if (e != null) {
                            // A 401 from ApiException2 resets the stored account flag and clears
                            // the stored latest API error string.
                            if (e is ApiException2 && e.error.statusCode == 401) {
                                BaseApplication.appPrefs.setBoolean("acount_error", false)
                                BaseApplication.appPrefs.setString("latest_api_error", "")
                            }

                            val message = e.message
                            // A null or empty error message only hides the loader and shows
                            // nothing.
                            if (!message.isNullOrEmpty()) view.showError(e.message!!)
                        }
                    },
                )

        subscriptions.add(sub)
    }

    fun buildAnalyticsParams(challenge: Challenge): EventParameters {
        // An empty name is reported as "undefined", so analytics never gets a blank content name.
        val contentName = if (challenge.name.isNotEmpty()) challenge.name else "undefined"
        val params = EventParameters()
        params.put(AnalyticsParameter.CONTENT_NAME, contentName)
        params.put(AnalyticsParameter.CONTENT_ID, challenge.challengeId.toString())
        return params
    }

    fun joinChallenge() {
        view.showLoader()

        // The continuation is handed to interactor.joinChallenge with true for joining. On success
        // the join is tracked with the stored challenge, and loadChallenge hides the loader when
        // it finishes.
        sendJoinChangeRequest(
            { challengeId -> suspendCoroutineUninterceptedOrReturn { interactor.joinChallenge(challengeId, true, it) } },
            { analyticsInteractor.trackActionWithParameters(app.analytics.AnalyticsEvent.ACTION_JOINED_CHALLENGE, buildAnalyticsParams(challenge)); loadChallenge() },
        )
    }

    fun leaveChallenge() {
        view.showLoader()

        sendJoinChangeRequest(
            { challengeId -> suspendCoroutineUninterceptedOrReturn { interactor.joinChallenge(challengeId, false, it) } },
            {
                // Challenges needing confirmation show a confirmation on successful leave instead
                // of reloading.
                if (challenge.requiresConfirmation) {
                    view.showLeaveConfirmation()
                } else {
                    loadChallenge()
                }
            },
        )
    }

    // Runs the join/leave request for the shown challenge and reports failures to the view
    private fun sendJoinChangeRequest(
        request: suspend (Long) -> Response<Void>,
        onSuccess: suspend () -> Unit,
    ) {
        scope.launch {
            try {
                // The id comes from the view's challenge, not the stored field. A null there
                // throws, and the catch below turns that into showJoinError.
                val challengeId = view.challenge!!.challengeId
                val response = request(challengeId)

                // A non-2xx response logs its HTTP message and shows it as the error text.
                if (response.isSuccessful) {
                    onSuccess()
                } else {
                    val message = response.message()
                    CursorUtils.logError(message)
                    view.hideLoader()
                    view.showError(message)
                }
            } catch (e: Throwable) {
                CursorUtils.logError(e.message)
                view.hideLoader()
                view.showJoinError()
            }
        }
    }

    fun showChallenge(challenge: Challenge) {
        // Screen-view analytics fires only on the first challenge shown by this presenter, not on
        // reloads after join or leave.
        if (!this::challenge.isInitialized) {
            trackChallengeView(challenge)
        }

        // Captured before assignment, so this is false on first display and true on reloads; it is
        // passed on as the button visibility.
        val wasLoaded = this::challenge.isInitialized
        this.challenge = challenge
        view.invalidateOptionsMenu()
        view.showChallengeDetails(challenge)
        view.setChallengeImage(challenge.imageUrl)

        if (challenge.hasBadge) {
            view.showChallengeBadge()
        }

        view.showChallengeName(challenge.name)
        view.setChallengeProgress(challenge.progress())
        view.showChallengeInfo()
        view.updateMenu()

        if (challenge.joined) {
            view.setLeaveButtonVisible(wasLoaded)
        } else {
            view.setJoinButtonVisible(wasLoaded)
        }

        // Rankings appear only for an unjoined, unfinished, confirmation-free challenge that has
        // rankings. Every other case shows the join button and hides the leave button.
        if (!challenge.joined && !challenge.isFinished && !challenge.requiresConfirmation && challenge.hasRankings()) {
            view.showRankings()
        } else {
            view.showJoinButton()
            view.hideLeaveButton()
        }

        updateCountdown(challenge)
        view.setChallengeDescription(challenge.description)
        view.setChallengeDate(challenge.date())
    }

    fun trackChallengeView(challenge: Challenge) {
        // track screen view
        analyticsInteractor.trackScreenWithParameters(
            AnalyticsScreen.CHALLENGE_DETAIL,
            buildAnalyticsParams(challenge),
        )
    }

    fun updateCountdown(challenge: Challenge) {
        val totalSeconds = challenge.secondsUntilEnd
        if (totalSeconds < 1) {
            view.showExpiredMessage()
        } else {
            // Hours are rounded up. For example, 3601 s gives 2 hours, and exactly 86400 s gives
            // 24 hours, which starts ticking.
            val hours = ceil(totalSeconds / 3600f).toInt()
            if (hours <= 24) {
                // tick every second while at most a day remains
                subscribeToInterval()
            } else {
                // days remaining
                val days = ceil(hours / 24f).toInt()
                // For 86401 s, hours is 25 and days is ceil(25/24) = 2.
                view.showDaysRemaining(days)
            }
        }
    }

    private fun subscribeToInterval() {
        // Repeated showChallenge calls, such as reloads, keep the existing timer instead of
        // stacking a new one.
        if (countdownSubscription != null) return

        // The first tick fires immediately and then once per second; each tick builds a
        // ChallengeDurationUpdater for this presenter and invokes it.
        val obs = Observable.interval(0, 1, TimeUnit.SECONDS, Schedulers.io())

        countdownSubscription = obs
            .applySchedulers()
            .subscribeWith { ChallengeDurationUpdater(this).invoke() }
    }

    fun stopCountdown() {
        // This check holds whenever a subscription exists, and the inner test skips unsubscribing
        // one that is already finished.
        if (countdownSubscription?.isUnsubscribed != null) {
            countdownSubscription?.run {
                if (!isUnsubscribed) unsubscribe()
            }
        }
        // Clearing the field lets a later updateCountdown start a fresh timer.
        countdownSubscription = null
    }

    /**
     * The presenter drives this contract and reads challengeId for loading and challenge for join
     * and leave requests.
     */
    interface ChallengeDetailView {
        fun showChallengeDetails(challenge: Challenge?)
        fun showChallengeInfo()
        fun setChallengeProgress(progress: Int)
        fun setChallengeDate(date: String?)
        fun setChallengeDescription(description: String?)
        fun setChallengeImage(url: String?)
        fun setChallengeTitle(title: String?)
        fun setJoinButtonVisible(visible: Boolean)
        fun setLeaveButtonVisible(visible: Boolean)
        fun showChallengeName(name: String?)
        fun showExpiredMessage()
        fun showDaysRemaining(days: Int)
        fun showJoinButton()
        fun hideLeaveButton()
        fun updateMenu()
        fun showLoader()
        fun hideLoader()
        fun clearView()
        fun showJoinError()
        fun showLeaveConfirmation()
        fun showLeaveDialog()
        fun showChallengeBadge()
        fun showError(message: String)
        val challengeId: Long
        val challenge: Challenge?
        fun invalidateOptionsMenu()
        fun showRankings()
        fun showProOnlyMessage()
        fun showRemainingTime(time: String?)
        fun hideRemainingTime()
        fun onCountdownFinished()
    }
}
