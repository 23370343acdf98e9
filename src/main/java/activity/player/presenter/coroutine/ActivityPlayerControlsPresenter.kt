/*
 * Drives a workout player screen. playItemById picks the playlist item for an activity id, shows
 * its details through the PlayerView2 view and logs analytics. showCurrentItem and
 * onPlaylistItemSelected either start the PlaylistPlayer or show progress text. changeDoneState
 * and shouldMarkPreviousDone mark runs of linked activities done or not done, both on playlist
 * items and through calorie Singles. playItemById returns early while no playlist is assigned;
 * every other method needs its lateinit fields set first. startTimeMillis, set on each start and
 * read by trackPause, and hasPendingResume carry state between calls.
 */
package activity.player.presenter.coroutine

import activity.calories.ActivityCalorieUseCase
import activity.calories.ActivityInfo2
import activity.weight.ExerciseUnit
import activity.weight.WeightedActivity
import app.activity.playlist.PlayerBus
import app.activity.playlist.Playlist
import app.activity.playlist.PlaylistBuilder
import app.activity.playlist.PlaylistItem
import app.activity.playlist.RepsItem
import app.activity.playlist.TimedItem
import app.activity.playlist.TransitionItem
import app.activityplayer.PlaylistPlayer
import app.analytics.AnalyticsEvent
import app.analytics.AnalyticsParameter
import app.analytics.AnalyticsScreen
import app.analytics.AnalyticsTracker
import app.analytics.EventParameters
import app.base3.LifecycleScopeHolder
import app.sync.task2.util.Singles
import app.data.result.TimedQuery
import app.units.Speed
import app.units.Timestamp
import app.units2.Duration
import app.units2.DurationFormatter
import app.userprofile.UserProfileManager
import app.video.playback.VideoEventBus
import rx.Single
import rx.subscriptions.CompositeSubscription
import java.util.concurrent.TimeUnit
import kotlin.math.roundToInt

class ActivityPlayerControlsPresenter : LifecycleScopeHolder() {

    lateinit var settings: VideoEventBus
    lateinit var playerConfig: PlayerBus

    lateinit var playlistState: PlaylistBuilder
    lateinit var activityPlayerController: PlaylistPlayer
    lateinit var mediaSource: TimedQuery

    lateinit var durationFormatter: DurationFormatter

    lateinit var activityInfoInteractor: ActivityCalorieUseCase
    lateinit var userDetails: UserProfileManager
    lateinit var analyticsInteractor: AnalyticsTracker

    lateinit var view: PlayerView2
    lateinit var playlist: Playlist

    private var startTimeMillis: Long = 0
    /**
     * When true, the next playItemById call matches no transition items while searching, and it
     * resets the flag to false before searching.
     */
    private var playlistReversed = false

    /**
     * When true, playItemById pauses instead of starting an item; pausePlayback clears it after
     * restoring the view's playing state.
     */
    private var hasPendingResume = false

    @JvmField val subscriptions = CompositeSubscription()

    interface PlayerView2 {
        fun showItem(item: PlaylistItem)
        fun showItemStatus(item: PlaylistItem)
        fun showDuration(duration: Duration, speed: Speed, showRemaining: Boolean)
        fun showPreviousButton()
        fun showPlaying()
        fun showPaused()
        fun hideLoading()
        fun restorePlayingState()
        fun showPlaylist(activityInfos: List<ActivityInfo2>, activeItem: PlaylistItem)
        fun notifyItemUpdated(previous: PlaylistItem, current: PlaylistItem, currentIndex: Int)
        fun setCurrentItem(index: Int)
        fun setProgressValue(progress: Float, positionMillis: Int)
        fun showActivityInfos(activityInfos: List<ActivityInfo2>)
        fun showSetItem(setNumber: Int, totalSets: Int, set: WeightedActivity, showWeight: Boolean)
        fun showProgressText(text: String, progress: Float)
        fun showVideoItem(item: TransitionItem)
        fun setCompleted(completed: Boolean)
    }

    /**
     * Activities in list order; changeDoneState walks it by index to find linked runs, and
     * playItemById reports an activity's position in it to analytics.
     */
    @JvmField var activityInfos: List<ActivityInfo2> = ArrayList()


















    /**
     * Progress text is shown only for items with custom media the user may open (not pro-only, or
     * the user is pro), and never for transition items.
     */
    fun onPlaylistItemSelected(playlistItem: PlaylistItem) {
        val startCountdown = playlistItem.activityInfo.definition.hasCustomMedia()
                && (!playlistItem.activityInfo.definition.isProOnly || userDetails.isPro())
                && playlistItem !is TransitionItem
        // Any other item makes the player start right away.
        if (!startCountdown) {
            activityPlayerController.play()
        } else {

            if (playlistItem is TransitionItem) {
                updateProgressForCountdown(playlistItem)
            } else if (playlistItem is TimedItem) {

                // Timed items show remaining time, and reps items show remaining reps or seconds.
                updateProgressForPause(playlistItem)
            } else if (playlistItem is RepsItem) {


                updateProgressForExercise(playlistItem)
            }

        }

    }


    /**
     * Reports seconds since the last start in playItemById, rounded to the nearest second: 12,600
     * ms gives 12.6, sent as "13".
     */
    fun trackPause(method: String) {
        val duration = (System.currentTimeMillis() - startTimeMillis) / 1000f
        val roundedDuration = duration.roundToInt()
        val parameters = EventParameters().apply {
            put(AnalyticsParameter.DURATION, roundedDuration.toString())
            put(AnalyticsParameter.METHOD, method)
        }
        analyticsInteractor.trackActionWithParameters(AnalyticsEvent.ACTION_PLAYER_PAUSE, parameters)
    }

    /**
     * A transition item recurses into the item it leads to. A reps item's zero-based setIndex is
     * shown one-based, so index 2 of 4 sets reads as set 3 of 4.
     */
    fun showItemInfo(item: PlaylistItem) {
        val activityInfo = item.activityInfo
        if (item is TimedItem) {
            view.showDuration(activityInfo.activity!!.duration, activityInfo.activity!!.speed, activityInfo.definition.hasDuration)
        } else if (item is RepsItem) {
            val setIndex = item.setIndex
            val totalSets = activityInfo.activity!!.sets.size
            val set = activityInfo.activity!!.getSetAt(setIndex)!!

            view.showSetItem(setIndex + 1, totalSets, set, activityInfo.definition.usesWeights)
        } else if (item is TransitionItem) {
            showItemInfo(item.next)
        }
    }

    /**
     * Emits true only after changeDoneState has been applied; otherwise emits false at once. An
     * activity with no plannedFor date throws at the !! check.
     */
    fun shouldMarkPreviousDone(previousItem: PlaylistItem): Single<Boolean> {
        val activityInfo = previousItem.activityInfo
        // Only a finished timed item or the last set of an unlinked reps item planned for today counts.
        val shouldMarkDone = activityInfo.activity!!.plannedFor!!.isSameDay(Timestamp.now().startOfDay)
                && !activityInfo.activity!!.isDone
                && ((previousItem is RepsItem
                && !activityInfo.activity!!.linkedToNextInOrder
                && previousItem.setIndex == activityInfo.activity!!.sets.size - 1)
                || previousItem is TimedItem)
        return if (shouldMarkDone) {
            // The calorie list from changeDoneState is dropped; callers only learn that the item
            // was marked.
            changeDoneState(previousItem.activityInfo.activity!!.localId!!, true).map { true }
        } else {
            Single.just(false)
        }
    }

    // Updates the activity with the given id together with the activities linked to it in order.
    fun changeDoneState(
            localId: Long,
            done: Boolean): Single<List<Int>> {
        // Forward walk: collection starts at the matching activity and stops after the first
        // collected one that is not linked to the next. With A, B and C where only C is unlinked,
        // id B collects B and C.
        val affectedSets = ArrayList<ActivityInfo2>()
        var startIndex = 0
        for (activityInfo in activityInfos) {
            val activity = activityInfo.activity!!
            if (activity.localId != null && activity.localId == localId) {
                affectedSets += activityInfo
                startIndex = activityInfos.indexOf(activityInfo)
            } else if (affectedSets.isNotEmpty()) {
                affectedSets += activityInfo
            } else {
                // Activities before the match are skipped, and their link flags are not checked
                // here.
                continue
            }
            if (!activity.linkedToNextInOrder) {
                break
            }
        }

        // The backward walk adds earlier activities while each is linked onward, so A is added in
        // the example. A startIndex of 0, meaning the match is first or there is no match, skips
        // it.
        if (startIndex > 0) {
            for (i in startIndex - 1 downTo 0) {
                val previous = activityInfos[i]
                if (previous.activity!!.linkedToNextInOrder) {
                    affectedSets += previous
                } else {
                    break
                }
            }
        }


        val affectedSetIds = affectedSets.mapNotNull { it.activity!!.localId }
        // The completed flags change as soon as this method is called, not when the returned
        // Single is subscribed.
        playlist.items.forEach { item ->
            var itemActivity = item.activityInfo.activity!!.localId!!
            // A transition item follows the activity of the item before it.
            if (item is TransitionItem) {
                itemActivity = item.previous.activityInfo.activity!!.localId!!
            }

            if (itemActivity in affectedSetIds) {
                item.completed = done
            }
        }

        val observables = affectedSets.map { activityInfo ->
            if (done) {
                // Marking done computes calories. Marking not done first clears the activity's
                // done state during this call, then maps its calories.
                activityInfoInteractor.calculateCalories(activityInfo)
            } else {
                activityInfo.activity!!.markNotDone()
                activityInfoInteractor.mapCalories(activityInfo)
            }
        }

        return Singles.zipAll(observables)
    }


    fun updateProgressForPause(item: TimedItem) {
        val durationSeconds = item.activityInfo.activity!!.duration.totalSeconds().toFloat()
        val remainingDuration = item.remainingDuration
        val durationSeconds2 = remainingDuration.totalSeconds()
        val formattedDuration = durationFormatter.format(item.remainingDuration, DurationFormatter.FormatStyle.TECHNICAL_SHORT, TimeUnit.SECONDS)


        // Counts up from 0 to 100, with the last second treated as finished. For 60 s in total and
        // 31 s remaining: 100 * (1 - 30 / 60) = 50. At 1 s or 0 s remaining it reaches 100.
        val progress = 100.0f * (1 - Math.max(0, durationSeconds2 - 1) / durationSeconds)
        view.showProgressText(formattedDuration, progress)
    }


    fun updateProgressForCountdown(item: TransitionItem) {
        val initialDuration = item.initialDuration.toFloat()
        val durationSeconds = item.remainingDuration
        val formattedDuration = durationFormatter.format(Duration(durationSeconds.toLong(), TimeUnit.SECONDS), DurationFormatter.FormatStyle.TECHNICAL_SHORT, TimeUnit.SECONDS)
        // Unlike the timed item, this counts down from 100. For 10 initial seconds and 6
        // remaining: 5 / 10 * 100 = 50.
        val progress = Math.max(0, durationSeconds - 1) / initialDuration * 100
        view.showProgressText(formattedDuration, progress)
    }

    fun updateProgressForExercise(item: RepsItem) {
        val set = item.activityInfo.activity!!.sets.get(item.setIndex)
        val repetitions = set.amount.toFloat()
        val remainingReps = item.remainingReps.toFloat()

        // A SECONDS set uses remainingReps as seconds. An untouched set (remaining equals amount)
        // shows 0. Otherwise the last second counts as done: 30 s with 16 remaining gives 100 * (1
        // - 15 / 30) = 50.
        if (set.type == ExerciseUnit.SECONDS) {
            val formattedDuration = durationFormatter.format(Duration(remainingReps.toLong(), TimeUnit.SECONDS), DurationFormatter.FormatStyle.TECHNICAL_SHORT, TimeUnit.SECONDS)
            val progress = if (remainingReps == repetitions) {
                (0).toFloat()
            } else {
                100 * (1 - Math.max((0).toFloat(), remainingReps - 1) / repetitions)
            }
            view.showProgressText(formattedDuration, progress)

        } else {
            // A count set shows remaining reps directly: 10 reps with 4 left gives 100 * (1 - 4 /
            // 10) = 60.
            val progressText = remainingReps.toInt().toString()

            val progress = 100 * (1 - remainingReps / repetitions)
            view.showProgressText(progressText, progress)
        }
    }

    fun playItemById(id: Long) {
        if (!::playlist.isInitialized) return
        if (!hasPendingResume) {
            val audioController = activityPlayerController.audioPlayer
            audioController.stop()
            // The flag is read before it is reset, so only this call is affected by it.
            val followedList = !playlistReversed
            playlistReversed = false

            // Picks the first uncompleted item of the activity. Its transition items count only
            // when followedList is true.
            var index = playlist.items.indexOfFirst { item ->
                val match = if (item is TransitionItem) {
                    followedList && item.previous.activityInfo.activity!!.localId == id
                } else {
                    item.activityInfo.activity!!.localId == id
                }
                match && !item.completed
            }
            val hasMatchingIndex = index >= 0

            if (hasMatchingIndex) {
                // When moving away from a transition item, its countdown is reset to the initial
                // value, so it starts over if shown again.
                if (playlist.currentIndex != index) {

                    val prevItem = playlist.currentItem()
                    if (prevItem is TransitionItem) {
                        prevItem.remainingDuration = prevItem.initialDuration
                    }
                }
                playlist.currentIndex = index
            }

            // With no uncompleted item left, every item of the activity, including its transition
            // items, is marked not completed before playlist.selectItem is called, so a finished
            // activity can be played again.
            if (!hasMatchingIndex) {

                playlist.items.filter { item ->
                    if (item is TransitionItem) {
                        item.previous.activityInfo.activity!!.localId == id
                    } else {
                        item.activityInfo.activity!!.localId == id
                    }
                }.forEach { item ->
                    item.completed = false
                }

                playlist.selectItem(id, 0)
            }


            val currentItem = playlist.currentItem()
            showItemInfo(currentItem)

            // Resetting here makes trackPause measure from the latest start.
            startTimeMillis = System.currentTimeMillis()


            // indexOfFirst returns -1 for an unknown id, which is clamped to 0.
            val setIndex = Math.max(activityInfos.indexOfFirst { it.activity!!.localId == id }, 0)
            val parameters = EventParameters().apply {
                put(AnalyticsParameter.SOURCE, setIndex.toString())
            }
            analyticsInteractor.trackActionWithParameters(AnalyticsEvent.ACTION_PLAYER_START, parameters)
            analyticsInteractor.trackScreen(AnalyticsScreen.ACTIVITY_PLAYER)

            view.showPlaying()
        } else {
            // With a resume pending, the call becomes a pause that is logged with method "video".
            trackPause("video")
            pausePlayback()
        }

    }

    fun pausePlayback() {
        activityPlayerController.stop()
        activityPlayerController.audioPlayer.pause()
        view.showPaused()

        // Restoring the view and clearing the flag lets the next playItemById call start an item
        // normally.
        if (hasPendingResume) {
            view.restorePlayingState()
            hasPendingResume = false
        }
    }

    fun showCurrentItem() {
        val currentItem = playlist.currentItem()
        if (currentItem is TransitionItem) {
            view.showVideoItem(currentItem)
        } else {
            // Reps-based items also get the previous button.
            if (currentItem.activityInfo.isRepsBased) {
                view.showPreviousButton()
            }
            view.showItem(currentItem)
        }
        // Called after the view update so that playback or progress text follows the item just
        // shown.
        onPlaylistItemSelected(currentItem)
    }

    companion object

}
