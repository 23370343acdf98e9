/*
 * Feeds a summary screen through the SummaryView interface. getDoneActivityInfos prefers infos the
 * view already holds and keeps only done ones. If the view holds none, it builds infos from the
 * view's done activities and their definitions, which it fetches by remote id. Either way the
 * result is cached in activityInfos. refreshView pushes options, club logo and name to the view,
 * and finishSummary closes it. Every lateinit field it reads must be assigned first.
 */
package app.training.summary.coroutines

import android.graphics.Bitmap
import activity.calories.ActivityInfo2
import activity.definition.ActivityDefinition
import activity.plan.Activity as Activity2
import activity.plan.ActivityDurationCalculator
import app.activity.store.ActivityDefinitionQuery
import app.analytics.AnalyticsScreen
import app.analytics.AnalyticsTracker
import app.base2.BaseApplication
import app.base3.LifecycleScopeHolder
import app.core.view.ViewUtils
import app.core.view.await
import app.training.options.PlanTypeSet
import app.training.options.ValueOption
import velrato.android.ui.activity.presentation.widget.activityusedmusclegroups.view.MuscleGroupsView

class AlvaDorPresenter : LifecycleScopeHolder()  {

    lateinit var activityDefinitionRepository: ActivityDefinitionQuery
    lateinit var activityDurationCalculator: ActivityDurationCalculator
    lateinit var planTypeSet: PlanTypeSet
     lateinit var analyticsTracker: AnalyticsTracker
     lateinit var options: MutableList<ValueOption>
     lateinit var muscleGroups: List<MuscleGroupsView.MuscleGroupItem>
     lateinit var view: SummaryView
     lateinit var activityInfos: List<ActivityInfo2>


  suspend fun getDoneActivityInfos(): List<ActivityInfo2> {
      val infos = view.getActivityInfos()
      // Assigned before filtering, so if the !! below throws, activityInfos still holds the
      // unfiltered list.
      activityInfos = infos

      if (infos.isNotEmpty()) {
          // Ignore activities that are not done yet.
          activityInfos = infos.filter{it.activity!!.isDone}
          return activityInfos
      } else {
          // No activity infos given: build them from the done activities and their definitions.

          val activities: List<Activity2> = view.getDoneActivities().filter { it.isDone }
          // distinct sends each definition id once, so three activities sharing id X query X a
          // single time.
          val remoteIds = activities.map { activity -> activity.definitionRemoteId }.distinct()
          val result = activityDefinitionRepository.selectByRemoteIds(remoteIds)
          val definitions = result.await()
          // Keyed by remoteId; if two returned definitions share an id, the later one wins.
          val definitionMap = definitions.associateBy { it.remoteId }
          // The !! throws NullPointerException when no definition came back for an activity's
          // remote id.
          activityInfos =
              activities.map { activity -> ActivityInfo2(activity, definitionMap[activity.definitionRemoteId]!!) }
          return activityInfos
      }
  }

  /** Ends the summary (its options' done action): the screen closes, telling its opener whether the summary was completed. */
  fun finishSummary(completed: Boolean) {
      view.closeSummary(completed)
  }

  fun refreshView(animateChange: Boolean) {
        // Both the animated and the plain setter receive the same list, followed by a general
        // change notice.
        view.setOptionsAnimated(options, animateChange)
        view.setOptions(options)
        view.notifyOptionsChanged()

        // A null from getString becomes "", and an empty logo is not passed to the view.
        val clubLogo: String = BaseApplication.appPrefs.prefs.getString("primary_club.logo", "") ?: ""
        if (clubLogo.isNotEmpty())
            view.setClubLogo(clubLogo)

        // Writes the view's current name back to it, only when that name is non-empty.
        if (view.getNameText().isNotEmpty()) {
            view.setNameText(view.getNameText())
        }
    }



    /**
     * Screen contract the presenter drives; the code here calls the info, name, logo, option and
     * closeSummary methods.
     */
    interface SummaryView {

        fun showProgress()

        fun hideLoadingIndicator()

        fun getActivityInfos(): List<ActivityInfo2>

        fun getDoneActivities(): List<Activity2>

        fun setNameText(name: String)

        fun getNameText(): String

        fun setClubLogo(logo: String)

        fun setImage(image: Bitmap)

        fun scrollToPosition(position: Int)

        fun notifyOptionsChanged()

        fun showErrorMessage()

        fun showEmptyState()

        fun isLoaded(): Boolean

        fun onDataReady()

        fun setOptions(options: List<ValueOption>)

        fun setOptionsAnimated(options: List<ValueOption>, animated: Boolean)

        fun getAnalyticsScreen(): AnalyticsScreen

        /** The calorie counter's running value (CalorieCounterTask). */
        fun setProgress(progress: Int)

        /** Shares the summary with its selected options (the share button). */
        fun shareSummary()

        /** Closes the summary screen (finishSummary). */
        fun closeSummary(completed: Boolean)

    }
}
